/*
 * Handles the server reply to a request that removes an attendance admin from a department. The
 * fragment is held weakly, while the adapter and the admin bean are held strongly. A result code
 * of 0 drops the admin from the adapter's list. Any other code, or a transport failure, clears the
 * admin's deleting flag so the row shows its delete button again. Each path that touches the
 * adapter then calls notifyDataSetChanged so the list rebinds.
 */
package com.belrivan.corp.pear.adapter;

import com.belrivan.corp.pear.bean.AttdAdminBean;
import com.belrivan.corp.pear.fragment.DepartmentShowListFragment;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.lang.ref.WeakReference;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**Remove admin
 * from current department
 * 从当前部门移除考勤员的请求回调*/
public class DepartmentShowListAdapter$AdminViewHolder$removeAttdFromDepartmentCallBack implements Callback<RetrofitUtils.BaseResponse> {

    //弱引用--避免持有fragment
    private final WeakReference<DepartmentShowListFragment> fragmentRef;
    //设定管理的AttdAdminBean、DepartmentShowListAdapter
    private final AttdAdminBean admin;
    private final DepartmentShowListAdapter adapter;

    public DepartmentShowListAdapter$AdminViewHolder$removeAttdFromDepartmentCallBack(DepartmentShowListFragment fragment, DepartmentShowListAdapter adapter, AttdAdminBean admin){
        fragmentRef=new WeakReference<DepartmentShowListFragment>(fragment);
        this.admin=admin;
        this.adapter=adapter;
    }

    //监听返回--成功
    @Override
    public void onResponse(Response<RetrofitUtils.BaseResponse> response, Retrofit retrofit) {
        DepartmentShowListFragment fragment = fragmentRef.get();//获取到回调函数所在的fragment
        if (fragment != null) {
            // The reply is applied only while the fragment still exists and shows the department
            // the admin belonged to. The organization id is turned into text so it can be compared
            // with the admin's department id.
            if((fragment.getOrganization().getOrganizationId()+"").equals(admin.getDepartmentId())) {//检测和当前的组织Id一致
                switch (RetrofitUtils.getResultCode(response, fragment.getContext())) {
                    case 0://移除成功
                        if (adapter != null) {
                            adapter.removeAdmin(admin);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    default://还原显示的
                        if (adapter != null) {
                            admin.setDeleting(false);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        }
    }


    //监听返回--失败
    @Override
    public void onFailure(Throwable t) {
        if(adapter!=null) {
            admin.setDeleting(false);
            adapter.notifyDataSetChanged();
        }
    }
}
