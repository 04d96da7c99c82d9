/*
 * ScrollView that offers vertical drags to a CollapseableHeaderLayout before scrolling its own
 * content, and draws a white vertical line between two tagged descendant views. Each touch event
 * records raw coordinates in lastX/lastY, and the following move measures its delta against them.
 * Once the header consumes part of a drag, isScrollingUpAndDown keeps the remaining moves away
 * from the ScrollView until the finger lifts or the gesture is cancelled. Header handling starts
 * only after setHeaderView, and the line appears only after onViewAdded has found both tagged
 * views.
 */
package com.belrivan.corp.pear.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.belrivan.corp.pear.util.Px2RealPxUtil;

public class InnerScrollView extends ScrollView {
    private int lastY;
    private int lastX;
    private final int touchSlop;
    /**
     * Stays true from the first header-consumed move until ACTION_UP or ACTION_CANCEL.
     */
    Boolean isScrollingUpAndDown = false;//手指是否上下滑动
    Activity activity;
    private int deltaY;
    private int deltaX;
    CollapseableHeaderLayout headerLayout;

    private View headImage;
    private View tailImage;

    private Paint linePaint;

    public InnerScrollView(Context context) {
        this(context,null);
    }

    public InnerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof Activity){
            activity  = (Activity) context;
        }
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

        linePaint = new Paint();
        linePaint.setColor(0xFFFFFFFF);
        linePaint.setStrokeWidth(Px2RealPxUtil.getRealWidthPxForActivity(activity,5));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(isInEditMode())
            return;
        // The line sits at a fixed x of 70 (converted by Px2RealPxUtil) and runs between the
        // vertical centres of the two views; for example, top 100 and bottom 140 give y = 120.
        if(headImage != null && tailImage != null)
            canvas.drawLine(Px2RealPxUtil.getRealWidthPx(70), (float) ((headImage.getTop()+headImage.getBottom())/2.0),
                    Px2RealPxUtil.getRealWidthPx(70), (float) ((tailImage.getTop()+tailImage.getBottom())/2.0),linePaint);
        super.onDraw(canvas);
    }

    //处理触摸事件，头部可伸缩时由头部消费滑动
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean scroll = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int y = (int) event.getRawY();
                // Delta is measured from the previous event; lastY 300 and y 312 give deltaY 12, a
                // downward drag.
                deltaY = y - lastY;
                int x = (int) event.getRawX();
                deltaX = x - lastX;
                if (headerLayout != null) {
                    // A downward drag goes to the header only when the content is scrolled to the
                    // top, while an upward drag is always offered to the header first.
                    if (deltaY > 0 && getScrollY() == 0) {//向下滑动，且内容部分已经在顶部
                        if (headerLayout.scrollHeader(deltaY)) {//若要展开且已展开完毕
                            lastY = (int) event.getRawY();
                            lastX = (int) event.getRawX();
                            isScrollingUpAndDown = true;
                            return scroll;
                        }
                    }else if(deltaY < 0){//向上滑动
                        if (headerLayout.scrollHeader(deltaY)) {//收缩头部且收缩完毕
                            lastY = (int) event.getRawY();
                            lastX = (int) event.getRawX();
                            isScrollingUpAndDown = true;
                            return scroll;
                        }
                    }
                    // After the header has taken part of the gesture, later moves are swallowed
                    // even when scrollHeader returns false.
                    if (isScrollingUpAndDown){
                        Log.i("InnerScrollView","mIsScrollUpAndDown");
                        lastY = (int) event.getRawY();
                        lastX = (int) event.getRawX();
                        return scroll;
                    }
                }

                // Updating here keeps each delta per event before falling through to normal
                // ScrollView scrolling.
                lastY = (int) event.getRawY();
                lastX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_DOWN://初始点按下时做的工作
                y = (int) event.getRawY();
                lastY = y;
                x = (int) event.getRawX();
                lastX = x;
                // The down event is consumed here without calling super.
                return scroll;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Log.i("InnerScrollView","ACTION_CANCEL");
                isScrollingUpAndDown = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first match is kept, and the search covers just the newly added child's
        // subtree.
        if(headImage == null )
            headImage = child.findViewWithTag("head_image");
        if(tailImage == null)
            tailImage = child.findViewWithTag("tail_imgae");
    }

    public void setHeaderView(CollapseableHeaderLayout headerLayout) {
        this.headerLayout = headerLayout;
    }
}
