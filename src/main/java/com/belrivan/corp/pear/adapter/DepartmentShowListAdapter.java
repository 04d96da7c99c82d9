/*
 * Flattens one organization into a RecyclerView list of up to three sections: sub-departments,
 * attendance admins and users, each led by a header row. setOrganization builds the sections and
 * works out each section's row count including its header. It sets a count to zero when its
 * section is empty or hidden by the display mode. Those counts drive the position arithmetic in
 * getItemViewType and in the bind methods. removeAdmin and removeUser shrink a section's list and
 * adjust the counts to match.
 */
package com.belrivan.corp.pear.adapter;

import com.belrivan.corp.pear.R;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrivan.corp.pear.bean.AttdAdminBean;
import com.belrivan.corp.pear.bean.OrganizationBean;
import com.belrivan.corp.pear.bean.OrganizationUserBean;
import com.belrivan.corp.pear.bean.organizationGroupTitleItemBean;
import com.belrivan.corp.pear.fragment.DepartmentShowListFragment;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门维护界面中使用显示部门、考勤员以及员工的adapter
 * 显示的Recyclerview的RecyclerView.Adapter的实现类
 * item类型：0 部门，1 考勤员，2 员工，3 分组标题
 */
public class DepartmentShowListAdapter extends RecyclerView.Adapter {

    /**子部门**/
    private DepartmentShowListAdapter$ItemGroup<OrganizationBean> orgGroup;
    /**部门考勤员**/
    private DepartmentShowListAdapter$ItemGroup<AttdAdminBean> adminGroup;
    /**部门员工**/
    private DepartmentShowListAdapter$ItemGroup<OrganizationUserBean> userGroup;

    /**各组的条目数（含标题）**/
    private int orgCount;
    /**
     * Row counts start as group sizes including the header and are set to zero for any section not
     * shown, so offsets can simply add them together.
     */
    private int adminCount;
    private int userCount;

    /**总共的item数量**/
    private int itemCount;

    /**显示模式--视情况显示部门与人员**/
    private int displayMode = 0;

    /**
     * 根据用户角色判断是否显示操作按钮
     * **/
    private DepartmentShowListAdapter$ShowOptions showOptions;

    /**关联的fragment**/
    private DepartmentShowListFragment fragment;

    /**关联的上下文**/
    private Context context;

    /**各组标题**/
    private String[] titles = {"%d 级子部门","部门考勤员","部门员工"};



    /**
     * 构造器--需要上下文、模式与fragment（fragment同时作为点击监听）
     * **/
    public DepartmentShowListAdapter(Context context,int displayMode,DepartmentShowListFragment fragment) {
        super();
        this.itemClickListener=fragment;
        this.context=context;
        this.displayMode=displayMode;
        this.fragment=fragment;
    }


    //关联的点击响应事件接口对象
    private DepartmentShowListAdapter$OnItemClickListener itemClickListener;


    /**
     * When no options are set, isItemVisible returns true and every role sees the action buttons.
     */
    public void setShowOptions(DepartmentShowListAdapter$ShowOptions opt) {
        showOptions = opt;
    }


    //创建显示Item的ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }



