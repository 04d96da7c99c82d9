/*
 * Holder for a corporation row. ButterKnife binds the name TextView, and clicking it sends
 * setMyDefaultCorporation for that row's corporation id, with the current token and user id.
 * ChangeCorporationCallback handles the reply. adapter2 holds the same adapter as the base class's
 * adapter field.
 */
package com.belrivan.corp.pear.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.net.UserService;
import com.belrivan.corp.pear.util.PearUserInfoUtil;

class CorpDialogAdapter$CorpsViewHolder extends CorpDialogAdapter$BaseViewHolder {
    @Bind(R.id.tv_corp_name)
    TextView tvCorpName;

    final CorpDialogAdapter adapter2;

    public CorpDialogAdapter$CorpsViewHolder(CorpDialogAdapter corpDialogAdapter, View itemView) {
        super(corpDialogAdapter, itemView);
        this.adapter2 = corpDialogAdapter;
        // Binding comes after adapter2 is set, and it must happen before any click, since OnClick
        // uses both.
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.tv_corp_name)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_corp_name:
                UserService userService = AttendanceApplication.getUserService();

                String token = PearUserInfoUtil.getToken();
                String userId = PearUserInfoUtil.getUserId();

                // The call is stored on the adapter, so each click replaces the previous call.
                adapter2.call = userService.setMyDefaultCorporation(token, userId, adapter2.corporations.get(getAdapterPosition()).getCorporationId());
                // A clone is enqueued because a Retrofit Call runs once; the callback keeps this
                // holder to find the row again when the reply arrives.
                adapter2.call.clone().enqueue(new CorpDialogAdapter$CorpsViewHolder$ChangeCorporationCallback(this));
                break;
        }
    }
}
