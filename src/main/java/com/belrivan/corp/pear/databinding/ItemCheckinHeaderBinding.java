/*
 * Fills a check-in header layout from a SignFragmentHeaderData: six strings go to six text views,
 * and the time, passed through ConvertUtil.getPeriodIconRes, picks the icon background.
 * setHeaderData, or setVariable with id 7, stores the data and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings, run by the data-binding base after a rebind request,
 * rewrites all seven views when either bit is set. The avatar and the six row layouts are only
 * looked up by id and exposed; nothing here writes to them.
 */
package com.belrivan.corp.pear.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.dataProvider.SignFragmentHeaderData;
import com.belrivan.corp.pear.util.ConvertUtil;

public class ItemCheckinHeaderBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * The avatar and the six row layouts get slots 8 to 14 by view id; slots 0 to 7 hold the root
	 * and the seven views that executeBindings writes.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {

		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.checkin_avatar_view, 8);
		sViewsWithIds.put(R.id.time_row, 9);
		sViewsWithIds.put(R.id.dept_row, 10);
		sViewsWithIds.put(R.id.phone_row, 11);
		sViewsWithIds.put(R.id.email_row, 12);
		sViewsWithIds.put(R.id.state_row, 13);
		sViewsWithIds.put(R.id.name_row, 14);
	}

	// views

	public final android.widget.LinearLayout timeRow;

	public final android.widget.LinearLayout nameRow;

	public final android.widget.LinearLayout deptRow;

	public final android.widget.LinearLayout stateRow;

	public final android.widget.LinearLayout phoneRow;

	public final android.widget.LinearLayout emailRow;

	private final LinearLayout rootLayout;

	private final android.widget.ImageView iconView;

	private final android.widget.TextView titleText;

	private final android.widget.TextView dateText;

	private final android.widget.TextView timeText;

	private final android.widget.TextView locationText;

	private final android.widget.TextView nameText;

	public final android.widget.TextView remarkText;

	public final com.belrivan.corp.pear.widget.UserHeadImageView avatarView;


	private SignFragmentHeaderData headerData;

	private long dirtyFlags = -1;

	public ItemCheckinHeaderBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
		super(bindingComponent, root, 0);
		// Fifteen slots; each cast below assumes that numbering.
		final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);

		this .timeRow = ((android.widget.LinearLayout) bindings[9]);
		this .nameRow = ((android.widget.LinearLayout) bindings[14]);
		this .deptRow = ((android.widget.LinearLayout) bindings[10]);
		this .stateRow = ((android.widget.LinearLayout) bindings[13]);
		this .phoneRow = ((android.widget.LinearLayout) bindings[11]);
		this .emailRow = ((android.widget.LinearLayout) bindings[12]);
		this .rootLayout = ((LinearLayout) bindings[0]);
		this.rootLayout.setTag(null);
		this .iconView = ((android.widget.ImageView) bindings[1]);
		this.iconView.setTag(null);
		this .titleText = ((android.widget.TextView) bindings[2]);
		this.titleText.setTag(null);
		this .dateText = ((android.widget.TextView) bindings[3]);
		this.dateText.setTag(null);
		this .timeText = ((android.widget.TextView) bindings[5]);
		this.timeText.setTag(null);
		this .locationText = ((android.widget.TextView) bindings[6]);
		this.locationText.setTag(null);
		this .nameText = ((android.widget.TextView) bindings[7]);
		this.nameText.setTag(null);
		this .remarkText = ((android.widget.TextView) bindings[4]);
		this.remarkText.setTag(null);
		// The avatar is cast and exposed, but no binding here sets its image.
		this .avatarView = ((com.belrivan.corp.pear.widget.UserHeadImageView) bindings[8]);

		setRootTag(root);
		// The first bind runs with no data: the texts become null and the icon comes from
		// getPeriodIconRes(0).
		invalidateAll();
	}

	public static ItemCheckinHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
		// check tag
		if ("layout/item_checkin_header_0".equals(view.getTag()))
		{
			return new ItemCheckinHeaderBinding(bindingComponent, view);
		}
		// Thrown for any tag but this layout's own, including a missing tag.
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	public void setHeaderData(SignFragmentHeaderData HeaderData) {
		this.headerData = HeaderData;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		// 7 is this variable's id, the one setVariable switches on.
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch(variableId)
		{
		case 7:
			setHeaderData((SignFragmentHeaderData) variable);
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
			// Taking and clearing the flags in one locked step means a setter racing with this
			// pass leaves its bit for the next one.
			this.dirtyFlags = 0;
		}
		int headerDataGetDateRes = 0;
		java.lang.String headerDataGetDate = null;
		java.lang.String headerDataGetRemark = null;
		java.lang.String headerDataGetRemarkMore = null;
		java.lang.String headerDataGetDevice = null;
		long headerDataGetTime = 0;
		java.lang.String headerDataGetStatus = null;
		SignFragmentHeaderData headerData = this.headerData;
		java.lang.String headerDataGetTitle = null;

		if ((dirtyFlags & 0x3L) != 0) {


				if (headerData != null) {
					headerDataGetDate = headerData.getDate();
					headerDataGetRemark = headerData.getRemark();
					headerDataGetRemarkMore = headerData.getRemarkMore();
					headerDataGetDevice = headerData.getDevice();
					headerDataGetTitle = headerData.getTitle();
					headerDataGetTime = headerData.getTime();
					headerDataGetStatus = headerData.getStatus();
				}


				// Computed after the null check, so it runs even without data; for data with time
				// t the icon background is getPeriodIconRes(t), and with null data t stays 0.
				headerDataGetDateRes = ConvertUtil.getPeriodIconRes(headerDataGetTime);
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// Values go to views by position, not by name: title to titleText, remark to dateText,
			// remarkMore to timeText, device to locationText, date to nameText and status to
			// remarkText.
			this .iconView.setBackgroundResource(headerDataGetDateRes);
			TextViewBindingAdapter.setText(this .titleText, headerDataGetTitle);
			TextViewBindingAdapter.setText(this .dateText, headerDataGetRemark);
			TextViewBindingAdapter.setText(this .timeText, headerDataGetRemarkMore);
			TextViewBindingAdapter.setText(this .locationText, headerDataGetDevice);
			TextViewBindingAdapter.setText(this .nameText, headerDataGetDate);
			TextViewBindingAdapter.setText(this .remarkText, headerDataGetStatus);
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
				// Overwrites the flags with 0x2, which alone passes the 0x3 check and rebinds
				// every view.
				dirtyFlags = 0x2L;
		}
		requestRebind();
	}
}
