/*
 * Shows one attendance admin row: an avatar, the admin's name through data binding, and a delete
 * button that swaps to a loading spinner while a removal is pending. Tapping the button opens a
 * confirmation dialog, which is built once per holder. Confirming marks the current admin as
 * deleting and sends the removal request with a callback that later removes the row or restores
 * the button. The admin field is replaced on every bind, so the dialog and click handlers act on
 * whichever admin the recycled holder was last bound to. Whether the button works at all depends
 * on adapter.isItemVisible for the fragment's user role.
 */
package com.belrivan.corp.pear.adapter;

import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.AttdAdminBean;
import com.belrivan.corp.pear.fragment.AlertDialogFragment;
import com.belrivan.corp.pear.fragment.DepartmentShowListFragment;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.widget.UserHeadImageView;
import com.zhy.autolayout.utils.AutoUtils;

//继承BaseViewHolder的子类--显示一个部门考勤员
public class DepartmentShowListAdapter$AdminViewHolder extends DepartmentShowListAdapter$BaseViewHolder {

    //当前显示的考勤员
    AttdAdminBean admin;

    //#head_img 考勤员头像
    private final UserHeadImageView headImage;
    //删除考勤员按钮
    private final Button actionButton;
    //删除考勤员加载动画
    private final SpinKitView loadingView;


    final DepartmentShowListFragment fragment;//对应的fragment对象
    final DepartmentShowListAdapter adapter;//对应的Adapter对象
    private final DepartmentShowListAdapter$OnItemClickListener clickListener;//点击监听
    //确认删除考勤员的对话框
    final AlertDialogFragment dialogFragment;

    //构造方法
    public DepartmentShowListAdapter$AdminViewHolder(ViewDataBinding binding, int mode, final DepartmentShowListFragment fragment, final DepartmentShowListAdapter adapter, DepartmentShowListAdapter$OnItemClickListener clickListener) {
        super(binding,mode);
        headImage = (UserHeadImageView) itemView.findViewById(R.id.head_img);
        AutoUtils.auto(headImage);//自动适配屏幕

        actionButton = (Button) itemView.findViewById(R.id.admin_action_button);
        loadingView = (SpinKitView) itemView.findViewById(R.id.admin_action_loading);

        this.adapter = adapter;
        this.fragment = fragment;
        this.clickListener = clickListener;

        //设置确认对话框
        dialogFragment=new AlertDialogFragment();
        // The dialog and its listener live as long as the holder. onConfirm reads the admin field
        // when the button is pressed, not the admin that was bound when the dialog was built.
        dialogFragment.setListener(new AlertDialogFragment.OnButtonClickListener() {
            //取消操作
            @Override
            public void onCancel(DialogInterface dialog, int which) {
                setActionEnabled(true);
                dialogFragment.dismissAllowingStateLoss();
            }

            //确定操作--请求远端删除该考勤员
            @Override
            public void onConfirm(DialogInterface dialog, int which) {
                // updateDeleting clears the flag and asks the adapter to refresh. The flag is then
                // set true before the request goes out, and bindAdmin reads isDeleting to choose
                // between the button and the spinner.
                updateDeleting(false);
                //转为删除中状态
                admin.setDeleting(true);
                fragment.getDepartmentNet().removeAttdFromDepartment(PearUserInfoUtil.getToken(), admin.getUserId(), admin.getDepartmentId(), new DepartmentShowListAdapter$AdminViewHolder$removeAttdFromDepartmentCallBack(fragment, adapter, admin));


            }
        });
    }
    //绑定考勤员信息
    public void bindAdmin(AttdAdminBean admin ) {
        //有权限时按删除状态切换按钮与加载动画
        if (adapter.isItemVisible(fragment.getUserRole())) {
            // An admin being deleted gets the spinner and any other admin gets the button. Without
            // permission this step is skipped, and updateVisibility, which the adapter calls after
            // binding, decides what shows.
            setActionEnabled(!admin.isDeleting());
        }
        this.admin = admin;//赋值当前考勤员对象
        binding.setVariable(5, admin);
        //考勤员头像
        headImage.setUserName(admin.getNameStr());//设置头像内的名称
        //如果考勤员头像Url不是空的
        if (admin.getHeadImgUrl() != null) {
            headImage.setImgUrl(admin.getHeadImgUrl());
        }

        //设置Dialog上的内容
        dialogFragment.setMessage2("是否从 " + admin.getDepartmentName() + " 中删除考勤员 " + admin.getFirstName());
        //有权限时点击按钮弹出确认对话框
        if (adapter.isItemVisible(fragment.getUserRole())) {
            // A new listener is set on every bind, and it is cleared when the role has no
            // permission, because a recycled holder may still carry the listener from an earlier
            // bind.
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogFragment.show(fragment.getChildFragmentManager(),"attdalertDialogFragment");
                }
            });
        } else {
            actionButton.setOnClickListener(null);
        }

    }

    @Override
    public void bindData(Object data) {//这里获取的是考勤员
        bindAdmin((AttdAdminBean) data);
    }

    //监听事件--点击整个item
    @Override
    public void onClick(View v) {
        // Taps on the whole row arrive here through the root click listener that the base holder
        // registers.
        if (clickListener != null) {
            clickListener.onAdminClick(admin);
        }
    }


    //设置考勤员删除中状态并刷新列表
    public void updateDeleting(boolean editing) {

        // Assumes an admin has already been bound; notifyDataSetChanged rebinds every row, not
        // only this one.
        admin.setDeleting(editing);
        adapter.notifyDataSetChanged();//刷新列表

    }






    /** 设置是否显示可以移除的按钮（否则显示加载动画） **/
    public void setActionEnabled(boolean enabled) {

        // Disabled means deleting: the button is emptied, made unclickable and hidden, and the
        // spinner is shown. Enabled restores the button text from resources.
        if (enabled) {//设置可用了
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            if (actionButton != null) {
                actionButton.setText(fragment.getResources().getString(R.string.delete));
                actionButton.setClickable(true);
                actionButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
            if (actionButton != null) {
                actionButton.setText("");
                actionButton.setClickable(false);
                actionButton.setVisibility(View.GONE);
            }
        }
    }


    /**控制可见性的复写方法**/
    @Override
    public void updateVisibility(int userRole) {
        if(adapter.isItemVisible(userRole)){//用户权限可以操作部门考勤员
            actionButton.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }else{
            actionButton.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        }
    }


}
