/*
 * Lists Wi-Fi entries in a dialog, each with a checkbox. Each row binds its WifiInfoBean through
 * the generated item binding. Toggling a checkbox writes the new state back into the matching bean
 * in the shared list. No redraw follows a toggle, so the bean and the checkbox view are kept in
 * step only by the click handler.
 */
package com.belrivan.corp.pear.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.WifiInfoBean;
import com.belrivan.corp.pear.databinding.DialogWifiesListItemBinding;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class WifiesDialogAdapter extends RecyclerView.Adapter {

    List<WifiInfoBean> wifiList;

    public WifiesDialogAdapter(List<WifiInfoBean> wifiList) {
        this.wifiList = wifiList;
    }


    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return wifiList != null ? wifiList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createWifiViewHolder is the only source of holders and always
        // builds a WifiViewHolder.
        bindWifiViewHolder((WifiViewHolder) holder, position);
    }

    public void bindWifiViewHolder(WifiViewHolder holder, final int position) {
        DialogWifiesListItemBinding binding
                = DataBindingUtil.bind(holder.itemView);
        // The bean is handed to the binding as its wifiInfo variable, so the layout reads the
        // row's values from that bean.
        binding.setWifiInfo(wifiList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWifiViewHolder(parent, viewType);
    }

    public WifiViewHolder createWifiViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated with no parent, so the layout params declared on the item's root are
        // not applied.
        View view = inflater.inflate(R.layout.dialog_wifies_list_item, null);
        return new WifiViewHolder(view);
    }

    class WifiViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.cb)
        CheckBox mCb;

        public WifiViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Scaling happens in the holder constructor, once per inflated row, not on each bind.
            AutoUtils.autoSize(v);
        }

        @OnClick({R.id.cb})
        public void OnClick(View view) {
            switch (view.getId()) {
                case R.id.cb:
                    // By the time the click fires, the checkbox has already toggled, so isChecked
                    // is the new state; it is copied into the bean at the holder's current
                    // position.
                    if (mCb.isChecked()) {
                        wifiList.get(getAdapterPosition()).setChecked(true);
                    } else {
                        wifiList.get(getAdapterPosition()).setChecked(false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
