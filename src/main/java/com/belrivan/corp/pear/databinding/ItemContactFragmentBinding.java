/*
 * Fills three text views of a contact row from a StuffInfoBean: its tel, firstName and nickname.
 * setStuffInfo stores the bean and marks bit 0x1, invalidateAll marks 0x2, and each of them
 * requests a rebind. executeBindings clears the flags under the lock and, if either bit was set,
 * reads the three getters and writes the results to the views. The bean is not observed, so
 * changes made inside it appear only after setStuffInfo or invalidateAll is called again.
 */
package com.belrivan.corp.pear.databinding;

import com.belrivan.corp.pear.R;
import android.view.View;

import com.belrivan.corp.pear.bean.StuffInfoBean;

public class ItemContactFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id rather than by binding tag and are stored at array
     * slots 4 to 6; they have no binding expressions and keep their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.user_head_image_item_contact_fragment, 4);
        sViewsWithIds.put(R.id.positions_icon_item_contact_fragment, 5);
        sViewsWithIds.put(R.id.line_item_contact_fragment, 6);
    }
    /**
     * May be null; all three text views then receive null.
     */
    private StuffInfoBean stuffInfo;

    public final android.widget.ImageView iconImage;

    /**
     * Bits: 0x1 marks a new stuffInfo and 0x2 a full refresh; the field holds -1 until the
     * constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;

    public final android.widget.LinearLayout contentLayout;

    public final android.widget.RelativeLayout rootLayout;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView detailText;

    public final com.belrivan.corp.pear.widget.UserHeadImageView headImage;

    public final android.widget.TextView titleText;

    public ItemContactFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No local observable slots, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, the three bound text views at 1 to 3, and the id-mapped
        // views at 4 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.iconImage = (android.widget.ImageView) bindings[6];
        this.contentLayout = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[1];
        this.detailText.setTag(null);
        this.headImage = (com.belrivan.corp.pear.widget.UserHeadImageView) bindings[4];
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public static ItemContactFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this exact tag, including one with no tag, throws instead of being bound.
        if (!"layout/item_contact_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContactFragmentBinding(bindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is ever registered here.
        return false;
    }

    public void setStuffInfo(StuffInfoBean StuffInfo) {
        this.stuffInfo = StuffInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 14 matches the only id that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // A value for id 14 that is not a StuffInfoBean throws ClassCastException; other ids are
        // refused with false.
        switch(variableId) {
            case 14 :
                setStuffInfo((StuffInfoBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take-and-clear under the lock, so a setStuffInfo call racing with this pass sets a fresh
        // bit and causes another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stuffInfoFirstName = null;
        com.belrivan.corp.pear.bean.StuffInfoBean stuffInfo = this.stuffInfo;
        java.lang.String stuffInfoNickname = null;
        java.lang.String stuffInfoTel = null;

        // 0x3 covers both a new bean and a full refresh, so either one rereads all three fields.
        if ((dirtyFlags & 0x3L) != 0) {
                if (stuffInfo != null) {
                    // read stuffInfo.firstName
                    stuffInfoFirstName = stuffInfo.getFirstName();
                    // read stuffInfo.nickname
                    stuffInfoNickname = stuffInfo.getNickname();
                    // read stuffInfo.tel
                    stuffInfoTel = stuffInfo.getTel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Mapping: tel goes to subtitleText, firstName to detailText and nickname to
            // titleText; the null strings that come from a null bean are passed on unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, stuffInfoTel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, stuffInfoFirstName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stuffInfoNickname);
        }
    }
}
