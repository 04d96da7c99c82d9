/*
 * Forwards clicks on the view bound in JoinCompanyFragment's binder to the fragment's onClick,
 * after the DebouncingOnClickListener base class has filtered out rapid repeat taps.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoinCompanyFragment$$ViewBinder$1 extends DebouncingOnClickListener {
    final JoinCompanyFragment$$ViewBinder viewBinder;
    final JoinCompanyFragment target;

    JoinCompanyFragment$$ViewBinder$1(JoinCompanyFragment$$ViewBinder viewBinder, JoinCompanyFragment joinCompanyFragment) {
        this.viewBinder = viewBinder;
        this.target = joinCompanyFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
