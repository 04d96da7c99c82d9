/*
 * Click listener for the tv_rules_back view. ButterKnife's debouncing base class filters rapid
 * repeat clicks, and doClick forwards the view to RulesActivity.onClick.
 */
package com.belrivan.corp.pear;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RulesActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final RulesActivity$$ViewBinder binder;
    final RulesActivity target;

    RulesActivity$$ViewBinder$2(RulesActivity$$ViewBinder binder, RulesActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
