package com.belrivan.corp.pear.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The spinner of the list tail while the next page loads (shown or hidden by ItemCheckinTailBinding).
 */
public class MaterialLoadingView extends View {

    public MaterialLoadingView(Context context) {
        super(context);
    }

    public MaterialLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
