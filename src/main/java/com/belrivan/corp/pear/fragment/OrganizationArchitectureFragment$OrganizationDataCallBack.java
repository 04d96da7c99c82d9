/*
 * Handles the organization fetch result, turning it into loading-view state and, on success, into
 * data for the fragment's scroll container and child department list. It holds the fragment and
 * reads its bound views when the response arrives, so each path first checks mLoadingView, which
 * the binder's unbind sets to null once the view is destroyed; a late response then does nothing.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.bean.OrganizationBean;
import com.belrivan.corp.pear.bean.response.OrganizationResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class OrganizationArchitectureFragment$OrganizationDataCallBack
        implements Callback<OrganizationResponseBean>
{
    final OrganizationArchitectureFragment fragment;

    protected OrganizationArchitectureFragment$OrganizationDataCallBack(OrganizationArchitectureFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable t)
    {
        if (this.fragment.mLoadingView != null)
            this.fragment.mLoadingView.setState(2);
    }

    @Override
    public void onResponse(Response<OrganizationResponseBean> response, Retrofit retrofit)
    {
        if (this.fragment.mLoadingView != null)
        {
            // Result 0 is the only one that reads the organization; 2 leaves the switch to show
            // the body's error message; any other value shows a fixed prefix plus the HTTP code,
            // for example 500.
            switch (RetrofitUtils.checkResponse(response, this.fragment.context))
            {
                default:
                    this.fragment.mLoadingView.setState(2);
                    this.fragment.mLoadingView.setFailedPageText("\u7f51\u7edc\u9519\u8bef:" + response.code());
                    return;
                case 0:
                    OrganizationBean organization = response.body().getOrganization();
                    this.fragment.bindOrganization(organization);
                    this.fragment.departmentListFragment.updateOrganization(organization, 1);
                    this.fragment.mLoadingView.setState(0);
                    return;
                case 2:
            }
            this.fragment.mLoadingView.setState(2);
            this.fragment.mLoadingView.setFailedPageText(response.body().getErrMsg());
        }
    }
}
