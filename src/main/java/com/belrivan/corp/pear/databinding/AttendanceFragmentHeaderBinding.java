/*
 * Fills three text views of a header layout from a BaseAttendanceHeaderInfo. setHeaderInfo, or
 * setVariable with id 4, stores the object and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * After a rebind request the data-binding base calls executeBindings, which takes and clears the
 * flags under the instance lock and rewrites all three texts if either bit was set. The other
 * exposed views are only looked up, never written here.
 */
package com.belrivan.corp.pear.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.databindingEntity.BaseAttendanceHeaderInfo;

public class AttendanceFragmentHeaderBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Gives the four views that have ids but no binding expression fixed slots 4 to 7 in the array
	 * mapBindings returns.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.badge_layout, 4);
		sViewsWithIds.put(R.id.header_layout, 5);
		sViewsWithIds.put(R.id.avatar_view, 6);
		sViewsWithIds.put(R.id.status_icon, 7);
	}

	// views

	public final android.widget.ImageView avatarView;

	public final android.widget.FrameLayout badgeLayout;

	public final android.widget.LinearLayout headerLayout;

	public final android.widget.ImageView statusIcon;

	public final android.widget.TextView nameText;

	private final RelativeLayout rootLayout;

	private final android.widget.TextView deptText;

	private final android.widget.TextView jobText;


	private BaseAttendanceHeaderInfo headerInfo;

	private long dirtyFlags = -1;

	public AttendanceFragmentHeaderBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
		super(bindingComponent, root, 0);
		// Eight slots: the root at 0, the bound texts at 1 to 3 and the id-mapped views at 4 to 7;
		// each cast below relies on that order.
		final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

		this .avatarView = ((android.widget.ImageView) bindings[6]);
		this .headerLayout = ((android.widget.LinearLayout) bindings[5]);
		this .badgeLayout = ((android.widget.FrameLayout) bindings[4]);
		this .statusIcon = ((android.widget.ImageView) bindings[7]);
		this .nameText = ((android.widget.TextView) bindings[1]);
		// The tag that located this view during mapping is cleared once the view is captured.
		this.nameText.setTag(null);
		this .rootLayout = ((RelativeLayout) bindings[0]);
		this.rootLayout.setTag(null);
		this .jobText = ((android.widget.TextView) bindings[2]);
		this.jobText.setTag(null);
		this .deptText = ((android.widget.TextView) bindings[3]);
		this.deptText.setTag(null);

		setRootTag(root);
		// Queues the first bind; with no info set yet it writes null to all three texts.
		invalidateAll();
	}

	public static AttendanceFragmentHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
		// check tag
		if ("layout/attendance_fragment_header_0".equals(view.getTag()))
		{
			return new AttendanceFragmentHeaderBinding(bindingComponent, view);
		}
		// Any other tag, null included, means the view is not this layout's root.
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	public void setHeaderInfo(BaseAttendanceHeaderInfo HeaderInfo) {
		this.headerInfo = HeaderInfo;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		// 4 is the same variable id that setVariable matches.
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch(variableId)
		{
		case 4:
			setHeaderInfo((BaseAttendanceHeaderInfo) variable);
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
			// Reading and clearing in one locked step keeps a setter that runs during binding from
			// losing its bit; that bit simply triggers another pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String headerInfoGetName = null;
		java.lang.String headerInfoGetDeptName = null;
		java.lang.String headerInfoGetPost = null;
		BaseAttendanceHeaderInfo headerInfo = this.headerInfo;

		if ((dirtyFlags & 0x3L) != 0) {


				if (headerInfo != null) {
					headerInfoGetName = headerInfo.getSummaryText();
					headerInfoGetDeptName = headerInfo.getDetailText();
					headerInfoGetPost = headerInfo.getSecondaryText();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// The getters do not follow the local names: summary text fills nameText, secondary
			// text fills jobText and detail text fills deptText.
			TextViewBindingAdapter.setText(this .nameText, headerInfoGetName);
			TextViewBindingAdapter.setText(this .jobText, headerInfoGetPost);
			TextViewBindingAdapter.setText(this .deptText, headerInfoGetDeptName);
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
				// Assigns instead of ORing, which may drop a pending 0x1, but 0x2 alone already
				// triggers the full rebind.
				dirtyFlags = 0x2L;
		}
		requestRebind();
	}
}
