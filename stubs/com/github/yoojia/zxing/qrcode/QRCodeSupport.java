// Stand-in for com.github.yoojia:next-qrcode (com.github.yoojia.zxing.qrcode), which no registry
// serves: the camera scanner. The camera is a device: what it sees is the picture a caller (a test,
// the start script) put before it with showToCamera(Bitmap). While resumed, startAuto(period) looks
// at that picture every period ms, decodes it with zxing core, and reports the first QR text found
// to the listener on the main thread (then stops looking, as a scan is done).
package com.github.yoojia.zxing.qrcode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeSupport {
    public interface OnResultListener {
        void onScanResult(String notNullResult);
    }

    private static volatile Bitmap cameraImage;

    private final SurfaceView preview;
    private final OnResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean resumed;
    private int period;
    private final Runnable capture = new Runnable() {
        @Override
        public void run() {
            if (!resumed || period <= 0) return;
            String text = decode(cameraImage);
            if (text != null) {
                period = 0;
                listener.onScanResult(text);
            } else {
                mainHandler.postDelayed(this, period);
            }
        }
    };

    public QRCodeSupport(SurfaceView preview, OnResultListener listener) {
        this.preview = preview;
        this.listener = listener;
    }

    /** Puts a picture before the camera (null: the camera sees nothing readable). */
    public static void showToCamera(Bitmap picture) {
        cameraImage = picture;
    }

    public void onResume() {
        resumed = true;
        if (period > 0) {
            mainHandler.removeCallbacks(capture);
            mainHandler.postDelayed(capture, period);
        }
    }

    public void onPause() {
        resumed = false;
        mainHandler.removeCallbacks(capture);
    }

    public void startAuto(int period) {
        this.period = Math.max(1, period);
        mainHandler.removeCallbacks(capture);
        if (resumed) mainHandler.postDelayed(capture, this.period);
    }

    static String decode(Bitmap picture) {
        if (picture == null) return null;
        int w = picture.getWidth();
        int h = picture.getHeight();
        int[] pixels = new int[w * h];
        picture.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            return result.getText();
        } catch (NotFoundException | ChecksumException | FormatException e) {
            return null;
        }
    }
}
