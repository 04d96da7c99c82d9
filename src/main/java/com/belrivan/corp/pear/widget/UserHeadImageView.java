/*
 * Avatar view that shows a bitmap downloaded from a URL. While no drawable is set, it draws the
 * last character of the user name in white. refresh reads the name, falling back to the nickname,
 * and the image URL from PearUserInfoUtil. Each setImgUrl clears the image and downloads on a new
 * thread, then posts the bitmap to the main thread, where it is applied only if the URL is still
 * current.
 */
package com.belrivan.corp.pear.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belrivan.corp.pear.util.PearUserInfoUtil;

import java.io.InputStream;
import java.net.URL;

/**
 * 用户头像：显示头像地址的图片，没有图片时显示名字的最后一个字
 */
public class UserHeadImageView extends ImageView {

    private String userName;
    private String imgUrl;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UserHeadImageView(Context context) {
        this(context, null);
    }

    public UserHeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** 刷新为当前登录用户的头像和名字 */
    public void refresh() {
        String name = PearUserInfoUtil.getUserName();
        setUserName(TextUtils.isEmpty(name) ? PearUserInfoUtil.getNickName() : name);
        setImgUrl(PearUserInfoUtil.getHeadImgUrl());
    }

    public void setUserName(String userName) {
        this.userName = userName;
        invalidate();
    }

    public void setImgUrl(final String url) {
        imgUrl = url;
        // Clearing first makes the name letter show until the new image arrives, or for good if it
        // never does.
        setImageBitmap(null);
        // Empty URLs and those not starting with "http" are not fetched; "https" passes this test.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Drops results that arrive after setImgUrl was called again with
                            // another URL, so a slow older download cannot replace a newer image.
                            if (url.equals(imgUrl)) {
                                setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null && !TextUtils.isEmpty(userName)) {
            // Text size is half the height. Subtracting half of descent plus ascent centres the
            // glyph vertically: with ascent -40 and descent 10, the baseline lands 15 px below the
            // centre.
            textPaint.setTextSize(getHeight() / 2f);
            canvas.drawText(userName.substring(userName.length() - 1), getWidth() / 2f,
                    getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
