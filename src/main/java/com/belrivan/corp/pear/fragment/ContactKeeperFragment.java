/*
 * A dialog that lists the company's attendance keepers and hands a tapped keeper's number to
 * PermissionCheckUtil for calling. The list is fetched once and cached in attenders: onCreateView
 * either starts the request or redraws the cache, and onResponse fills the cache and draws it if
 * the view exists. reload drops the cache so that the current showing, or the next one, fetches
 * again.
 */
package com.belrivan.corp.pear.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.AttenderBean;
import com.belrivan.corp.pear.bean.response.AttenderInfoResponse;
import com.belrivan.corp.pear.databinding.AttenderItemContactKeeperFragmentBinding;
import com.belrivan.corp.pear.databinding.LayoutContactKeeperBinding;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.PermissionCheckUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 联系考勤员：列出公司的考勤员，点击拨打电话
 */
public class ContactKeeperFragment extends DialogFragment implements Callback<AttenderInfoResponse> {

    private LayoutContactKeeperBinding binding;
    /**
     * null means the list is not loaded yet; the list is kept across showings, so reopening the
     * dialog does not fetch again.
     */
    private List<AttenderBean> attenders;

    public static ContactKeeperFragment newInstance() {
        return new ContactKeeperFragment();
    }

    /**
     * Being added to a FragmentManager counts as showing.
     */
    public boolean isShowing() {
        return isAdded();
    }

    /**
     * 切换公司后重新加载考勤员
     */
    public void reload() {
        attenders = null;
        // When the dialog is not added, the next onCreateView sees the null list and loads it
        // then.
        if (isAdded()) {
            loadAttenders();
        }
    }

    private void loadAttenders() {
        Map<String, String> fields = new HashMap<>();
        fields.put("corporationId", PearUserInfoUtil.getCorporationId());
        AttendanceApplication.getAttendanceService().getAttendersInfo(PearUserInfoUtil.getToken(), fields).enqueue(this);
    }

    private void showAttenders() {
        // Clears earlier rows, so a redraw after reload does not append duplicates.
        binding.container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final AttenderBean attender : attenders) {
            // Inflated with attachToRoot set to true, so each row joins the container immediately.
            AttenderItemContactKeeperFragmentBinding item =
                    DataBindingUtil.inflate(inflater, R.layout.attender_item_contact_keeper_fragment, binding.container, true);
            item.setAttender(attender);
            item.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener holds its own attender, so a tap uses that row's phone number.
                    PermissionCheckUtil.callPhoneFromFragment(ContactKeeperFragment.this, attender.getTel());
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_contact_keeper, container, false);
        if (attenders == null) {
            loadAttenders();
        } else {
            showAttenders();
        }
        return binding.getRoot();
    }

    @Override
    public void onResponse(Response<AttenderInfoResponse> response, Retrofit retrofit) {
        if (RetrofitUtils.checkResponse(response, getContext()) == 0) {
            // The list is stored even when the dialog is no longer added, so a later showing draws
            // it without a new request.
            attenders = response.body().getAttenders();
            // binding is null before the first onCreateView, and a reply without attenders skips
            // drawing.
            if (binding != null && attenders != null && isAdded()) {
                showAttenders();
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCheckUtil.onFragmentPermissionResult(this, requestCode, permissions, grantResults);
    }
}
