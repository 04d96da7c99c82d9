/*
 * A two-state label that swaps between a read-only text view and an edit field with a confirm
 * image. Tapping the text view enters edit mode: the shown text is copied into the field, the
 * field gets focus and the soft keyboard is requested. The confirm image or the Enter key commits:
 * the field and keyboard are hidden and the field's text goes to every registered listener. Losing
 * focus leaves edit mode without notifying anyone. Commit does not update the shown text, so
 * callers use syncTextView or setText for that.
 */
package com.belrivan.corp.pear.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.R;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;

import timber.log.Timber;

public class EditableTextView extends AutoFrameLayout implements View.OnClickListener {
    @Bind(R.id.edit_text)
    EditText mEditText;
    @Bind(R.id.certain_image)
    ImageView mCertainImage;
    @Bind(R.id.edit_text_group)
    FrameLayout mEditTextGroup;
    @Bind(R.id.text_view_group)
    FrameLayout mTextViewGroup;
    @Bind(R.id.text_view)
    TextView mTextView;

    public interface OnTextChangeListener {
        void onTextChanged(String text);
    }

    /**
     * Listeners run in registration order on each commit, and one added twice is called twice.
     */
    private ArrayList<OnTextChangeListener> listeners = new ArrayList<>();

    public EditableTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public EditableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public EditableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Entering edit mode replaces the field's text with the label's and puts the cursor at the
     * end, so a label of "abc" gives a selection at index 3. Leaving edit mode only toggles
     * visibility, and the label keeps its old text.
     */
    private void setEditMode(boolean isEditMode) {
        if (isEditMode) {
            mEditTextGroup.setVisibility(VISIBLE);
            mEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditText, 0);
            mTextViewGroup.setVisibility(GONE);
            mEditText.setText(mTextView.getText());
            mEditText.setSelection(mTextView.getText().length());
        } else {
            mTextViewGroup.setVisibility(VISIBLE);
            mEditTextGroup.setVisibility(GONE);
        }
    }

    /**
     * Edit mode is left before the listeners run. Each listener gets its own toString of the
     * field's current text.
     */
    final void commitEdit() {
        setEditMode(false);
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        for (OnTextChangeListener onTextChangeListener : listeners) {
            onTextChangeListener.onTextChanged(mEditText.getText().toString());
        }
    }

    /**
     * Copies the field's text into the label, which commitEdit leaves unchanged.
     */
    public void syncTextView() {
        mTextView.setText(mEditText.getText());
    }

    /**
     * Must run before any other method, since the bound views are null until ButterKnife.bind. The
     * view starts in read mode showing the placeholder text.
     */
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.editable_text_view, this, true);
        ButterKnife.bind(this);
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Timber.d("onFocusChange" + (v == mEditText) + ":::" + hasFocus);
                if (v == mEditText && !hasFocus) {
                    setEditMode(false);
                }
            }
        });
        // Only keyCode is checked, not the event action, so commitEdit runs for each Enter event
        // the field delivers. Returning false lets the field handle the key as well.
        mEditText.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        commitEdit();
                        break;
                }
                return false;
            }
        });
        mEditTextGroup.setVisibility(GONE);
        mEditText.setTextColor(Color.BLACK);
        mTextView.setText("点击修改");
        mTextViewGroup.setVisibility(VISIBLE);
        mTextView.setTextColor(Color.BLACK);
    }


    public void addOnTextChangeListener(OnTextChangeListener listener) {
        listeners.add(listener);
    }

    public String getEditText() {
        // Appending "" turns the Editable into a String.
        return mEditText.getText() + "";
    }

    /**
     * Only the text_view and certain_image cases change state; the other ids only log.
     */
    @OnClick({R.id.edit_text, R.id.certain_image, R.id.edit_text_group, R.id.text_view})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_text:
                Timber.d("edit_text");
                break;
            case R.id.certain_image:
                Timber.d("certain_image");
                commitEdit();
                break;
            case R.id.edit_text_group:
                Timber.d("edit_text_group");
                break;
            case R.id.text_view:
                Timber.d("text_view");
                setEditMode(true);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After the normal pass, the confirm image is measured unconstrained and its layout width
        // is set to its measured height, so later layouts size it as wide as it is tall.
        mCertainImage.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int h = mCertainImage.getMeasuredHeight();
        mCertainImage.getLayoutParams().width = h;
    }

    /**
     * Null or empty text is ignored, so the label keeps its current text, at first the
     * placeholder.
     */
    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTextView.setText(text);
        }
    }

    public void setTextColor(int color) {
        mEditText.setTextColor(color);
        mTextView.setTextColor(color);
    }

    /**
     * The size is applied in sp and only to the label; the edit field keeps its own size.
     */
    public void setTextSize( float size) {
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
