/*
 * Supplies the three pages of a personal-center pager, inflating each page layout on demand and
 * binding it with data binding. instantiateItem stores each page's binding on the owning activity.
 * The network callbacks later push fetched data into those bindings, so a page must be
 * instantiated before its callback can fill it. The page view itself is the key object handed to
 * the pager, which is why destroyItem and isViewFromObject work on the view directly.
 */
package com.belrivan.corp.pear;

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

class PersonalCenterActivity$MyViewPagerAdapter extends PagerAdapter {
    /**
     * Owning activity, used as the inflation context and as the holder of the three binding
     * fields.
     */
    final PersonalCenterActivity activity;

    PersonalCenterActivity$MyViewPagerAdapter(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view returned by instantiateItem, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Fixed at three, so the pager asks only for positions 0 to 2.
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
                // Any position outside 0 to 2 gets the base PagerAdapter title.
                title = super.getPageTitle(position);
            }
        }

        return title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        InnerScrollView page;
        switch(position) {
            case 0: {
                // Inflated with attachToRoot false so the view comes back unattached; it is added
                // to the container once, at the end of the method.
                page = (InnerScrollView) LayoutInflater.from(this.activity).inflate(R.layout.personal_center_base_info, container, false);
                // Kept on the activity so PersonalInfoCallback can later set the fetched personal
                // info on this page.
                this.activity.baseInfoBinding = (PersonalCenterBaseInfoBinding)DataBindingUtil.bind(page);
                EditableTextView userNameEditor = (EditableTextView) page.findViewById(R.id.user_name_personal_center);
                // Black at alpha 0x80, that is 128 of 255.
                userNameEditor.setTextColor(Color.argb(0x80, 0, 0, 0));
                // Each editor gets its own listener, which holds this adapter and the editor it
                // watches.
                userNameEditor.addOnTextChangeListener(new PersonalCenterActivity$MyViewPagerAdapter$UserNameChangeListener(this, userNameEditor));
                EditableTextView nickNameEditor = (EditableTextView) page.findViewById(R.id.nick_name_personal_center);
                nickNameEditor.setTextColor(Color.argb(0x80, 0, 0, 0));
                nickNameEditor.addOnTextChangeListener(new PersonalCenterActivity$MyViewPagerAdapter$NickNameChangeListener(this, nickNameEditor));
                break;
            }
            case 1: {
                page = (InnerScrollView) LayoutInflater.from(this.activity).inflate(R.layout.personal_center_corporation_info, container, false);
                this.activity.corporationInfoBinding = (PersonalCenterCorporationInfoBinding)DataBindingUtil.bind(page);
                break;
            }
            case 2: {
                page = (InnerScrollView) LayoutInflater.from(this.activity).inflate(R.layout.personal_center_position_info, container, false);
                this.activity.positionInfoBinding = (PersonalCenterPositionInfoBinding)DataBindingUtil.bind(page);
                break;
            }
            default: {
                page = null;
                break;
            }
        }

        if(page != null) {
            container.addView(((View)page));
        }

        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only when the view is the very object that instantiateItem returned.
        boolean same = view == object ? true : false;
        return same;
    }
}
