/*
 * Holds one user row of the department list and drives its delete flow. bindData copies the bean
 * into the row and shows either the delete button or a loading spinner, depending on the bean's
 * deleting flag. It also wires the button to a confirm dialog that is created once per holder. The
 * adapter's isItemVisible check on the fragment's user role decides whether the button is shown
 * and clickable. Changes to the deleting flag go through the bean and then redraw the whole
 * adapter, so the next bind shows the new state.
 */
package com.belrivan.corp.pear.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.OrganizationUserBean;
import com.belrivan.corp.pear.fragment.AlertDialogFragment;
import com.belrivan.corp.pear.fragment.DepartmentShowListFragment;
import com.belrivan.corp.pear.widget.UserHeadImageView;
import com.zhy.autolayout.utils.AutoUtils;

public class DepartmentShowListAdapter$UserViewHolder extends DepartmentShowListAdapter$BaseViewHolder<OrganizationUserBean> {
    final DepartmentShowListAdapter adapter;
    final DepartmentShowListFragment fragment;
    final AlertDialogFragment confirmDialog;
    /**
     * This field initializer runs after the superclass constructor has set itemView. The
     * constructor then scales the view with AutoUtils.
     */
    private final UserHeadImageView headView = ((UserHeadImageView) this.itemView.findViewById(R.id.header));
    private final CheckBox checkBox;
    final DepartmentShowListAdapter$OnItemClickListener itemClickListener;
    private final Button operationButton;
    private final SpinKitView loadingView;
    OrganizationUserBean bean;

    public DepartmentShowListAdapter$UserViewHolder(ViewDataBinding viewDataBinding, int mode, DepartmentShowListFragment departmentShowListFragment, DepartmentShowListAdapter DepartmentShowListAdapter, DepartmentShowListAdapter$OnItemClickListener listener) {
        super(viewDataBinding, mode);
        AutoUtils.auto(this.headView);
        this.checkBox = ((CheckBox) this.itemView.findViewById(R.id.check_box));
        this.operationButton = ((Button) this.itemView.findViewById(R.id.operation_button));
        this.loadingView = ((SpinKitView) this.itemView.findViewById(R.id.loading));
        adapter = DepartmentShowListAdapter;
        fragment = departmentShowListFragment;
        this.itemClickListener = listener;
        // One dialog is made per holder and reused across binds. bindData rewrites its message for
        // each new bean.
        this.confirmDialog = new AlertDialogFragment();
        this.confirmDialog.setListener(new DepartmentShowListAdapter$UserViewHolder$RemoveConfirmListener(this));
        // Checkbox visibility is fixed once, when the holder is built. Only mode 3 shows the
        // checkbox.
        switch (getMode()) {
            case 3:
                this.checkBox.setVisibility(View.VISIBLE);
                return ;
            default:
                this.checkBox.setVisibility(View.GONE);
                return;
        }
    }

    public void deleteUser(OrganizationUserBean OrganizationUserBean) {
        this.adapter.removeUser(OrganizationUserBean);
    }

    /**
     * This sets the flag on the bean it is given, which need not be the bound bean, and then
     * redraws every row.
     */
    public void setUserDeleting(OrganizationUserBean OrganizationUserBean, boolean isBeingAdded) {
        OrganizationUserBean.setDeleting(isBeingAdded);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void bindData(OrganizationUserBean data) {
        // When the role allows the button, a bean that is being deleted shows the spinner instead.
        // Otherwise the visibility set by updateVisibility is left as it is.
        if (adapter.isItemVisible(fragment.getUserRole())) {
            showOperationButton(!data.isDeleting());
        }
        this.bean = data;
        binding.setVariable(19, this.bean);
        headView.setUserName(data.getNameStr());
        if (data.getHeadImgUrl() != null) {
            headView.setImgUrl(data.getHeadImgUrl());
        }
        checkBox.setChecked(data.isChecked());
        // The message asks whether to remove the employee, named by first name, from the
        // department, and is rebuilt on every bind. A null name prints as "null".
        confirmDialog.setMessage2("是否从 " + data.getDepartmentName() + " 中删除员工 " + data.getFirstName());
        if (adapter.isItemVisible(fragment.getUserRole())) {
            // Clearing the listener keeps a recycled row from holding a previous bean's delete
            // action.
            operationButton.setOnClickListener(new DepartmentShowListAdapter$UserViewHolder$RemoveButtonClickListener(this));
        } else {
            operationButton.setOnClickListener(null);
        }
    }

    public void setDeleting(boolean deleting) {
        bean.setDeleting(deleting);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateVisibility(int role) {
        if (adapter.isItemVisible(role)) {
            this.operationButton.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        } else {
            this.operationButton.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Passing true shows the delete button and hides the spinner; passing false does the reverse.
     * The null checks let this run even if a layout lacks one of the views.
     */
    public void showOperationButton(boolean flag) {
        if (flag) {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            if (operationButton != null) {
                operationButton.setText(fragment.getResources().getString(R.string.delete));
                operationButton.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
            if (operationButton != null) {
                operationButton.setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is asked first. Only when it is absent or returns false does mode 3 toggle
        // the checkbox and copy its new state into the bean.
        if (this.itemClickListener == null || !this.itemClickListener.onUserClick(this.bean)) {
            switch (getMode()) {
                case 3:
                    this.checkBox.performClick();
                    this.bean.setChecked(this.checkBox.isChecked());
                    return;
                default:
                    return;
            }
        }
    }
}
