/*
 * Binds the views of an inflated SetFragment layout to the fragment's fields and sends their
 * clicks to its single OnClick method. bind looks up each id in source through the Finder, casts
 * the view to the field's type, and for clickable ids attaches a debouncing listener that forwards
 * to target.OnClick. unbind later clears the fields. Every lookup is required, so a layout missing
 * any of these ids makes the bind fail rather than leaving a field null.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivan.corp.pear.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The bound T extends SetFragment lets this code assign the fragment's package-private fields and
 * call its OnClick directly, for SetFragment or any subclass of it.
 */
public class SetFragment$$ViewBinder<T extends SetFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, so each listener has to be attached
        // right after its own findRequiredView, before the next lookup overwrites view.
        View view;
        // The quoted text is only used in the error raised when the id is missing; it names the
        // field and method that needed the view.
        view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
        target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
        // This id feeds both a field and a click handler, so the same looked-up view is cast into
        // the field and then given a listener.
        view = finder.findRequiredView(source, R.id.swi_shake, "field 'mSwiShake' and method 'OnClick'");
        target.mSwiShake = finder.castView(view, R.id.swi_shake, "field 'mSwiShake'");
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a
        // fast double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so OnClick can pick its branch by view id; every
                // listener here calls that same handler.
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.swi_notify, "field 'mSwiNotify' and method 'OnClick'");
        target.mSwiNotify = finder.castView(view, R.id.swi_notify, "field 'mSwiNotify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // These layouts and labels get no listener; the fragment only shows, hides or writes text
        // on them.
        view = finder.findRequiredView(source, R.id.all_goToWorkTime, "field 'mAllGoToWorkTimeSet'");
        target.mAllGoToWorkTimeSet = finder.castView(view, R.id.all_goToWorkTime, "field 'mAllGoToWorkTimeSet'");
        view = finder.findRequiredView(source, R.id.all_getOffWorkTime, "field 'mAllGetOffWorkTimeSet'");
        target.mAllGetOffWorkTimeSet = finder.castView(view, R.id.all_getOffWorkTime, "field 'mAllGetOffWorkTimeSet'");
        view = finder.findRequiredView(source, R.id.tv_goToWorkTime, "field 'mTvGoToWorkTime'");
        target.mTvGoToWorkTime = finder.castView(view, R.id.tv_goToWorkTime, "field 'mTvGoToWorkTime'");
        view = finder.findRequiredView(source, R.id.tv_getOffWorkTime, "field 'mTvGetOffWorkTime'");
        target.mTvGetOffWorkTime = finder.castView(view, R.id.tv_getOffWorkTime, "field 'mTvGetOffWorkTime'");
        view = finder.findRequiredView(source, R.id.arl_minus_goToWork, "field 'mArlGoToWorkTimeDecrease' and method 'OnClick'");
        target.mArlGoToWorkTimeDecrease = finder.castView(view, R.id.arl_minus_goToWork, "field 'mArlGoToWorkTimeDecrease'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.arl_minus_getOffWork, "field 'mArlGetOffWorkTimeDecrease' and method 'OnClick'");
        target.mArlGetOffWorkTimeDecrease = finder.castView(view, R.id.arl_minus_getOffWork, "field 'mArlGetOffWorkTimeDecrease'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_add_goToWork, "field 'mIvGoToWorkTimeIncrease'");
        target.mIvGoToWorkTimeIncrease = finder.castView(view, R.id.iv_add_goToWork, "field 'mIvGoToWorkTimeIncrease'");
        view = finder.findRequiredView(source, R.id.iv_add_getOffWork, "field 'mIvGetOffWorkTimeIncrease'");
        target.mIvGetOffWorkTimeIncrease = finder.castView(view, R.id.iv_add_getOffWork, "field 'mIvGetOffWorkTimeIncrease'");
        // From here on the views are looked up only to receive clicks and are not stored in
        // fields, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.arl_back, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_logout, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_contact_us, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.arl_add_goToWork, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.arl_goToWorkTime, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.arl_add_getOffWork, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.arl_getOffWorkTime, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    /**
     * Only the eleven fields assigned in bind are set to null; the click listeners attached in
     * bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.mTvState = null;
        target.mSwiShake = null;
        target.mSwiNotify = null;
        target.mAllGoToWorkTimeSet = null;
        target.mAllGetOffWorkTimeSet = null;
        target.mTvGoToWorkTime = null;
        target.mTvGetOffWorkTime = null;
        target.mArlGoToWorkTimeDecrease = null;
        target.mArlGetOffWorkTimeDecrease = null;
        target.mIvGoToWorkTimeIncrease = null;
        target.mIvGetOffWorkTimeIncrease = null;
    }
}
