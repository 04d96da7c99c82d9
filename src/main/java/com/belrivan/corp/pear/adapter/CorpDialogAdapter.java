/*
 * RecyclerView adapter that shows the user's corporations inside an AlertDialog. Every row gets a
 * CorpsViewHolder: data binding receives the MyCorporationBean, and the name text is also set
 * directly. The dialog, context, corporations list and last Call are package-private so that the
 * holder and its callback can send the switch request, save the result and dismiss the dialog on
 * success.
 */
package com.belrivan.corp.pear.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.MyCorporationBean;
import com.belrivan.corp.pear.bean.response.ChangeCorporationResponse;

import java.util.List;

import retrofit.Call;

public class CorpDialogAdapter extends RecyclerView.Adapter {

    List<MyCorporationBean> corporations;
    AlertDialog dialog;
    /**
     * Holds the most recent switch request, replaced on each click.
     */
    Call<ChangeCorporationResponse> call;

    Context context;

    public CorpDialogAdapter(List<MyCorporationBean> corporations, AlertDialog dialog, Context context) {
        this.corporations = corporations;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return corporations == null ? 0 : corporations.size();
    }

    public CorpDialogAdapter$BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // There is one row type; the return type is the base class, but the object is always a
        // CorpsViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_corporation_list, parent, false);
        return new CorpDialogAdapter$CorpsViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders.
        bindItem((CorpDialogAdapter$BaseViewHolder) holder, position);
    }

    public void bindItem(CorpDialogAdapter$BaseViewHolder holder, int position) {
        final ViewDataBinding binding = DataBindingUtil.bind(holder.itemView);
        // 24 为布局中数据变量的 BR 编号
        binding.setVariable(24, corporations.get(position));

        // The name is set directly on the TextView as well as through the binding variable.
        if (holder instanceof CorpDialogAdapter$CorpsViewHolder) {
            ((CorpDialogAdapter$CorpsViewHolder) holder).tvCorpName.setText(corporations.get(position).getCorporationName());
        }
    }

    public void setCorporations(List<MyCorporationBean> corporations) {
        // The reference is replaced, not copied, and every row is rebound.
        this.corporations = corporations;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
