/*
 * Side-menu option drawn as a white frame with an icon and a label inflated from its own layout.
 * The text and the default and checked icons can come from XML attributes, and updateCheckedState,
 * called by MenuOptionGroup, switches between the two icons and two text colors. Children are
 * rescaled by AutoLayoutHelper before each measure.
 */
package com.belrivan.corp.pear.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivan.corp.pear.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

/**
 * 左侧菜单选项控件
 */
public class MenuOptionItem extends FrameLayout {

    Context context;
    @Bind(R.id.image)
    ImageView mImage;
    @Bind(R.id.text)
    TextView mText;

    // 默认icon
    private int defaultIconId;
    // 选中icon
    private int checkedIconId;

    private Paint paint;

    private int top, left, right, bottom;

    private final AutoLayoutHelper autoLayoutHelper = new AutoLayoutHelper(this);


    public MenuOptionItem(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MenuOptionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MenuOptionItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Drawing is enabled so onDraw runs for this layout, which would otherwise skip it.
        setWillNotDraw(false);
        setBackgroundColor(Color.WHITE);
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.menu_option_item, this, true);
        // inflate with attachToRoot true returns this view, so the bind fills this object's mImage
        // and mText.
        ButterKnife.bind(v);

        if (null != attrs) {
            // Attribute indices 0, 1 and 2 are read as the text, the default icon and the checked
            // icon, in the styleable's order.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuOptionItem);
            String text = typedArray.getString(0);
            if (!TextUtils.isEmpty(text)) {
                setText(text);
            }
            int resId = typedArray.getResourceId(1, -1);
            // getResourceId returns -1 when the attribute is absent, so only a positive id
            // replaces the icon field.
            if (resId > 0) {
                setDefaultIconId(resId);
            }
            resId = typedArray.getResourceId(2, -1);
            if (resId > 0) {
                setCheckedIconId(resId);
            }
        }

        mText.setTextColor(Color.parseColor("#6e6e6e"));
        // Starts in the unchecked look; MenuOptionGroup.onViewAdded then sets the state once the
        // item joins a group.
        mImage.setImageResource(defaultIconId);
        this.setClickable(true);

        //确定画笔
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(5.0f);
    }


    @Override
    public AutoFrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoFrameLayout.LayoutParams(getContext(), attrs);
    }


    public void setDefaultIconId(int defaultIconId) {
        // Only stores the id; the image changes at the next updateCheckedState call.
        this.defaultIconId = defaultIconId;
    }

    public void setCheckedIconId(int checkedIconId) {
        this.checkedIconId = checkedIconId;
    }

    /**
     * 设置文字
     */
    public void setText(String text) {
        mText.setText(text);
    }

    /**
     * 更新状态
     */
    public void updateCheckedState(boolean isChecked) {
        // Checked uses checkedIconId and the #393939 text color, unchecked uses defaultIconId and
        // #6e6e6e, the same colors the add-corporation row uses for press and release.
        if (isChecked) {
            mImage.setImageResource(checkedIconId);
            mText.setTextColor(Color.parseColor("#393939"));
        } else {
            mImage.setImageResource(defaultIconId);
            mText.setTextColor(Color.parseColor("#6e6e6e"));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        top = t;
        left = l;
        right = r;
        bottom = b;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!this.isInEditMode()) {
            this.autoLayoutHelper.adjustChildren();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



}
