/*
 * Supplies the three pages of the personal-center pager. Each page is inflated from its own layout
 * and data-bound, and its binding is stored on the owning fragment so the fragment's network
 * callbacks can fill the page later. Each page view also serves as the pager's key object, which
 * destroyItem and isViewFromObject rely on.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.R;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrivan.corp.pear.databinding.PersonalCenterBaseInfoBinding;
import com.belrivan.corp.pear.databinding.PersonalCenterCorporationInfoBinding;
import com.belrivan.corp.pear.databinding.PersonalCenterPositionInfoBinding;
import com.belrivan.corp.pear.view.InnerScrollView;
import com.belrivan.corp.pear.widget.EditableTextView;

class PersonCenterInfoFragment$MyViewPagerAdapter extends PagerAdapter {
	/**
	 * Owning fragment; provides the Activity used for inflation and receives each page binding.
	 */
	final PersonCenterInfoFragment parentFragment;

	PersonCenterInfoFragment$MyViewPagerAdapter(PersonCenterInfoFragment fragment) {
		super();
		parentFragment = fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The key returned by instantiateItem is the page view itself, so this cast holds and
		// undoes the addView made there.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// Positions 0 to 2 are the only ones getPageTitle and instantiateItem handle.
		return 3;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		CharSequence title;
		switch(position) {
		case 0: {
			title = "基本信息";
			break;
		}
		case 1: {
			title = "公司信息";
			break;
		}
		case 2: {
			title = "任职信息";
			break;
		}
		default: {
			title = super.getPageTitle(position);
			break;
		}
		}
		return title;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		InnerScrollView page;
		switch(position) {
		case 0: {
			// attachToRoot is false so the page is added to the container only once, by the
			// addView below.
			page = ((InnerScrollView)(LayoutInflater.from(this.parentFragment.getActivity()).inflate(R.layout.personal_center_base_info, container, false)));
			this.parentFragment.baseInfoBinding = (PersonalCenterBaseInfoBinding)DataBindingUtil.bind(((View)page));
			EditableTextView firstEditable = (EditableTextView)page.findViewById(R.id.user_name_personal_center);
			// Alpha 128 of 255 gives half-transparent black text, the same for both editable
			// fields.
			firstEditable.setTextColor(Color.argb(128, 0, 0, 0));
			firstEditable.addOnTextChangeListener(new PersonCenterInfoFragment$MyViewPagerAdapter$UserNameChangeListener(this, firstEditable));
			EditableTextView secondEditable = (EditableTextView)page.findViewById(R.id.nick_name_personal_center);
			secondEditable.setTextColor(Color.argb(128, 0, 0, 0));
			secondEditable.addOnTextChangeListener(new PersonCenterInfoFragment$MyViewPagerAdapter$NickNameChangeListener(this, secondEditable));
			break;
		}
		case 1: {
			page = ((InnerScrollView)(LayoutInflater.from(this.parentFragment.getActivity()).inflate(R.layout.personal_center_corporation_info, container, false)));
			this.parentFragment.corporationInfoBinding = (PersonalCenterCorporationInfoBinding)DataBindingUtil.bind(((View)page));
			break;
		}
		case 2: {
			page = ((InnerScrollView)(LayoutInflater.from(this.parentFragment.getActivity()).inflate(R.layout.personal_center_position_info, container, false)));
			this.parentFragment.positionInfoBinding = (PersonalCenterPositionInfoBinding)DataBindingUtil.bind(((View)page));
			break;
		}
		default: {
			// Positions beyond 2 produce no view and add nothing to the container.
			page = null;
			break;
		}
		}

		if(page != null) {
			container.addView(page);
		}

		return page;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity is enough because instantiateItem returns the page view as its own key.
		boolean isSame = view == object ? true : false;
		return isSame;
	}
}
