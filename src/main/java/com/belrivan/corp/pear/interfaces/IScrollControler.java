/*
 * Contract for a view controller bound to one OrganizationBean, exposing its IDepartmentNet, an
 * int position and a hook for OrganizationStructureControlerView item clicks.
 */
package com.belrivan.corp.pear.interfaces;

import com.belrivan.corp.pear.bean.OrganizationBean;
import com.belrivan.corp.pear.widget.OrganizationStructureControlerView;

public interface IScrollControler {
    IDepartmentNet getDepartmentNet();

    void bindOrganization(OrganizationBean organizationBean);

    int getPosition();

    void setOnItemClickListener(OrganizationStructureControlerView.ItemClickListener listener);

}
