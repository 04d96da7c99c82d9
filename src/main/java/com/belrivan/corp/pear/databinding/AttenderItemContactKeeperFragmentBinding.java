/*
 * Shows an AttenderBean's nickname and telephone in a list-item layout. setAttender, or
 * setVariable with id 1, stores the bean and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings rewrites both texts whenever either bit is set in the flags it takes under the
 * lock.
 */
package com.belrivan.corp.pear.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.belrivan.corp.pear.bean.AttenderBean;
import com.zhy.autolayout.AutoFrameLayout;

public class AttenderItemContactKeeperFragmentBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {

		// No view is mapped by id; all three are found by binding tags, so this stays null.
		sViewsWithIds = null;
	}

	// views

	private final AutoFrameLayout rootLayout;

	private final android.widget.TextView nameText;

	public final android.widget.TextView contactText;


	private AttenderBean attender;

	private long dirtyFlags = -1;

	public AttenderItemContactKeeperFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
		super(bindingComponent, root, 0);
		// Three slots: the root frame at 0, nameText at 1 and contactText at 2.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

		this .rootLayout = ((AutoFrameLayout) bindings[0]);
		this.rootLayout.setTag(null);
		this .nameText = ((android.widget.TextView) bindings[1]);
		this.nameText.setTag(null);
		this .contactText = ((android.widget.TextView) bindings[2]);
		this.contactText.setTag(null);

		setRootTag(root);
		// The first bind runs with no attender and clears both texts.
		invalidateAll();
	}

	public static AttenderItemContactKeeperFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
		// check tag
		if ("layout/attender_item_contact_keeper_fragment_0".equals(view.getTag()))
		{
			return new AttenderItemContactKeeperFragmentBinding(bindingComponent, view);
		}
		// Thrown for any other tag, including a view with no tag.
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	public void setAttender(AttenderBean Attender) {
		this.attender = Attender;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch(variableId)
		{
		case 1:
			setAttender((AttenderBean) variable);
			return true;
		}
		// Any variable id other than 1 is reported back as unhandled.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable field is registered (the constructor passes 0), so there is never a field
		// change to handle.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String attenderGetNickname = null;
		java.lang.String attenderGetCellphone = null;
		AttenderBean attender = this.attender;

		if ((dirtyFlags & 0x3L) != 0) {


				if (attender != null) {
					attenderGetNickname = attender.getNickname();
					// getTel supplies the text for contactText; with a null attender both strings
					// stay null.
					attenderGetCellphone = attender.getTel();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this .nameText, attenderGetNickname);
			TextViewBindingAdapter.setText(this .contactText, attenderGetCellphone);
		}
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	public void invalidateAll() {
		synchronized(this) {
				// Assigning rather than ORing is enough, because 0x2 makes executeBindings redo
				// both texts.
				dirtyFlags = 0x2L;
		}
		requestRebind();
	}
}
