/*
 * Callbacks that the row holders fire on taps. The shown code reads only the boolean from
 * onUserClickWithHolder: true means the tap was handled, so no confirmation dialog opens.
 */
package com.belrivan.corp.pear.adapter;

import com.belrivan.corp.pear.bean.AttdAdminBean;
import com.belrivan.corp.pear.bean.OrganizationUserBean;

/**
 * 列表条目的点击监听
 * **/
public interface DepartmentShowListAdapter$OnItemClickListener {
    boolean onOrganizationSelect(String s, String s1);

    boolean onUserClick(OrganizationUserBean bean);

    boolean onUserClickWithHolder(OrganizationUserBean user, DepartmentShowListAdapter$UserViewHolder holder);

    boolean onOrganizationOpen(String s, String s1);

    boolean onAdminClick(AttdAdminBean admin);
}
