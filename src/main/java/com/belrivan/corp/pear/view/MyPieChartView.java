/*
 * Custom view drawing a ring chart with a centered label: a white disc, a grey embossed full
 * wedge, a colored embossed wedge whose angle is sweepAngle, and a shadowed white inner circle
 * that turns the wedges into a ring. onLayout fixes the center, radius, arc square and inner
 * radius, so setOffset takes effect only at the next layout. setPercentage stores the target angle
 * and the animator range, and startAnimation replays the arc from 0, with each frame pushed in by
 * the listener. Type 2 draws the value as a percentage; any other type draws it as a rank with
 * text sized by digit count.
 */
package com.belrivan.corp.pear.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.belrivan.corp.pear.util.Px2RealPxUtil;

/**
 * 用于绘制饼状图、数字图的控件
 */
public class MyPieChartView extends View {
    //圈点坐标
    private float radius;
    private int centerX;
    private int centerY;

    private float innerRadius;
    private float innerMargin;
    private float offset; //圆环相对外圆的内缩距离

    private Paint fillPaint; //填充，先将view涂白
    private Paint embossPaint; //第一圈，圆环
    private Paint circlePaint; //第二圈，内圆
    private Paint textPaint;
    private Paint linePaint;

    private RectF arcBounds;

    private Context context;

    private float percentage;
    private String text;

    private int type; //type 1 显示排名  type 2 显示百分比

    float sweepAngle;  //扇形扫过的角度

    private ValueAnimator animator;


    public MyPieChartView(Context context) {
        super(context);
        init(context, null);
    }

    //换算为实际px
    private float toRealPx(float px){
        // The context must be an Activity, since it is cast here; this runs in init and on every
        // draw.
        return Px2RealPxUtil.getRealWidthPxForActivity((Activity) context, px);
    }


    /**
     * 必要的初始化特效、特征参数
     *
     */
    private void init(Context context, AttributeSet attrs) {
        setWillNotDraw(false);
        percentage = 0;
        this.context = context;
        type = 1;  //默认为类型1
        text = "0"; //默认为0

        innerMargin = toRealPx(25); //圆环宽度25 -px
        offset = toRealPx(20);   //内缩20 -px
        sweepAngle = 0; //扇形默认角度, 外圈填充区域

        //画整个View为白色
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setDither(true);

        animator = new ValueAnimator();
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(500L);
        animator.addUpdateListener(new MyPieChartView$SweepAngleAnimatorListener(this));

        //默认光照效果
        float[] direction = new float[]{1, 1, 1};
        float light = 0.4f;// 光照 范围在0和1之间
        float specular = 6;// 镜面反射计算
        float blur = 3.5f; // 模糊
        EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(direction, light, specular, blur);
        embossPaint = new Paint();
        embossPaint.setMaskFilter(embossMaskFilter);
        embossPaint.setAntiAlias(true);
        embossPaint.setDither(true);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setColor(Color.WHITE);

        linePaint = new Paint();
        linePaint.setStrokeWidth(2);
        linePaint.setColor(Color.BLACK);

        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
    }

