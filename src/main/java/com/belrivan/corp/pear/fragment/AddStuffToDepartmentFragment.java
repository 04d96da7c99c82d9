/*
 * Organisation picker page that adds the ticked users to a department. It extends the organisation
 * architecture page: bindOrganization keeps the loaded organization, and the list fragment it
 * builds shows no positions. The commit view calls submit, which gathers checked user ids as
 * strings and sends them with the department description from the arguments. Success returns
 * result 5 and closes the activity. Subclasses override submit, the title and the back text to
 * reuse the page for other roles.
 */
package com.belrivan.corp.pear.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter;
import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter$ShowOptions;
import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter$UserViewHolder;
import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter$OnItemClickListener;
import com.belrivan.corp.pear.bean.OrganizationBean;
import com.belrivan.corp.pear.bean.OrganizationUserBean;
import com.belrivan.corp.pear.bean.response.AddDepartmentMembersResponseBean;
import com.belrivan.corp.pear.interfaces.IScrollControler;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.ShowToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AddStuffToDepartmentFragment extends OrganizationArchitectureFragment implements View.OnClickListener, IScrollControler {


    /**
     * Set by bindOrganization; submit and its overrides read its users, so it must be bound before
     * commit is tapped.
     */
    protected OrganizationBean organization;
    /**
     * Read from the organizationDes argument in onCreate, defaulting to an empty string when the
     * key is absent.
     */
    protected String organizationDesc;

    public static AddStuffToDepartmentFragment newInstance(String organizationDes) {
        Bundle bundle = new Bundle();
        bundle.putString("organizationDes", organizationDes);
        AddStuffToDepartmentFragment fragment = new AddStuffToDepartmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindOrganization(OrganizationBean organization) {
        // Calls super first, so the parent's own handling of the organization runs before it is
        // stored here.
        super.bindOrganization(organization);
        this.organization = organization;
    }

    /**
     * 以下方法为修改标题
     */
    @Override
    protected String getTitle() {
        return "添加员工";
    }

    @Override
    public void loadOrganization(String organizationId) {
        // Loading starts only once the loading view exists; state 1 is set before the request, and
        // the result arrives through OrganizationDataCallBack.
        if(mLoadingView != null){
            mLoadingView.setState(1);
            //加载组织数据
            getDepartmentNet().getOrganization(organizationId, false, true, organization,
                    new OrganizationArchitectureFragment$OrganizationDataCallBack(this));
        }

    }

    /**
     * 设置返回按钮内容
     */
    @Override
    protected String getBackText() {
        return "组织架构";
    }


    /**
     * Protected, so subclasses can change what is sent while keeping the same commit handling.
     */
    protected void submit() {
        List<String> userIds = new ArrayList<>();
        for(OrganizationUserBean member:organization.getUsers()){
            if(member.isChecked()){
                // Ids are sent as strings; for example, user 42 becomes "42".
                userIds.add(""+member.getUserId());
            }
        }

        // 检查是否选择了员工
        if(userIds.size()>0){
            // The organization id is also passed as a string, next to the description taken from
            // the arguments.
            getDepartmentNet().addDepartmentMembers(""+organization.getOrganizationId(),
                    organizationDesc, userIds, new Callback<AddDepartmentMembersResponseBean>() {
                        @Override
                        public void onResponse(Response<AddDepartmentMembersResponseBean> response, Retrofit retrofit) {
                            switch (RetrofitUtils.getResponseState(response, context)) {
                                case 0:
                                    // A detached fragment has no activity to set a result on, so
                                    // nothing is done.
                                    if (getActivity() == null) {
                                        break;
                                    }
                                    ShowToastUtil.showToast(getContext(), "员工添加成功");
                                    getActivity().setResult(5);
                                    getActivity().finish();
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {

                        }
                    });

        }
        else {
            ShowToastUtil.showToast(getContext(),"请选择员工");
        }

    }

    /**
     * Returns true, so the parent page includes its done button.
     */
    @Override
    protected boolean hasDoneButton() {
        return true;
    }

    @Override
    protected DepartmentShowListFragment createDepartmentFragment() {
        // canShowPosition returns false for every type, so no user row is allowed to show a
        // position.
        DepartmentShowListFragment departmentShowListFragment = DepartmentShowListFragment.newInstance(3
        , false);
        departmentShowListFragment.setShowOptions(new DepartmentShowListAdapter$ShowOptions() {
            @Override
            public boolean canShowPosition(int type) {
                return false;
            }
        });

        return departmentShowListFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Bound by the ViewBinder to the back and commit views; back only closes the activity, without
     * setting a result.
     */
    @Override
    @OnClick({R.id.m_iv_back, R.id.m_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_iv_back:
                getActivity().finish();
                break;
            case R.id.m_commit:
                submit();
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments may be absent, in which case organizationDesc stays null rather than
        // empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            organizationDesc = bundle.getString("organizationDes", "");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }



}
