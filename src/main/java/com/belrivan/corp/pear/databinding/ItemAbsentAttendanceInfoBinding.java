/*
 * Shows an AbsentInfoBean's time and info in an item layout; a status icon is exposed but not
 * bound. setAbsentInfo, or setVariable with id 3, stores the bean and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings, called after a rebind request, rewrites both texts when
 * either bit is set.
 */
package com.belrivan.corp.pear.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.AbsentInfoBean;

public class ItemAbsentAttendanceInfoBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// The status icon is the only view found by id, at slot 3; its tag is left as is, and
		// executeBindings never touches it.
		sViewsWithIds.put(R.id.absent_status_icon, 3);
	}

	// views

	public final android.widget.RelativeLayout rootLayout;

	private final android.widget.TextView dateText;

	private final android.widget.TextView reasonText;

	public final android.widget.ImageView statusIcon;


	private AbsentInfoBean absentInfo;

	private long dirtyFlags = -1;

	public ItemAbsentAttendanceInfoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
		super(bindingComponent, root, 0);
		// Four slots: root 0, dateText 1, reasonText 2, statusIcon 3.
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

		this .rootLayout = ((android.widget.RelativeLayout) bindings[0]);
		this.rootLayout.setTag(null);
		this .dateText = ((android.widget.TextView) bindings[1]);
		this.dateText.setTag(null);
		this .reasonText = ((android.widget.TextView) bindings[2]);
		this.reasonText.setTag(null);
		this .statusIcon = ((android.widget.ImageView) bindings[3]);

		setRootTag(root);
		// Schedules the first bind, which writes null to both texts until a bean is set.
		invalidateAll();
	}

	public static ItemAbsentAttendanceInfoBinding bind(View view, DataBindingComponent bindingComponent) {
		// check tag
		if ("layout/item_absent_attendance_info_0".equals(view.getTag()))
		{
			return new ItemAbsentAttendanceInfoBinding(bindingComponent, view);
		}
		// Any other tag, null included, ends here with an exception.
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	public void setAbsentInfo(AbsentInfoBean AbsentInfo) {
		this.absentInfo = AbsentInfo;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		// 3 is the variable id that setVariable matches.
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch(variableId)
		{
		case 3:
			setAbsentInfo((AbsentInfoBean) variable);
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			// Flags are taken and cleared under the same lock the setters use, so a bit set
			// mid-bind survives for the next pass.
			this.dirtyFlags = 0;
		}
		java.lang.String absentInfoGetTime = null;
		AbsentInfoBean absentInfo = this.absentInfo;
		java.lang.String absentInfoGetInfo = null;

		if ((dirtyFlags & 0x3L) != 0) {


				if (absentInfo != null) {
					absentInfoGetTime = absentInfo.getTime();
					// getTime fills dateText and getInfo fills reasonText; a null bean leaves both
					// null.
					absentInfoGetInfo = absentInfo.getInfo();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this .dateText, absentInfoGetTime);
			android.databinding.adapters.TextViewBindingAdapter.setText(this .reasonText, absentInfoGetInfo);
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
				// 0x2 on its own already passes the 0x3 check, so overwriting a pending 0x1 loses
				// nothing.
				dirtyFlags = 0x2L;
		}
		requestRebind();
	}
}
