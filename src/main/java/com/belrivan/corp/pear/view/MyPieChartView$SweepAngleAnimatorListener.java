/*
 * Drives a MyPieChartView's arc from its animator: each frame stores the animated float, logs it,
 * writes it into the view's sweepAngle field and invalidates so onDraw repaints.
 */
package com.belrivan.corp.pear.view;

import android.animation.ValueAnimator;
import android.util.Log;

class MyPieChartView$SweepAngleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   
	float value;
   
	final MyPieChartView pieChartView;

    MyPieChartView$SweepAngleAnimatorListener(MyPieChartView pieCharView)
    {
        pieChartView = pieCharView;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        value = ((Float)valueAnimator.getAnimatedValue()).floatValue();
        Log.i("mypiechartview", (new StringBuilder()).append(value).toString());
        pieChartView.sweepAngle = value;
        pieChartView.invalidate();
    }
}
