/*
 * Connects the contact fragment's layout views to its fields, wires click handling, and later
 * clears those fields. `bind` looks up each view in `source` by id, casts it to the field's type
 * and stores it on the target. `unbind` nulls the same eight fields so the fragment stops holding
 * views after teardown. The contact_search view is looked up twice: once for the field and once to
 * attach the click listener.
 */
package com.belrivan.corp.pear.fragment;

import butterknife.ButterKnife.ViewBinder;
import butterknife.ButterKnife.Finder;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.finalteam.loadingviewfinal.RecyclerViewFinal;
import cn.finalteam.loadingviewfinal.SwipeRefreshLayoutFinal;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.widget.LoadingView;

public class ContactFragmentBackup$$ViewBinder<T extends ContactFragmentBackup> implements ViewBinder<T> {
  /**
   * `findRequiredView` fails when the id is absent, and the descriptive string names the field or
   * method for that error. The drawer button is kept in `view` so one lookup both fills the field
   * and receives the listener.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_open_btn_contact, "field 'mDrawerOpenBtn' and method 'onClick'");
    target.mDrawerOpenBtn = finder.castView(view, R.id.drawer_open_btn_contact, "field 'mDrawerOpenBtn'");
    // The debouncing listener drops rapid repeat clicks and forwards the rest to the fragment's
    // `onClick`, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar_container_contact, "field 'mTitleBar'"), R.id.title_bar_container_contact, "field 'mTitleBar'");
    target.mSearchText = finder.castView(finder.findRequiredView(source, R.id.contact_search, "field 'mSearchText'"), R.id.contact_search, "field 'mSearchText'");
    target.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.loading_view_contact, "field 'mLoadingView'"), R.id.loading_view_contact, "field 'mLoadingView'");
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title_contact, "field 'mTitle'"), R.id.title_contact, "field 'mTitle'");
    target.mTvContactNum = finder.castView(finder.findRequiredView(source, R.id.tv_contact_num, "field 'mTvContactNum'"), R.id.tv_contact_num, "field 'mTvContactNum'");
    target.mPcflContact = finder.castView(finder.findRequiredView(source, R.id.pcfl_contact, "field 'mPcflContact'"), R.id.pcfl_contact, "field 'mPcflContact'");
    target.mRecyclerViewFinal = finder.castView(finder.findRequiredView(source, R.id.recyclerview_final_contact, "field 'mRecyclerViewFinal'"), R.id.recyclerview_final_contact, "field 'mRecyclerViewFinal'");
    // Second lookup of the search field, used only to route its clicks to `onClick`, where this id
    // falls into the default branch.
    view = finder.findRequiredView(source, R.id.contact_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in `bind` stay on the views.
   */
  @Override public void unbind(T target) {
    target.mDrawerOpenBtn = null;
    target.mTitleBar = null;
    target.mSearchText = null;
    target.mLoadingView = null;
    target.mTitle = null;
    target.mTvContactNum = null;
    target.mPcflContact = null;
    target.mRecyclerViewFinal = null;
  }
}
