/*
 * Shows one department row with a count text and an arrow image, and turns taps into select or
 * open callbacks. The display mode fixed at construction decides both. In mode 4 the arrow shows,
 * the inner layout becomes clickable, and the count is the number of sub-departments. In other
 * modes the arrow is hidden and the count is the number of users, or blank in mode 2. The
 * organization field is set on each bind and read by onClick.
 */
package com.belrivan.corp.pear.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.OrganizationBean;
import com.zhy.autolayout.AutoRelativeLayout;

//继承BaseViewHolder的子类--显示一个部门
public class DepartmentShowListAdapter$OrganizationViewHolder extends DepartmentShowListAdapter$BaseViewHolder {

    //点击监听
    private DepartmentShowListAdapter$OnItemClickListener clickListener;
    //#org_lay 部门布局
    private final AutoRelativeLayout layout;

    //#org_count_text 数目文本
    private final TextView countText;
    //子部门标记图片
    private final ImageView arrowImage;

    private OrganizationBean organization;

    //构造方法
    public DepartmentShowListAdapter$OrganizationViewHolder(ViewDataBinding  binding, int mode, DepartmentShowListAdapter$OnItemClickListener clickListener) {
        super(binding,mode);
        this.clickListener=clickListener;

        //找到控件
        countText = (TextView) itemView.findViewById(R.id.org_count_text);
        arrowImage = (ImageView) itemView.findViewById(R.id.org_tag_image);
        layout=(AutoRelativeLayout) itemView.findViewById(R.id.org_lay);
        //进行不同模式下相应的操作
        switch(getMode()){
            // In mode 4 there are two click targets, the inner layout and the root registered by
            // the base class, and onClick tells them apart by view id.
            case 4:
                arrowImage.setVisibility(View.VISIBLE);
                layout.setClickable(true);;
                layout.setOnClickListener(this);
                break;
            default:
                arrowImage.setVisibility(View.GONE);
                layout.setClickable(false);;

        }
    }

    //绑定组织
    public void bindOrganization(OrganizationBean org) {
        binding.setVariable(18,org);//数据绑定
        organization=org;
        // The count is cleared first because a recycled row may still show an older count, and
        // some branches below set no text.
        countText.setText("");//设置空字符串
        //根据模式进行--文本的展示
        switch (getMode()) {
            case 2:
                countText.setText("");
                break;
            case 4:
                // Example: three sub-departments show "3", while none hides the whole inner
                // layout. A null sub-department list leaves the layout's visibility as it was.
                if (org.getOrganizations() != null) {
                    int count = org.getOrganizations().size();//获取子部门数目
                    if (count != 0) {//子部门数目不为0
                        countText.setText(count + "");
                        layout.setVisibility(View.VISIBLE);
                    } else {
                        layout.setVisibility(View.GONE);
                        countText.setText("");
                    }
                }
                break;
            default://默认的
                // Counts users; a count of zero shows empty text rather than 0.
                if (org.getUsers() != null) {
                    int count = org.getUsers().size();//获取部门员工数目
                    if (count != 0) {
                        countText.setText(count + "");
                    } else {
                        countText.setText("");
                    }
                }
                break;
        }
    }

    @Override
    public void bindData(Object data) {
        bindOrganization((OrganizationBean) data);
    }

    @Override
    public void updateVisibility(int userRole) {

    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The inner layout always means select. Any other view, which here is the root, opens
            // the department in mode 4 and selects it otherwise. Both callbacks pass the id as
            // text and the name.
            switch (v.getId()) {
                case R.id.org_lay://点击的是部门布局
                    clickListener.onOrganizationSelect("" + organization.getOrganizationId(), organization.getOrganizationName());
                    break;
                default:
                    switch (getMode()) {
                        case 4://模式4--点击时进入下级子部门
                            clickListener.onOrganizationOpen("" + organization.getOrganizationId(), organization.getOrganizationName());
                            break;
                        default:
                            clickListener.onOrganizationSelect("" + organization.getOrganizationId(), organization.getOrganizationName());
                            break;
                    }
                    break;
            }
        }

    }

}
