/*
 * Data binding for one Wi-Fi list row backed by a WifiInfoBean. It shows the SSID and a level
 * icon, sets a check box, and shows or hides a signal icon and an "existing" label. setWifiInfo or
 * setVariable(27, ...) stores the bean, sets dirty bit 0x1 and schedules a rebind; invalidateAll
 * sets bit 0x2 instead. executeBindings takes and clears the flags under the lock, reads each bean
 * getter once and turns the Boolean flags into View visibility constants. It then applies all six
 * view updates together whenever bit 0x1 or 0x2 was set.
 */
package com.belrivan.corp.pear.databinding;

public class DialogWifiesListItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.CheckBox checkBox;
    private final com.zhy.autolayout.AutoRelativeLayout itemLayout;
    private final android.widget.ImageView signalIcon;
    private final android.widget.TextView ssidText;
    private final android.widget.ImageView levelIcon;
    public final android.widget.TextView existingLabel;
    // variables
    private com.belrivan.corp.pear.bean.WifiInfoBean wifiInfo;

    public DialogWifiesListItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // sViewsWithIds is null, so all six views are located by their tags into slots 0 to 5, and
        // each tag is cleared afterwards.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkBox = (android.widget.CheckBox) bindings[5];
        this.checkBox.setTag(null);
        this.itemLayout = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.signalIcon = (android.widget.ImageView) bindings[1];
        this.signalIcon.setTag(null);
        this.ssidText = (android.widget.TextView) bindings[2];
        this.ssidText.setTag(null);
        this.levelIcon = (android.widget.ImageView) bindings[3];
        this.levelIcon.setTag(null);
        this.existingLabel = (android.widget.TextView) bindings[4];
        this.existingLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is folded into the full refresh;
                // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            // A value of another type fails the cast with a ClassCastException. Any id other than
            // 27 returns false, so the caller knows nothing was set.
            setWifiInfo((com.belrivan.corp.pear.bean.WifiInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWifiInfo(com.belrivan.corp.pear.bean.WifiInfoBean wifiInfo) {
        this.wifiInfo = wifiInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int wifiInfoCurrentWifiViewVISIBLEViewGONE = 0;
        java.lang.String wifiInfoGetSsid = null;
        com.belrivan.corp.pear.bean.WifiInfoBean wifiInfo = this.wifiInfo;
        int wifiInfoExistingViewGONEViewVISIBLE;
        java.lang.Boolean wifiInfoGetChecked;
        int wifiInfoExistingViewVISIBLEViewGONE;
        int levelDrawable;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.Boolean wifiInfoGetCurrentWifi;
            int wifiInfoGetLevel;
            java.lang.Boolean wifiInfoGetExisting;
            if (wifiInfo != null) {
                wifiInfoGetCurrentWifi = wifiInfo.getCurrentWifi();
                wifiInfoGetSsid = wifiInfo.getSsid();
                wifiInfoGetLevel = wifiInfo.getLevel();
                wifiInfoGetExisting = wifiInfo.getExisting();
                wifiInfoGetChecked = wifiInfo.getChecked();
            } else {
                wifiInfoGetExisting = null;
                wifiInfoGetCurrentWifi = null;
                wifiInfoGetSsid = null;
                wifiInfoGetChecked = null;
                wifiInfoGetLevel = 0;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (wifiInfoGetCurrentWifi != null && wifiInfoGetCurrentWifi) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (wifiInfoGetExisting != null && wifiInfoGetExisting) {
                    dirtyFlags |= 0x20;
                    dirtyFlags |= 0x80;
                } else {
                    dirtyFlags |= 0x10;
                    dirtyFlags |= 0x40;
                }
            }
            // A null currentWifi leaves the value at 0, which equals View.VISIBLE, so the signal
            // icon shows; true gives VISIBLE and false gives GONE.
            if (wifiInfoGetCurrentWifi != null) {
                wifiInfoCurrentWifiViewVISIBLEViewGONE = ((wifiInfoGetCurrentWifi) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The level is passed to ConvertUtil.getLevelDrawable, and the result is used as the
            // level icon's background resource id.
            levelDrawable = com.belrivan.corp.pear.util.ConvertUtil.getLevelDrawable(wifiInfoGetLevel);
            // existing drives two opposite visibilities. True shows the label and hides the check
            // box, and false does the reverse. Null sets both to 0 (VISIBLE), so both show.
            if (wifiInfoGetExisting != null) {
                wifiInfoExistingViewVISIBLEViewGONE = ((wifiInfoGetExisting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                wifiInfoExistingViewGONEViewVISIBLE = ((wifiInfoGetExisting) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            } else {
                wifiInfoExistingViewGONEViewVISIBLE = 0;
                wifiInfoExistingViewVISIBLEViewGONE = 0;
            }
        } else {
            wifiInfoExistingViewVISIBLEViewGONE = 0;
            wifiInfoCurrentWifiViewVISIBLEViewGONE = 0;
            wifiInfoGetChecked = null;
            levelDrawable = 0;
            wifiInfoExistingViewGONEViewVISIBLE = 0;
        }

        // Example: a bean with currentWifi true, existing false and checked null shows the signal
        // icon, hides the label, and shows the check box unchecked.
        if ((dirtyFlags & 0x3L) != 0) {
            // Checking for null before unboxing keeps a null checked value from throwing; it is
            // treated as unchecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, wifiInfoGetChecked != null && wifiInfoGetChecked);
            this.checkBox.setVisibility(wifiInfoExistingViewGONEViewVISIBLE);
            this.signalIcon.setVisibility(wifiInfoCurrentWifiViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ssidText, wifiInfoGetSsid);
            this.levelIcon.setBackgroundResource(levelDrawable);
            this.existingLabel.setVisibility(wifiInfoExistingViewVISIBLEViewGONE);
        }
    }

    public static DialogWifiesListItemBinding bind(android.view.View root, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_wifies_list_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DialogWifiesListItemBinding(bindingComponent, root);
    }
}
