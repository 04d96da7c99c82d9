/*
 * Shows the indicator icon as an ImageView that fills the host, and marks expansion by rotating
 * the whole host view. Collapsed is 0 degrees and expanded is 180, reached either instantly or
 * through a 200 ms ValueAnimator. After every global layout the pivot moves to half the host's
 * height on both axes, which is its center when the host is square. The two animators are created
 * once in init and reused for each change.
 */
package com.belrivan.corp.pear.widget;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Only marks the class for lint; no version check is made here.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ExpandableItemIndicatorImplAnim extends ExpandableItemIndicator.Impl {
    private ImageView imageView;
    private ValueAnimator collapseAnimator;
    private ValueAnimator expandAnimator;
    /**
     * The rotation is applied to the host, so everything inside it turns, not just the icon.
     */
    View indicatorView;

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr, ExpandableItemIndicator host) {
        indicatorView = host;
        imageView = new ImageView(context);
        FrameLayout.LayoutParams imageViewParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(imageViewParams);
        host.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Integer division, e.g. a 48 px height gives a pivot at 24, 24.
                indicatorView.setPivotX(indicatorView.getMeasuredHeight() / 2);
                indicatorView.setPivotY(indicatorView.getMeasuredHeight() / 2);
            }
        });
        // Each animator starts from its fixed endpoint, so switching one for the other midway
        // makes the rotation jump, e.g. from 90 to 180 before it collapses.
        collapseAnimator = ValueAnimator.ofFloat(180, 0).setDuration(200);
        collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                indicatorView.setRotation((Float) animation.getAnimatedValue());
            }
        });
        expandAnimator = ValueAnimator.ofFloat(0, 180).setDuration(200);
        expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                indicatorView.setRotation((Float) animation.getAnimatedValue());
            }
        });
        host.addView(imageView);
    }

    @Override
    public void setExpanded(boolean expanded, boolean animated) {
        if (animated) {
            if (expanded) {
                // Cancelling the opposite animator keeps both from setting the rotation in the
                // same frames.
                collapseAnimator.cancel();
                expandAnimator.start();
            } else {
                expandAnimator.cancel();
                collapseAnimator.start();
            }
        } else {
            if (expanded) {
                indicatorView.setRotation(180);
            } else {
                indicatorView.setRotation(0);
            }
        }
    }

    @Override
    public void setIconResourceId(int resId) {
        // Changes only the image; the current rotation stays as it is.
        imageView.setImageResource(resId);
    }
}
