/*
 * Overlay whose pages are switched only by setState, which sets each page's visibility and whether
 * the view takes clicks. The empty page is optional and supplied by the caller; setEmptyPage
 * reapplies the current state so that a page added later follows it. Taps on the failed page go to
 * one optional listener.
 */
package com.belrivan.corp.pear.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrivan.corp.pear.R;

/**
 * 加载页：0 内容，1 加载中，2 加载失败（可点击重试），3 空页面
 */
public class LoadingView extends FrameLayout {

    public interface OnClickFailedPageListener {
        void onClickFailedPage();
    }

    private int state;
    private View emptyPage;
    private final View loadingPage;
    private final TextView loadingText;
    private final TextView failedPage;
    private OnClickFailedPageListener onClickFailedPageListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.loading_view, this, true);
        loadingPage = findViewById(R.id.loading_page_loading_view);
        failedPage = (TextView) findViewById(R.id.failed_page_loading_view);
        loadingText = (TextView) findViewById(R.id.tv_loading);
        failedPage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickFailedPageListener != null) {
                    onClickFailedPageListener.onClickFailedPage();
                }
            }
        });
        // Starts in state 0 with every page hidden.
        setState(0);
    }

    public void setState(int state) {
        this.state = state;
        // A value outside 0 to 3 hides every page but still makes the view clickable, since only 0
        // turns clicking off.
        loadingPage.setVisibility(state == 1 ? VISIBLE : GONE);
        failedPage.setVisibility(state == 2 ? VISIBLE : GONE);
        if (emptyPage != null) {
            emptyPage.setVisibility(state == 3 ? VISIBLE : GONE);
        }
        // Being clickable in states 1 to 3 makes this view consume the touches that reach it while
        // a page is shown.
        setClickable(state != 0);
    }

    public int getState() {
        return state;
    }

    public void setMessage(String message) {
        loadingText.setText(message);
    }

    public void setFailedPageText(String text) {
        failedPage.setText(text);
    }

    public void setEmptyPage(View view) {
        // The old empty page is removed first, so at most one is attached.
        if (emptyPage != null) {
            removeView(emptyPage);
        }
        emptyPage = view;
        addView(view);
        // Reapplying the stored state sets the new page's visibility at once, e.g. visible if the
        // view is already in state 3.
        setState(state);
    }

    public void setOnClickFailedPageListener(OnClickFailedPageListener listener) {
        onClickFailedPageListener = listener;
    }
}