    //建立自定义的ViewHolder--按类型加载布局：部门、考勤员、员工、标题
    public DepartmentShowListAdapter$BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        DepartmentShowListAdapter$BaseViewHolder holder = null;
        // Every holder gets displayMode. The admin and user holders also get the fragment and this
        // adapter, so they can send removal requests and refresh the list.
        switch (viewType) {
            case 0://部门List的显示
                ViewDataBinding orgBinding =DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.organization_item, parent, false);
                holder = new DepartmentShowListAdapter$OrganizationViewHolder(orgBinding,displayMode, itemClickListener);
                break;
            case 1://部门考勤员显示
                ViewDataBinding adminBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.organization_admin_item, parent, false);
                holder = new DepartmentShowListAdapter$AdminViewHolder(adminBinding,displayMode, fragment, this,itemClickListener);
                break;
            case 2://部门员工显示
                ViewDataBinding userBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.organization_user_item, parent, false);
                holder = new DepartmentShowListAdapter$UserViewHolder(userBinding, displayMode, fragment, this, itemClickListener);
                break;
            case 3://分组标题
                ViewDataBinding groupTitleBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.organization_title_item, parent, false);
                holder = new DepartmentShowListAdapter$TitleViewHolder(groupTitleBinding,displayMode);
            default:
                break;
        }

        //适配屏幕
        AutoUtils.auto(holder.itemView);

        return holder;
    }

    /**
     * 默认模式下的item类型
     * ***/
    private int typeOfDefaultMode(int itemPos) {
        // Walks the sections in order: departments, admins, users. Example with 2 departments, 1
        // admin and 3 users in mode 0: the counts are 3, 2 and 4. Position 0 is a header, 1 and 2
        // are departments, 3 is a header, 4 is an admin, 5 is a header, and 6 to 8 are users.
        int type = 3;
        if (itemPos < orgCount) {          // 当前下标在部门数据的范围之内
            type = orgGroup.isHeaderPosition(itemPos) ? 3 : 0;
        } else if (displayMode != 1 && itemPos < orgCount + adminCount) {//当前下标在考勤员的范围之内
            type = adminGroup.isHeaderPosition(itemPos - orgCount) ? 3 : 1;
        } else {                          // 员工
            // Anything past the first two ranges is treated as the user section. Its local
            // position 0 is a header, except in mode 2, where it gets the user type.
            if (displayMode == 2 || !userGroup.isHeaderPosition(itemPos - orgCount - adminCount)) {
                type = 2;
            }
        }

        return type;
    }

    private int typeOfMode3(int itemPos) {
        // Mode 3 never counts admins, so the user section starts right after the departments.
        int type = 3;
        if (itemPos < orgCount) {
            type = orgGroup.isHeaderPosition(itemPos) ? 3 : 0;
        } else {
            type = userGroup.isHeaderPosition(itemPos - orgCount) ? 3 : 2;
        }
        return type;
    }

    /**
     * 模式4下只有部门与其标题
     * ***/
    private int typeOfMode4(int itemPos) {
        int type = 3;
        // Mode 4 shows departments only: position 0 is the header and every other position is a
        // department.
        if(!orgGroup.isHeaderPosition(itemPos) ){
            type = 0;
        }
        return type;
    }


    //根据显示模式返回item类型
    @Override
    public int getItemViewType(int itemPos) {
        int type;
        switch(displayMode) {
            case 3:
                type=typeOfMode3(itemPos);
                break;
            case 4:
                type=typeOfMode4(itemPos);
                break;
            default:
                type=typeOfDefaultMode(itemPos);
                break;
        }
        return type;
    }


    //绑定各组的标题
    private void bindOrganizationTitle(DepartmentShowListAdapter$BaseViewHolder holder) {
        String title = orgGroup.getTitle();
        // The title was already formatted with the user role in setOrganization; department
        // headers carry an empty description.
        organizationGroupTitleItemBean bean = new organizationGroupTitleItemBean(title, "");
        holder.bindData(bean);
    }

    private void bindAdminTitle(DepartmentShowListAdapter$BaseViewHolder holder) {
        // A company admin sees a fixed heading in place of the group title; the description is
        // empty in both cases.
        if(fragment.isCompanyAdmin()){//如果是公司管理者
            String title = "公司考勤员";
            organizationGroupTitleItemBean bean = new organizationGroupTitleItemBean(title, "");
            holder.bindData(bean);
        }else {
            String title = adminGroup.getTitle();
            organizationGroupTitleItemBean bean = new organizationGroupTitleItemBean(title, "");
            holder.bindData(bean);
        }
    }

    private void bindUserTitle(DepartmentShowListAdapter$BaseViewHolder holder) {
        if(fragment.isCompanyAdmin()) {//如果是公司管理者
            String title = context.getString(R.string.org_company_staff);
            // userCount includes the header, so 4 counted rows report 3 staff.
            String desc = String.format(context.getString(R.string.org_staff_count), userCount - 1);//条目数去掉标题
            organizationGroupTitleItemBean bean = new organizationGroupTitleItemBean(title, desc);

            holder.bindData(bean);
        }else{
            String title = userGroup.getTitle();
            String desc = String.format(context.getString(R.string.org_staff_count), userCount - 1);//条目数去掉标题
            organizationGroupTitleItemBean bean = new organizationGroupTitleItemBean(title, desc);
            holder.bindData(bean);
        }

    }


    //绑定数据内容
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int itemPos) {
        DepartmentShowListAdapter$BaseViewHolder holder = (DepartmentShowListAdapter$BaseViewHolder) itemHolder;//实际holder类型
        bindItem(holder, itemPos);
    }



    public void bindItem(DepartmentShowListAdapter$BaseViewHolder holder, int itemPos) {
        switch(displayMode) {
            case 3:
                bindMode3Item(holder, itemPos);
                break;
            case 4:
                bindMode4Item(holder, itemPos);
                break;
            default:
                bindDefaultItem(holder, itemPos);
                break;
        }
        // Runs after bindData, so for holders that implement it, the role check decides last which
        // action views show.
        holder.updateVisibility(fragment.getUserRole());//调整可见性

    }

    private void bindDefaultItem(DepartmentShowListAdapter$BaseViewHolder holder, int itemPos) {
        // The holder's own view type, recorded when getItemViewType created it, chooses which
        // section to read from.
        switch (holder.getItemViewType()) {
            case 0://部门
                holder.bindData(orgGroup.getItem(itemPos));
                break;
            case 1://考勤员
                if (orgCount == 0) {
                    holder.bindData(adminGroup.getItem(itemPos));
                } else {
                    // Positions are made local to the section by subtracting the counts of earlier
                    // sections. Example: with orgCount 3, position 4 becomes admin position 1,
                    // which is the first admin.
                    holder.bindData(adminGroup.getItem(itemPos - orgCount));
                }
                break;
            case 2://员工
                if (orgCount + adminCount == 0) {
                    holder.bindData(userGroup.getItem(itemPos));
                } else {
                    holder.bindData(userGroup.getItem(itemPos - orgCount - adminCount));
                }
                break;
            case 3://分组标题
                // A header's section is found from where it sits. Position 0 belongs to the first
                // non-empty section, position orgCount belongs to admins or users, and orgCount +
                // adminCount belongs to users. Hidden sections have count 0, so these checks still
                // land on the right header.
                if (itemPos == 0) {
                    if (orgGroup.hasItems()) {
                        bindOrganizationTitle(holder);
                    } else if(displayMode != 1 && adminGroup.hasItems()) {
                        bindAdminTitle(holder);//绑定考勤员的标题
                    }else{
                        bindUserTitle(holder);
                    }
                } else if (itemPos == orgCount) {
                    if(displayMode != 1 && adminGroup.hasItems()) {
                        bindAdminTitle(holder);//绑定考勤员的标题
                    }else{
                        bindUserTitle(holder);
                    }
                } else if (itemPos == orgCount + adminCount) {
                    bindUserTitle(holder);
                }
                break;
            default:
                break;
        }
    }

    private void bindMode3Item(DepartmentShowListAdapter$BaseViewHolder holder, int itemPos) {
        //模式3：显示部门与员工
        switch (holder.getItemViewType()) {
            case 0:
                holder.bindData(orgGroup.getItem(itemPos));
                break;
            case 2:
                // With no department section, the user section starts at position 0.
                if (orgCount == 0) {
                    holder.bindData(userGroup.getItem(itemPos));
                } else {
                    holder.bindData(userGroup.getItem(itemPos - orgCount));
                }
                break;
            case 3:
                // Position 0 heads departments if there are any, otherwise users; position
                // orgCount always heads users.
                if (itemPos == 0) {
                    if (orgGroup.hasItems()) {
                        bindOrganizationTitle(holder);
                    } else if (userGroup.hasItems()) {
                        bindUserTitle(holder);
                    }
                } else if (itemPos == orgCount) {
                    bindUserTitle(holder);
                }
                break;
            default:
                break;
        }
    }
    private void bindMode4Item(DepartmentShowListAdapter$BaseViewHolder holder, int itemPos) {
        //模式4：只显示部门
        switch (holder.getItemViewType()) {
            case 0:
                holder.bindData(orgGroup.getItem(itemPos));
                break;
            case 3:
                // Mode 4 has a single header, at position 0.
                if (itemPos == 0) {
                    bindOrganizationTitle(holder);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 进行Item的总数量返回
     * **/
    @Override
    public int getItemCount() {

        // Stays zero until setOrganization runs, so the list is empty before any data arrives.
        return itemCount;


    }


    //按用户角色判断是否显示操作按钮，未设置时默认显示
    public boolean isItemVisible(int userRole){
        return showOptions!=null?showOptions.canShowPosition(userRole):true;
    }



    /**
     * 设置要显示的组织数据并计算各组条目数
     * **/
    public void setOrganization(OrganizationBean organizationBean) {
        // A null organization keeps the previous groups, and the counts below are recomputed from
        // them.
        if (organizationBean != null) {
            // The %d placeholder in the department title is filled with the user role from the
            // fragment.
            orgGroup = new DepartmentShowListAdapter$ItemGroup<OrganizationBean>(organizationBean.getOrganizations(), String.format(titles[0],fragment.getUserRole()));
            adminGroup = new DepartmentShowListAdapter$ItemGroup<AttdAdminBean>(organizationBean.getAttdAdmins(), titles[1]);
            userGroup = new DepartmentShowListAdapter$ItemGroup<OrganizationUserBean>(organizationBean.getUsers(), titles[2]);
        }

        // Empty placeholder groups keep the later size and hasItems calls working. Each has a size
        // of 1 for its header, but hasItems is false, so its section is left out.
        if(orgGroup == null){//添加默认的
            orgGroup = new DepartmentShowListAdapter$ItemGroup<OrganizationBean>(new ArrayList<OrganizationBean>(), titles[0]);
        }
        if(adminGroup==null){//添加默认的
            adminGroup = new DepartmentShowListAdapter$ItemGroup<AttdAdminBean>(new ArrayList<AttdAdminBean>(), titles[0]);
        }
        if(userGroup==null){//添加默认的
            userGroup = new DepartmentShowListAdapter$ItemGroup<OrganizationUserBean>(new ArrayList<OrganizationUserBean>(),titles[0] );
        }
        orgCount = orgGroup.size();
        adminCount = adminGroup.size();
        userCount = userGroup.size();

        // Example in mode 3 with 2 departments, 1 admin and 3 users: orgCount is 3, adminCount is
        // set to 0 because admins are counted only in modes 0 and 2, userCount is 4, and itemCount
        // is 7.
        itemCount = 0;
        if(orgGroup.hasItems()) {
            itemCount += orgCount;//加上部门的分组项目数量
        }else{
            orgCount = 0;
        }
        if(displayMode!=1&&displayMode < 3 && adminGroup.hasItems()) {
            itemCount += adminCount;
        }else{
            adminCount = 0;
        }
        // Users are counted only in modes 0, 1 and 3.
        if(displayMode != 2&&displayMode != 4 && userGroup.hasItems()) {
            itemCount += userCount;
        }else{
            userCount=0;
        }

    }


    //从列表中移除考勤员
    public void removeAdmin(AttdAdminBean admin) {
        List<AttdAdminBean> list = adminGroup.getItems();
        // Finds the admin by user id and removes it from the group's own list. One row is taken
        // off for the admin, and one more for the header when the list is now empty. Example:
        // removing the only admin takes adminCount from 2 to 0 and lowers itemCount by 2.
        for (int i = 0; i < adminCount; i++) {
            if (admin.getUserId().equals(list.get(i).getUserId())) {
                list.remove(i);//移除掉当前的索引的考勤员
                if (!adminGroup.hasItems()) {//删完了，标题也不再显示
                    adminCount--;
                    itemCount--;
                }
                adminCount--;
                itemCount--;
                break;
            }
        }
        // No notify call is made here; the admin removal callback calls notifyDataSetChanged after
        // this returns.
        fragment.refreshOrganization();

    }


    //从列表中移除员工
    public void removeUser(OrganizationUserBean user1) {
        List<OrganizationUserBean> list = userGroup.getItems();
        for (int i = 0; i < list.size(); i++) {
            // The ids are compared as text, whatever type getUserId returns; the counts then
            // change the same way as in removeAdmin.
            if ((user1.getUserId()+"").equals(list.get(i).getUserId()+"")) {
                list.remove(i);//移除掉当前的索引的员工
                if (!userGroup.hasItems()) {//删完了，标题也不再显示
                    userCount--;
                    itemCount--;
                }
                userCount--;
                itemCount--;
                break;
            }
        }
        fragment.refreshOrganization();

    }

}
