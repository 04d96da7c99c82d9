/*
 * Handles the result of the add-department request sent from the fragment's right button. A result
 * code of 0 shows a success toast, sets result code 5 on the activity and finishes it. Any other
 * code leaves the screen open, and both outcomes end by re-enabling the name input, as does a
 * network failure.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.bean.response.AddDepartmentResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.ShowToastUtil;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class AddSubDepartmentFragment$AddDepartmentCallback implements Callback<AddDepartmentResponseBean> {

	final AddSubDepartmentFragment fragment;



	AddSubDepartmentFragment$AddDepartmentCallback(AddSubDepartmentFragment addsubdepartmentfragment) {
		super();
		fragment = addsubdepartmentfragment;
	}

	public void onFailure(Throwable t) {
		fragment.setEditEnabled(1);
	}

	public void onResponse(Response<AddDepartmentResponseBean> response, Retrofit retrofit) {
		// The reply can arrive after the fragment is detached or its view destroyed; returning
		// early keeps it from touching a missing activity or unbound views.
		if (fragment.getActivity() == null || fragment.getView() == null) {
			return;
		}
		switch (RetrofitUtils.getResultCode(response, fragment.context)) {

			case 0:

				ShowToastUtil.showToast(fragment.getContext(), "部门添加成功");
				// Result 5 lets the activity that launched this screen detect that a department
				// was added.
				fragment.getActivity().setResult(5);
				fragment.getActivity().finish();
				break;

			default:
				break;

		}
        //无论成功与否都恢复到未调用添加部门接口之前的状态
        fragment.setEditEnabled(1);
	}
}
