/*
 * Screen for adding a sub-department under a given superior department. newInstance puts the
 * superior id and name into the fragment arguments, and onCreate reads them back. onViewCreated
 * shows the superior name and watches the name field, so the clear image appears only while the
 * field holds text. The right button sends the typed name and the superior id through the host
 * activity's department service, using an AddDepartmentCallback that re-enables the field
 * afterwards. The left button finishes the activity. ButterKnife binds the views in onCreateView
 * and unbinds them in onDestroyView.
 */
package com.belrivan.corp.pear.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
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

import com.belrivan.corp.pear.AddSubDepartmentActivity;
import com.belrivan.corp.pear.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class AddSubDepartmentFragment extends BaseFragment implements TextWatcher, View.OnClickListener {
    @Bind(R.id.employee_name_editText)
    EditText mNameEditText;
    @Bind(R.id.del_iv)
    ImageView mNameDelImage;
    @Bind(R.id.superior_department_group_name_tv)
    TextView mSuperNameText;
    @Bind(R.id.choose_department_btn_group)
    AutoRelativeLayout mChooseBtn;
    @Bind(R.id.title_bar_group)
    AutoRelativeLayout mTitleGroup;

    private static final String SUPER_DEP_NAME = "superDepName";
    private static final String SUPER_DEP_ID = "superDepId";

    private String superDepName;
    private String superDepId;

    /**
     * Set only in onAttach, and only when the host is an AddSubDepartmentActivity; the
     * right-button handler uses it to reach the department service.
     */
    private AddSubDepartmentActivity activity;

    /**
     * Values go into the arguments Bundle so they survive the fragment being recreated; note the
     * parameter order is id first, then name.
     */
    public static AddSubDepartmentFragment newInstance(String superDepId, String superDepName) {
        Bundle args = new Bundle();
        args.putString(SUPER_DEP_NAME, superDepName);
        args.putString(SUPER_DEP_ID, superDepId);
        AddSubDepartmentFragment fragment = new AddSubDepartmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadArguments() {
        Bundle args = getArguments();
        // With no arguments at all, both fields stay null.
        if (args == null) {
            return;
        }
        // A missing key falls back to an empty string, so the superior-name label shows blank text
        // rather than null.
        this.superDepName = args.getString(SUPER_DEP_NAME, "");
        this.superDepId = args.getString(SUPER_DEP_ID, "");
    }

    //参数为1时输入框恢复为可编辑状态
    public void setEditEnabled(int switchBtn) {
        switch (switchBtn) {
            case 1:
                mNameEditText.setEnabled(true);
                break;
        }
    }

    protected void onLazyLoad() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Visibility follows the current length: typing "a" shows the clear image, and clearing
        // the field back to length 0 hides it again.
        if (s.length() == 0) {
            mNameDelImage.setVisibility(View.GONE);
        } else {
            mNameDelImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_department, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The watcher is added here because mNameEditText is null until ButterKnife.bind has run
        // in onCreateView.
        mNameEditText.addTextChangedListener(this);
        mSuperNameText.setText(superDepName);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AddSubDepartmentActivity) {
            this.activity = (AddSubDepartmentActivity) context;
        }
    }

    @OnClick({R.id.del_iv, R.id.right_btn, R.id.left_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.del_iv:
                // Setting empty text fires onTextChanged with length 0, which in turn hides the
                // clear image.
                mNameEditText.setText("");
                break;
            case R.id.left_btn:
                getActivity().finish();
                break;
            case R.id.right_btn:
                setEditEnabled(0);
                //请求网络
               activity.getDepartmentNet().addDepartment(superDepId, mNameEditText.getText().toString(), new AddSubDepartmentFragment$AddDepartmentCallback(this));
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound view fields once the view is gone; a late callback avoids them through
        // its own activity and view checks.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the context field held by BaseFragment once the fragment is detached.
        context = null;
    }
}
