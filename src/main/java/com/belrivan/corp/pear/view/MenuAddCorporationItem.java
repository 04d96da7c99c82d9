/*
 * Custom LinearLayout row holding an image and a label, inflated from its own layout and bound
 * through ButterKnife. Touches swap the image and text color between a pressed look and a normal
 * look, while auto-layout params and AutoLayoutHelper rescale the children before each measure.
 */
package com.belrivan.corp.pear.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivan.corp.pear.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class MenuAddCorporationItem extends LinearLayout {

    Context context;
    @Bind(R.id.addCorporationImage)
    ImageView mImage;
    @Bind(R.id.addCorporationText)
    TextView mText;

    private final AutoLayoutHelper autoLayoutHelper = new AutoLayoutHelper(this);

    public MenuAddCorporationItem(Context context){
        super(context);
        init(context, null, 0);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        // With attachToRoot true, inflate returns this view, so the bind below fills this object's
        // fields; mImage and mText are usable only after it.
        View v = LayoutInflater.from(context).inflate(R.layout.menu_add_corporation_item, this, true);
        ButterKnife.bind(v);
        mImage.setImageResource(R.mipmap.add_circle_normal);
        // Being clickable makes super.onTouchEvent consume the down event, so this view keeps
        // receiving the move, up and cancel events that restore the normal look.
        this.setClickable(true);
    }


    @Override
    public AutoLinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoLinearLayout.LayoutParams(getContext(), attrs);
    }



    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are adjusted before super measures them so the rescaled sizes are used; the
        // layout editor preview skips this step.
        if (!this.isInEditMode()) {
            this.autoLayoutHelper.adjustChildren();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mImage.setImageResource(R.mipmap.add_circle_press);
                mText.setTextColor(Color.parseColor("#393939"));
                Log.i("MenuAddCorporationItem", "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // Up falls through to cancel, so both restore the normal icon and text color.
            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_CANCEL:
                mImage.setImageResource(R.mipmap.add_circle_normal);
                mText.setTextColor(Color.parseColor("#6e6e6e"));
                Log.i("MenuAddCorporationItem", "ACTION_UP");
                break;
        }
        return super.onTouchEvent(event);
    }


    public void setText(String text){
        mText.setText(text);
    }
}
