/*
 * Lets the user rename, re-parent or delete one department, or go on to add employees to it.
 * newInstance puts four strings into the arguments, onCreate reads them back (empty strings when
 * missing), onAttach keeps the host if it is a DepartmentSetActivity, and onCreateView binds
 * views, fills them and records the shown name as originalName. Tapping the name swaps the
 * TextView for an EditText whose watcher keeps newName in step. Saving sends newName only when it
 * differs from originalName, and a successful rename or delete sets result 6 and finishes the
 * activity.
 */
package com.belrivan.corp.pear.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.AddAttdToDepartmentActivity;
import com.belrivan.corp.pear.DepartmentSetActivity;
import com.belrivan.corp.pear.ModifyParentDepartmentActivity;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.util.KeyBoardUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.ShowToastUtil;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class DepartmentSetFragment extends BaseFragment {
    @Bind(R.id.tv_department_name)
    TextView mTvDepartmentName;
    @Bind(R.id.et_department_name)
    EditText mEtDepartmentName;
    @Bind(R.id.iv_department_name_del_all)
    ImageView mIvDepartmentNameDelAll;
    @Bind(R.id.tv_super_department_name)
    TextView mSuperDepartmentNameTextView;
    String departmentId;
    String departmentName;
    private String superDepartmentName;
    private String superDepartmentId;
    /**
     * Snapshot of the name shown when the view was created; it is the baseline for save and the
     * title of the delete dialog, and is not changed after that.
     */
    String originalName;
    /**
     * Stays null until the edit box first changes, then holds its text, or originalName when the
     * box is empty.
     */
    String newName;
    /**
     * Set only in onAttach, and only when the host is a DepartmentSetActivity; rename and delete
     * get their network object from it.
     */
    DepartmentSetActivity departmentSetActivity;

    /**
     * The four bundle keys must match the ones read in onCreate.
     */
    public static DepartmentSetFragment newInstance(String departmentId, String
            departmentName, String superDepartmentId, String superDepartmentName) {
        Bundle bundle = new Bundle();
        bundle.putString("departmentId", departmentId);
        bundle.putString("departmentName", departmentName);
        bundle.putString("superDepartmentName", superDepartmentName);
        bundle.putString("superDepartmentId", superDepartmentId);

        DepartmentSetFragment departmentSetFragment = new DepartmentSetFragment();
        departmentSetFragment.setArguments(bundle);
        return departmentSetFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_department_set,
                container, false);
        // Binding has to come first because initViews and saveOriginalName use the bound fields.
        ButterKnife.bind(this, rootView);
        initViews();
        // Runs after initViews so it reads the departmentName just put in the TextView; with
        // "Sales" passed in, originalName becomes "Sales".
        saveOriginalName();
        return rootView;
    }

    /**
     * 初始化控件内容，加入事件监听器
     */
    private void initViews() {
        mSuperDepartmentNameTextView.setText(superDepartmentName);
        mTvDepartmentName.setText(departmentName);
        mEtDepartmentName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box hides the clear-all icon and sets newName back to originalName,
                // so a save with an empty box sends nothing.
                if (!TextUtils.isEmpty(mEtDepartmentName.getText())) {
                    mIvDepartmentNameDelAll.setVisibility(View.VISIBLE);
                    newName = mEtDepartmentName.getText().toString();
                } else {
                    newName = originalName;
                    mIvDepartmentNameDelAll.setVisibility(View.GONE);
                }
            }
        });
    }

    private void saveOriginalName() {
        originalName = (String) mTvDepartmentName.getText().toString();
    }

    /**
     * 进入编辑部门名称模式
     */
    private void enterEditMode() {
        mTvDepartmentName.setVisibility(View.GONE);
        mEtDepartmentName.setVisibility(View.VISIBLE);

        // This setText also fires the watcher, so newName becomes the shown name as soon as edit
        // mode starts.
        mEtDepartmentName.setText(mTvDepartmentName.getText());

        mEtDepartmentName.requestFocus();
        // Puts the cursor after the last character so typing continues the existing name.
        mEtDepartmentName.setSelection(mEtDepartmentName.length());
        KeyBoardUtil.showSoftInput(mEtDepartmentName, getContext());

        if (!TextUtils.isEmpty(mEtDepartmentName.getText())) {
            mIvDepartmentNameDelAll.setVisibility(View.VISIBLE);
        } else {
            mIvDepartmentNameDelAll.setVisibility(View.GONE);
        }
    }

    /**
     * 退出编辑部门名称模式
     */
    private void exitEditMode() {
        KeyBoardUtil.hideSoftInput(getActivity());

        mEtDepartmentName.setVisibility(View.GONE);
        mIvDepartmentNameDelAll.setVisibility(View.GONE);
        mTvDepartmentName.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mEtDepartmentName.getText())) {//当用户选择编辑但编辑后的内容为空时，还原为编辑前
            mTvDepartmentName.setText(originalName);
        } else {
            mTvDepartmentName.setText(mEtDepartmentName.getText());//可能部门名已经更改到mTvDepartmentName控件中
        }
    }

    /**
     * 名称变化则修改部门名称。
     */
    private void updateDepartmentName() {
        // The request is sent only with a network object, a non-empty newName and a real change;
        // with originalName "Sales", typing "Sales" sends nothing while "Sales East" is sent, and
        // a null newName is treated as empty.
        if (departmentSetActivity.getDepartmentNet() != null && !TextUtils.isEmpty(newName)
                && !newName.equals(originalName)) {
            departmentSetActivity.getDepartmentNet().modifyDepartmentName(departmentId,newName, new Callback<RetrofitUtils.BaseResponse>() {
                @Override
                public void onResponse(Response<RetrofitUtils.BaseResponse> response, Retrofit
                        retrofit) {
                    // The response arrives later, when the fragment may already be detached, so
                    // getActivity can return null.
                    if (getActivity() == null) {
                        return;
                    }
                    // Only 0 counts as success; any other value does nothing in this method.
                    switch (RetrofitUtils.checkResponse(response, getContext())) {
                        case 0:
                            // The caller gets result code 6 when this activity finishes.
                            getActivity().setResult(6);
                            getActivity().finish();
                            ShowToastUtil.show(context, "部门名称修改成功");
                            break;
                    }
                }

                // A network failure leaves the screen as it is and shows no message.
                @Override
                public void onFailure(Throwable t) {

                }
            });
        }
    }

    @OnClick({R.id.tv_department_name, R.id.iv_back, R.id.iv_department_name_del_all, R.id
            .ll_selected_employee, R.id.ll_modify_super_department, R.id.btn_delete_department, R.id
            .tv_complete, R.id.tv_save})
    public void OnClick(View view) {
        // Each id here must also get a listener in the view binder, or its case is never reached.
        switch (view.getId()) {
            case R.id.tv_department_name:
                enterEditMode();
                break;
            case R.id.iv_back:
                exitEditMode();
                break;
            case R.id.iv_department_name_del_all:
                // The emptied text fires the watcher, which hides the icon and resets newName to
                // originalName.
                mEtDepartmentName.setText("");
                break;
            case R.id.ll_selected_employee:
                AddAttdToDepartmentActivity.start(getActivity(), departmentId);
                // Edit mode is left after starting the other screen, so the name is shown as text
                // again on return.
                exitEditMode();
                break;
            case R.id.ll_modify_super_department:
                ModifyParentDepartmentActivity.start(getActivity(), departmentId,
                        superDepartmentId);
                exitEditMode();
                break;
            case R.id.btn_delete_department:
                // Editing is closed first so the name view is back in display mode behind the
                // dialog.
                exitEditMode();
                showDeleteConfirmDialog();
                break;
            case R.id.tv_complete:
                // Finishes without saving and without setting a result code.
                getActivity().finish();
                break;
            case R.id.tv_save:
                // Save hides the keyboard but stays in edit mode; a successful rename finishes the
                // activity anyway.
                KeyBoardUtil.hideSoftInput(getActivity());
                updateDepartmentName();
                break;
        }
    }

    /**
     * 点击去删除部门，弹出对话框提醒
     */
    private void showDeleteConfirmDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The title uses originalName, not any text typed since.
        builder.setTitle("是否删除部门：" + originalName);
        builder.setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Without a network object the dialog still closes, but no delete request is made.
                if (departmentSetActivity.getDepartmentNet() != null) {
                    departmentSetActivity.getDepartmentNet().deleteDepartment(departmentId, new
                            Callback<RetrofitUtils.BaseResponse>() {
                                @Override
                                public void onResponse(Response<RetrofitUtils.BaseResponse>
                                                               response, Retrofit retrofit) {
                                    switch (RetrofitUtils.checkResponse(response, getContext())) {
                                        case 0:
                                            getActivity().setResult(6);
                                            getActivity().finish();
                                            // The toast names the department by the departmentName
                                            // argument.
                                            ShowToastUtil.show(context, "成功删除部门：" + departmentName);
                                            break;
                                    }
                                }

                                @Override
                                public void onFailure(Throwable t) {

                                }
                            });
                }
                // The dialog closes at once; the delete result is handled later in the callback.
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 收到新的上级部门，更新界面
     */
    public void setSuperDepartment(String superDepartmentId, String superDepartmentName) {
        // Writes to a bound view, so it must only be called between onCreateView and
        // onDestroyView, when the field is set.
        this.superDepartmentName = superDepartmentName;
        this.superDepartmentId = superDepartmentId;
        mSuperDepartmentNameTextView.setText(superDepartmentName);
    }

    /**
     * 接收参数并初始化数据
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString with a default also turns a null value stored by newInstance into "", so these
        // fields are never null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            departmentId = bundle.getString("departmentId", "");
            departmentName = bundle.getString("departmentName", "");
            superDepartmentName = bundle.getString("superDepartmentName", "");
            superDepartmentId = bundle.getString("superDepartmentId", "");
        } else {
            departmentId = "";
            departmentName = "";
            superDepartmentName = "";
            superDepartmentId = "";
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With any other host the field stays null.
        if (context instanceof DepartmentSetActivity) {
            departmentSetActivity = (DepartmentSetActivity) context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment holds no views after its view is destroyed.
        ButterKnife.unbind(this);
    }
}
