/*
 * Dialog that shows a swiped check-in record and sends a remark for it. newInstance stores the
 * record bean in a field, onCreateView binds it and prefills the input, and the send button
 * enqueues the remark call. A successful reply is reported through EventListener.onMessageUpdate
 * before the dialog closes. Each dismissal cancels a pending call and, if a listener is set,
 * reports the record as no longer pinned.
 */
package com.belrivan.corp.pear.fragment;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.PinnedMessageFragmentBean;
import com.belrivan.corp.pear.bean.request.RemarkRequestBean;
import com.belrivan.corp.pear.bean.response.RemarkResponseBean;
import com.belrivan.corp.pear.databinding.PinnedMessageFragmentBinding;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.ShowToastUtil;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * A swiped check-in record: shows it and takes a remark (CheckInService.addRemark).
 */
public class PinnedMessageFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Callbacks to the host. In this class, itemId receives the record's timestamp and
     * itemPosition receives its kind.
     */
    public interface EventListener {
        void onPinStateChanged(long itemId, int itemPosition, boolean pinned);

        void onMessageUpdate(long itemId, int itemPosition, String note, long duration);
    }

    PinnedMessageFragmentBean pinnedMessage;
    PinnedMessageFragmentBinding binding;
    EventListener eventListener;
    Call<RemarkResponseBean> remarkCall;

    /**
     * The record is kept in a field, not in the arguments, so a recreated instance starts with
     * pinnedMessage null.
     */
    public static PinnedMessageFragment newInstance(PinnedMessageFragmentBean pinnedMessage) {
        PinnedMessageFragment fragment = new PinnedMessageFragment();
        fragment.pinnedMessage = pinnedMessage;
        return fragment;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (pinnedMessage == null) {
            // The record is not kept across recreation, so close the dialog.
            dismissAllowingStateLoss();
            return null;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.pinned_message_fragment, container, false);
        binding.setPinnedMessage(pinnedMessage);
        // A present name prefills the input, so a remark can be edited instead of typed again.
        if (pinnedMessage.getName() != null) {
            binding.inputEdit.setText(pinnedMessage.getName());
        }
        binding.sendButton.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Input made only of spaces is empty after trim and only shows a toast asking for a
        // remark.
        final String remark = binding.inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            ShowToastUtil.showToastMessage(getContext(), "请输入备注");
            return;
        }
        // Disabling the button keeps a second tap from sending a duplicate remark while the call
        // is running; both callbacks enable it again.
        binding.sendButton.setEnabled(false);
        remarkCall = AttendanceApplication.getCheckInService().addRemark(pinnedMessage.checkInId,
                PearUserInfoUtil.getToken(), new RemarkRequestBean(getContext(), remark));
        remarkCall.enqueue(new Callback<RemarkResponseBean>() {
            @Override
            public void onResponse(Response<RemarkResponseBean> response, Retrofit retrofit) {
                if (binding != null) {
                    binding.sendButton.setEnabled(true);
                }
                // Only a checked code of 0 updates the host and closes the dialog; any other reply
                // leaves the dialog open with the button enabled.
                if (RetrofitUtils.checkResponse(response, getContext()) == 0) {
                    if (eventListener != null) {
                        eventListener.onMessageUpdate(pinnedMessage.timestamp, pinnedMessage.kind, remark,
                                pinnedMessage.getDuration());
                    }
                    // Closing here also runs onDismiss, which reports the record as unpinned.
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (binding != null) {
                    binding.sendButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling keeps a late reply from acting on a closed dialog; after that the host is
        // told the record is no longer pinned.
        super.onDismiss(dialog);
        if (remarkCall != null) {
            remarkCall.cancel();
        }
        if (eventListener != null) {
            eventListener.onPinStateChanged(pinnedMessage.timestamp, pinnedMessage.kind, false);
        }
    }
}
