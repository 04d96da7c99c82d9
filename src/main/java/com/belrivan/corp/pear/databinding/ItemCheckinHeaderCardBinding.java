/*
 * Shows the title of a SignFragmentHeaderCardData in a card layout and, unlike a one-time variable
 * binding, keeps watching the object: setHeaderCardData registers it as observed slot 0, so its
 * property notifications arrive in onFieldChange. The setter and a whole-object change set dirty
 * bit 0x1, property 16 sets 0x2, and invalidateAll sets 0x4. executeBindings takes and clears the
 * flags under the lock and rewrites the title when any of the three bits is set.
 */
package com.belrivan.corp.pear.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.dataProvider.SignFragmentHeaderCardData;

public class ItemCheckinHeaderCardBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.card_frame, 2);
	}

	// views

	public final android.widget.FrameLayout cardFrame;

	private final RelativeLayout rootLayout;

	public final android.widget.TextView cardText;


	private SignFragmentHeaderCardData headerCardData;

	private long dirtyFlags = -1;

	public ItemCheckinHeaderCardBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
		// The 1 reserves one observed-object slot, which the setter uses as slot 0 in
		// updateRegistration.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

		// Found by id at slot 2, so its tag is not cleared and nothing binds it.
		this .cardFrame = ((android.widget.FrameLayout) bindings[2]);
		this .rootLayout = ((RelativeLayout) bindings[0]);
		this.rootLayout.setTag(null);
		this .cardText = ((android.widget.TextView) bindings[1]);
		this.cardText.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	public static ItemCheckinHeaderCardBinding bind(View view, DataBindingComponent bindingComponent) {
		// check tag
		if ("layout/item_checkin_header_card_0".equals(view.getTag()))
		{
			return new ItemCheckinHeaderCardBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	public void setHeaderCardData(SignFragmentHeaderCardData HeaderCardData) {
		// Moves the listener from any previous object to this one, or only removes it when the
		// argument is null, so only the current object can mark the binding dirty.
		updateRegistration(0, HeaderCardData);
		this.headerCardData = HeaderCardData;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch(variableId)
		{
		case 6:
			setHeaderCardData((SignFragmentHeaderCardData) variable);
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			return onChangeHeaderCardData((SignFragmentHeaderCardData) object, fieldId);
		}
		return false;
	}
	private boolean onChangeHeaderCardData(SignFragmentHeaderCardData HeaderCardData, int fieldId) {
		// 0 stands for a change of the whole object, which is marked the same way as a new object.
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 16) {
			// Property 16 gets bit 0x2; executeBindings treats all three bits alike, so this too
			// rebinds the title.
			synchronized(this) {
					dirtyFlags |= 0x2L;
			}
			return true;
		}
		// Other property ids return false, so they request no rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String headerCardDataGetTitle = null;
		SignFragmentHeaderCardData headerCardData = this.headerCardData;

		// 0x7 covers the new-object, property-16 and invalidate bits.
		if ((dirtyFlags & 0x7L) != 0) {


				if (headerCardData != null) {
					headerCardDataGetTitle = headerCardData.getTitle();
				}
		}
		if ((dirtyFlags & 0x7L) != 0) {

			TextViewBindingAdapter.setText(this .cardText, headerCardDataGetTitle);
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
				// Bits 0x1 and 0x2 belong to the observed data, so invalidation uses 0x4.
				dirtyFlags = 0x4L;
		}
		requestRebind();
	}
}
