/*
 * Shows a section header by handing an organizationGroupTitleItemBean to the data binding; the
 * adapter builds each bean from a title and a description. Headers have no buttons, so
 * updateVisibility does nothing.
 */
package com.belrivan.corp.pear.adapter;

import android.databinding.ViewDataBinding;
import android.widget.TextView;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.organizationGroupTitleItemBean;

//分组标题的ViewHolder
public class DepartmentShowListAdapter$TitleViewHolder extends DepartmentShowListAdapter$BaseViewHolder {

    //标题文本
    private final TextView titleText;


    /**
     * 与父类BaseViewHolder相对应的构造方法
     * ***/
    public DepartmentShowListAdapter$TitleViewHolder(ViewDataBinding binding, int mode) {
        super(binding,mode);

        titleText = (TextView) binding.getRoot().findViewById(R.id.group_title_text);
    }

    //绑定标题
    public void bindTitle(organizationGroupTitleItemBean title) {
        // Each bind replaces the bean in the binding, so a recycled header shows only the latest
        // title.
        binding.setVariable(9, title);
    }


    @Override
    public void bindData(Object data) {
        bindTitle((organizationGroupTitleItemBean) data);
    }


    /**
     * 标题不控制可见性
     * ***/
    @Override
    public void updateVisibility(int userRole) {



    }



}
