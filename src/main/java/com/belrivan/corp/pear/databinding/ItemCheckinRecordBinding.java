/*
 * Turns one TodayRecordResponseBean.Page.Data into a check-in row. Name and note go to text views,
 * and ConvertUtil turns the duration into a time string, a period label and an icon. Three more
 * icons are picked only by whether latitude, state and longitude are null, and a fourth comes from
 * the device's type. setRecord, or setVariable with id 5, sets dirty bit 0x1, and invalidateAll
 * sets 0x2; executeBindings recomputes and writes all nine views when either bit is set. The
 * header and footer frames are only exposed.
 */
package com.belrivan.corp.pear.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.response.TodayRecordResponseBean;
import com.belrivan.corp.pear.util.ConvertUtil;

public class ItemCheckinRecordBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Only the header and footer frames are found by id, at slots 10 and 11; nothing here binds
	 * them.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {

		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.record_header_layout, 10);
		sViewsWithIds.put(R.id.footer_layout, 11);
	}

	// views

	public final android.widget.FrameLayout headerLayout;

	public final android.widget.FrameLayout footerLayout;

	private final android.widget.FrameLayout rootLayout;

	private final android.widget.ImageView colorIcon;

	private final android.widget.TextView durationText;

	private final android.widget.TextView timeText;

	private final android.widget.ImageView deviceIcon;

	private final android.widget.ImageView modeIcon;

	private final android.widget.ImageView stateIcon;

	private final android.widget.ImageView deviceTypeIcon;

	private final android.widget.TextView nameText;

	private final android.widget.TextView noteText;


	private TodayRecordResponseBean.Page.Data record;

	private long dirtyFlags = -1;

	public ItemCheckinRecordBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
		super(bindingComponent, root, 0);
		// Twelve slots: root 0, the nine bound views 1 to 9, header 10, footer 11.
		final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);

		this .headerLayout = ((android.widget.FrameLayout) bindings[10]);
		this .footerLayout = ((android.widget.FrameLayout) bindings[11]);
		this .rootLayout = ((android.widget.FrameLayout) bindings[0]);
		this.rootLayout.setTag(null);
		this .colorIcon = ((android.widget.ImageView) bindings[1]);
		this.colorIcon.setTag(null);
		this .durationText = ((android.widget.TextView) bindings[2]);
		this.durationText.setTag(null);
		this .timeText = ((android.widget.TextView) bindings[3]);
		this.timeText.setTag(null);
		this .deviceIcon = ((android.widget.ImageView) bindings[4]);
		this.deviceIcon.setTag(null);
		this .modeIcon = ((android.widget.ImageView) bindings[5]);
		this.modeIcon.setTag(null);
		this .stateIcon = ((android.widget.ImageView) bindings[6]);
		this.stateIcon.setTag(null);
		this .deviceTypeIcon = ((android.widget.ImageView) bindings[7]);
		this.deviceTypeIcon.setTag(null);
		this .nameText = ((android.widget.TextView) bindings[8]);
		this.nameText.setTag(null);
		this .noteText = ((android.widget.TextView) bindings[9]);
		this.noteText.setTag(null);

		setRootTag(root);
		// With no record yet, the first bind shows the null-record defaults that executeBindings
		// computes.
		invalidateAll();
	}

	public static ItemCheckinRecordBinding bind(View view, DataBindingComponent bindingComponent) {
		// check tag
		if ("layout/item_checkin_record_0".equals(view.getTag()))
		{
			return new ItemCheckinRecordBinding(bindingComponent, view);
		}
		// Thrown for any other tag, including a view with no tag.
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	public void setRecord(TodayRecordResponseBean.Page.Data Record) {
		this.record = Record;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		// 5 is the record variable's id, also matched by setVariable.
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch(variableId)
		{
		case 5:
			setRecord((TodayRecordResponseBean.Page.Data) variable);
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable field is registered, so record changes reach the views only through
		// setRecord.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			// Taking and clearing the flags in one locked step keeps a bit set by a concurrent
			// setRecord for the next pass.
			this.dirtyFlags = 0;
		}
		int modeIconRes = 0;
		int deviceIconRes = 0;
		java.lang.String recordGetName = null;
		int stateIconRes = 0;
		java.lang.String recordGetTextTime = null;
		int deviceTypeIconRes = 0;
		int recordGetWeekColor = 0;
		java.lang.String recordGetWeek = null;
		TodayRecordResponseBean.Page.Data record = this.record;
		java.lang.String deviceTypeLabel = null;

		if ((dirtyFlags & 0x3L) != 0) {
				long recordGetDuration;
				java.lang.String recordGetState;
				java.lang.String recordGetLatitude;
				TodayRecordResponseBean.Page.Data.Device recordGetDevice;
				java.lang.String recordGetLongitude;
				java.lang.String recordGetDeviceType;

				if (record != null) {
					recordGetLatitude = record.latitude;
					recordGetName = record.getName();
					recordGetDevice = record.device;
					recordGetDeviceType = record.getDeviceType();
					recordGetState = record.getState();
					recordGetLongitude = record.longitude;
					recordGetDuration = record.getDuration();
				}
				else {
					// A null record gives null strings and a duration of 0, so the ConvertUtil
					// calls below still run, with 0.
					recordGetLongitude = null;
					recordGetState = null;
					recordGetDeviceType = null;
					recordGetName = null;
					recordGetLatitude = null;
					recordGetDuration = 0L;
					recordGetDevice = null;
				}

				boolean recordGetLatitudeNull = recordGetLatitude == null;
				// The note fills noteText; a null record clears it.
				deviceTypeLabel = record != null ? record.getNote() : null;
				boolean recordGetStateNull = recordGetState == null;
				boolean recordGetLongitudeNull = recordGetLongitude == null;
				// One duration feeds three views: formatFullTime goes to timeText, getPeriodLabel
				// to durationText and getDayNightIconRes to colorIcon's background.
				recordGetTextTime = ConvertUtil.formatFullTime(recordGetDuration);
				recordGetWeekColor = ConvertUtil.getDayNightIconRes(recordGetDuration);
				recordGetWeek = ConvertUtil.getPeriodLabel(recordGetDuration);

				if((dirtyFlags & 0x3L) != 0) {
					if(recordGetLatitudeNull) {
							dirtyFlags |= 0x20L;
					}
					else {
							dirtyFlags |= 0x10L;
					}
				}
				if((dirtyFlags & 0x3L) != 0) {
					if(recordGetStateNull) {
							dirtyFlags |= 0x80L;
					}
					else {
							dirtyFlags |= 0x40L;
					}
				}
				if((dirtyFlags & 0x3L) != 0) {
					if(recordGetLongitudeNull) {
							dirtyFlags |= 0x8L;
					}
					else {
							dirtyFlags |= 0x4L;
					}
				}
				// A missing record or device passes null to getDeviceIconRes.
				java.lang.String recordDeviceType = recordGetDevice != null ? recordGetDevice.type : null;
				// Each choice tests only for null. A record with latitude "31.2", a non-null state
				// and no longitude shows ic_device_location, ic_state_abnormal and ic_mode_wifi,
				// and a null record shows the phone, normal and wifi icons.
				deviceIconRes = recordGetLatitudeNull ? R.mipmap.ic_device_phone : R.mipmap.ic_device_location;
				stateIconRes = recordGetStateNull ? R.mipmap.ic_state_normal : R.mipmap.ic_state_abnormal;
				modeIconRes = recordGetLongitudeNull ? R.mipmap.ic_mode_wifi : R.mipmap.ic_mode_gps;
				deviceTypeIconRes = ConvertUtil.getDeviceIconRes(recordDeviceType);
		}
		// The write branch uses the same 0x3 test as the compute branch, so every view is
		// rewritten together.
		if ((dirtyFlags & 0x3L) != 0) {

			this .colorIcon.setBackgroundResource(recordGetWeekColor);
			TextViewBindingAdapter.setText(this .durationText, recordGetWeek);
			TextViewBindingAdapter.setText(this .timeText, recordGetTextTime);
			this .deviceIcon.setBackgroundResource(deviceIconRes);
			this .modeIcon.setBackgroundResource(modeIconRes);
			this .stateIcon.setBackgroundResource(stateIconRes);
			this .deviceTypeIcon.setBackgroundResource(deviceTypeIconRes);
			TextViewBindingAdapter.setText(this .nameText, recordGetName);
			TextViewBindingAdapter.setText(this .noteText, deviceTypeLabel);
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
				// 0x2 alone passes the 0x3 test, so one pass redoes all nine views.
				dirtyFlags = 0x2L;
		}
		requestRebind();
	}
}
