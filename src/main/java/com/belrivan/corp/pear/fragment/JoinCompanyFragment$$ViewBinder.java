/*
 * Connects the join dialog's layout to its fragment. bind finds the required scan-code view and
 * attaches a debounced click forwarder to it. unbind does nothing because no fields are bound.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belrivan.corp.pear.R;

public class JoinCompanyFragment$$ViewBinder<T extends JoinCompanyFragment> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.linear_par_scan_code, "method 'onClick'")).setOnClickListener(new JoinCompanyFragment$$ViewBinder$1(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}
