/*
 * Full-screen QR scanner built on CaptureManager. onCreate inflates the layout, puts a prompt on
 * the barcode view, configures the manager from the launching intent and saved state, then starts
 * decoding. Each lifecycle, permission and save-state callback is passed on to the manager so the
 * camera starts, stops and restores along with the activity.
 */
package com.belrivan.corp.pear;

import android.os.Bundle;
import android.view.KeyEvent;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public class XQCaptureActivity extends BaseActivity{
    private CaptureManager captureManager;
    private CompoundBarcodeView barcodeView;

    /**
     * Override to use a different layout.
     *
     * @return the CompoundBarcodeView
     */
    protected CompoundBarcodeView initBarcodeView() {
        // The layout has to be set before findViewById, or the scanner view would not be found.
        setContentView(R.layout.activity_xq_capture);
        return (CompoundBarcodeView) findViewById(R.id.zxing_barcode_scanner);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barcodeView = initBarcodeView();
        barcodeView.setStatusText("请将公司二维码置于取景框内");
        captureManager = new CaptureManager(this,barcodeView);
        // Options come from the intent and are restored from savedInstanceState, so this setup has
        // to come before decode.
        captureManager.initializeFromIntent(getIntent(),savedInstanceState);
        captureManager.decode();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        captureManager.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes permission results to the manager, which handles the permission request for the
        // scanner.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the barcode view consumes a key, the activity's default key handling is skipped.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