    public void startAnimation(){
        animator.start();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(centerX, centerY, radius, fillPaint); //画背景图填充白

        //画灰色底
        embossPaint.setColor(Color.parseColor("#D7D8DD"));
        // A 0 to 360 sweep with useCenter true fills the whole arc square as the grey base.
        canvas.drawArc(arcBounds, 0, 360, true, embossPaint);

        embossPaint.setColor(Color.parseColor("#2FD4C2"));
        // Canvas angles run clockwise from the 3 o'clock direction, so starting at 90 grows the
        // colored wedge from the bottom; a sweep of 90 covers a quarter.
        canvas.drawArc(arcBounds, 90, sweepAngle, true, embossPaint);

        circlePaint.setShadowLayer(innerRadius, 5.0f, 5.0f, Color.parseColor("#666666"));
        // Painted over the wedges, the inner circle leaves only a band of width innerMargin
        // visible.
        canvas.drawCircle(centerX, centerY, innerRadius, circlePaint);


        // Only 2 selects the percentage layout; every other type value, including the default 1,
        // takes the rank branch.
        if(type == 2){
            //type 2 百分比
            canvas.drawLine(centerX - innerRadius + toRealPx(10), centerY + toRealPx(10),
                    centerX + innerRadius - toRealPx(10), centerY + toRealPx(10), linePaint);
            textPaint.setTextSize((float) (innerRadius * 0.8));
            canvas.drawText(text + "%", (float) (centerX - innerRadius * 0.7), centerY + 0, textPaint);

            textPaint.setTextSize((float) (innerRadius * 0.4));
            canvas.drawText("\u51fa\u52e4\u7387", (float) (centerX - innerRadius*0.6), (float)(centerY + innerRadius * 0.5), textPaint);

        }else{
            //type 1 排名
            canvas.drawLine(centerX - innerRadius + toRealPx(10), centerY + toRealPx(20),
                    centerX + innerRadius - toRealPx(10), centerY + toRealPx(20), linePaint);
            //绘制文字

            //按数字位数选择文字样式
            switch (text.length()){
                // text only ever holds 1 to 3 digits, from init or setTextNum, so one of these
                // three cases always applies; fewer digits get a larger font and a start further
                // right.
                case 1: //a:0.45   b:1
                    textPaint.setTextSize((float) (innerRadius * 0.45));
                    canvas.drawText("\u7b2c       \u540d", (float) (centerX - innerRadius * 0.8), centerY, textPaint);
                    textPaint.setTextSize(innerRadius);
                    canvas.drawText(text, (float) (centerX - innerRadius * 0.28), centerY, textPaint);
                    break;
                case 2: //0.45   0.8
                    textPaint.setTextSize((float) (innerRadius * 0.45));
                    canvas.drawText("\u7b2c         \u540d", (float) (centerX - innerRadius * 0.95), centerY, textPaint);
                    textPaint.setTextSize((float) (innerRadius * 0.8));
                    canvas.drawText(text, (float) (centerX - innerRadius * 0.47), centerY, textPaint);
                    break;
                case 3: //0.45  0.6
                    textPaint.setTextSize((float) (innerRadius * 0.45));
                    canvas.drawText("\u7b2c         \u540d", (float) (centerX - innerRadius * 0.95), centerY, textPaint);
                    textPaint.setTextSize((float) (innerRadius * 0.6));
                    canvas.drawText(text, (float) (centerX - innerRadius * 0.52), centerY, textPaint);
                    break;
                default:
                    break;
            }
            textPaint.setTextSize((float) (innerRadius * 0.35));
            canvas.drawText("\u8003\u52e4\u6392\u540d", (float) (centerX - innerRadius * 0.7), (float) (centerY + innerRadius * 0.6), textPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Coordinates are relative to this view, so only width and height matter; integer division
        // drops a half pixel on odd sizes.
        centerX = (right - left)/2;
        centerY = (bottom - top)/2;
        // Half the shorter side becomes the radius. Example: a 300 by 400 view gives centerX 150,
        // centerY 200 and radius 150.
        radius = (centerY>centerX)?(right - left)/2:(bottom - top)/2; //按短边取 再定位居中

        arcBounds = new RectF();
        // The arc square is inset by offset on every side: with radius 150 and offset 20 its side
        // is 260, and an innerMargin of 25 then gives an innerRadius of 105.
        arcBounds.set(centerX - (radius - offset), centerY - (radius - offset), centerX + (radius - offset), centerY + (radius - offset));

        //内圈半径
        innerRadius = radius - offset - innerMargin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }


    public void setPercentage(float percentage) {
        // Accepts 0 to 1 inclusive; 0.25 gives a sweepAngle of 90 and an animation from 0 to 90.
        // sweepAngle takes the final value at once, so the full wedge shows until startAnimation
        // restarts it from 0.
        if (percentage >= 0 && percentage <=1){
            this.percentage = percentage;
            sweepAngle = 360 * percentage;
            animator.setFloatValues(0,sweepAngle);
        }else{
            // Out-of-range input animates from 0 to 0 but leaves sweepAngle at its previous value.
            this.percentage = 0;
            animator.setFloatValues(0,0);
            Log.e("MyPieChartView","MyPieChartView percentage invalid");
        }
    }


    public void setTextNum(int num){
        // Limiting to 0 to 999 keeps text within the three digit lengths onDraw handles; anything
        // else shows 0.
        if(num >= 0 && num < 1000){
            text = num + "";
        }else{
            text = "0";
            Log.e("", "MyPieCharView setTextNum a invilid num(must between 0-999):" + num);
        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
