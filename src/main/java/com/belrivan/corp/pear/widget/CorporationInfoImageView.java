/*
 * Shows the first two characters of the corporation name from PearUserInfoUtil, or the only
 * character of a one-character name, on a fixed empty-state background. When the name is null or
 * empty it shows a placeholder string resource instead.
 */
package com.belrivan.corp.pear.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.util.PearUserInfoUtil;

public class CorporationInfoImageView extends TextView {


    private Context context;
    private int defaultBackgroundRes = R.drawable.bg_corp_info_empty;

    public CorporationInfoImageView(Context context) {
        this(context, null);
    }


    public CorporationInfoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CorporationInfoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.bindContext(context);

    }

    /**
     * The context is stored before updateInitials runs, because the placeholder branch reads
     * resources through this field.
     */
    private void bindContext(Context context) {
        this.context = context;
        this.updateInitials();
    }

    public void updateInitials() {
        setBackgroundResource(defaultBackgroundRes);
        String name = PearUserInfoUtil.getCorporationName();
        if (!TextUtils.isEmpty(name)) {
            // For example, "Acme" shows "Ac" and "A" shows "A".
            if (name.length() >= 2) {
                setText(name.substring(0, 2));
            } else {
                setText(name.substring(0, 1));
            }
        } else {
            setText(this.context.getResources().getString(R.string.organization_name_placeholder));
        }
    }
}
