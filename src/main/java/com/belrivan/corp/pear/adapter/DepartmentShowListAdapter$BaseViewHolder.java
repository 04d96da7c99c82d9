/*
 * Common base for the adapter's row holders. It keeps the inflated data binding, registers itself
 * as the click listener on the root view, and stores the display mode for subclasses to branch on.
 * Subclasses supply bindData and updateVisibility, and onClick does nothing unless a subclass
 * overrides it.
 */
package com.belrivan.corp.pear.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

//继承RecyclerView.ViewHolder的子类
public abstract class DepartmentShowListAdapter$BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }

    protected ViewDataBinding binding;//可以绑定数据
    private int mode=0;
    //构造方法
    public DepartmentShowListAdapter$BaseViewHolder(ViewDataBinding binding, int mode) {
        super(binding.getRoot());
        binding.getRoot().setOnClickListener(this);
        this.binding=binding;
        this.mode=mode;
    }

    //绑定数据的方法
    public abstract void bindData(T data);

    //进行可见性判定的方法
    public abstract void updateVisibility(int userRole);

    public int getMode() {
        return mode;
    }
}
