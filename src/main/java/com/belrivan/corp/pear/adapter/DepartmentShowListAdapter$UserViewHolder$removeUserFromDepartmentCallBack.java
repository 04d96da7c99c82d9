/*
 * Handles the server's reply to a request that removes a user from a department, and updates the
 * list row that made the request. Only onResponse reads the fragment, which is held weakly, so a
 * reply that arrives after the fragment is gone does not act on the row. The adapter and the user
 * bean are held strongly. A failed call, or any non-zero result from RetrofitUtils.checkResponse,
 * clears the user's deleting flag and redraws the list so the row shows its delete button again. A
 * result of zero removes the user from the adapter.
 */
package com.belrivan.corp.pear.adapter;

import com.belrivan.corp.pear.bean.OrganizationUserBean;
import com.belrivan.corp.pear.bean.response.AddDepartmentMembersResponseBean;
import com.belrivan.corp.pear.fragment.DepartmentShowListFragment;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.lang.ref.WeakReference;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class DepartmentShowListAdapter$UserViewHolder$removeUserFromDepartmentCallBack implements Callback<AddDepartmentMembersResponseBean> {
    /**
     * A weak reference does not keep the fragment reachable while the request is pending.
     */
    private final WeakReference<DepartmentShowListFragment> fragmentRef;
    private final OrganizationUserBean user;
    private final DepartmentShowListAdapter adapter;

    public DepartmentShowListAdapter$UserViewHolder$removeUserFromDepartmentCallBack(DepartmentShowListFragment DepartmentShowListFragment, DepartmentShowListAdapter DepartmentShowListAdapter, OrganizationUserBean OrganizationUserBean) {
        this.fragmentRef = new WeakReference<>(DepartmentShowListFragment);
        this.user = OrganizationUserBean;
        this.adapter = DepartmentShowListAdapter;
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (this.adapter != null) {
            this.user.setDeleting(false);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(Response<AddDepartmentMembersResponseBean> response, Retrofit retrofit) {
        DepartmentShowListFragment localDepartmentShowListFragment = this.fragmentRef.get();
        String str1;
        if (localDepartmentShowListFragment != null) {
            // Only act on the result while the fragment still shows the user's department
            str1 = "" + localDepartmentShowListFragment.getOrganization().getOrganizationId();
            // Both ids become strings through concatenation with "", so values of any type can be
            // compared with equals, and a null id becomes the text "null".
            String str2 = "" + this.user.getDepartmentId();
            if (str1.equals(str2)) {
                // Zero is the only result that removes the row. Every other result only undoes the
                // deleting state.
                switch (RetrofitUtils.checkResponse(response, localDepartmentShowListFragment.getContext())){
                    default:
                        if (this.adapter != null) {
                            this.user.setDeleting(false);
                            this.adapter.notifyDataSetChanged();
                        }
                        break;
                    case 0:
                        if (this.adapter != null) {
                            this.adapter.removeUser(this.user);
                        }
                        break;
                }
            }
            // This redraw runs whenever the fragment is still alive, whether or not the ids
            // matched.
            adapter.notifyDataSetChanged();
        }
    }
}
