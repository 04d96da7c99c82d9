/*
 * Binds a SignFragmentBlankData object to a four-view layout, showing or hiding a content frame, a
 * loading view and a text view according to two ObservableBoolean fields of that object. setData
 * and invalidateAll record dirty bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object's lock, then applies only the visibility groups
 * those bits touch. While bound, the two observables are registered as local fields 0 and 1, so a
 * change to either one comes back through onFieldChange, sets its own bit and triggers another
 * pass without a new setData call.
 */
package com.belrivan.corp.pear.databinding;

import android.view.View;
import android.widget.TextView;

import com.belrivan.corp.pear.bean.dataProvider.SignFragmentBlankData;
import com.belrivan.corp.pear.view.MaterialLoadingView;

public class ItemCheckinTailBinding extends android.databinding.ViewDataBinding {

    /**
     * With both of these null, mapBindings locates every view only through its binding tag.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Latest object passed to setData; it may be null, and then both flags read as false.
     */
    private SignFragmentBlankData data;

    private final android.widget.FrameLayout rootFrame;

    /**
     * Bit set of pending work: 0x1 and 0x2 mark changes in local observables 0 and 1, 0x4 a new
     * data object, and 0x8 a full refresh. It starts at -1 (every bit set), but the constructor's
     * invalidateAll overwrites it with 0x8.
     */
    private long dirtyFlags = -1;

    private final android.widget.FrameLayout contentFrame;

    private final MaterialLoadingView loadingView;

    private final TextView emptyText;

    public ItemCheckinTailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of local observable slots that updateRegistration(0, ...) and
        // updateRegistration(1, ...) fill later.
        super(bindingComponent, root, 2);
        // Returns an array of 4 views indexed by their binding positions; index 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Each bound view's tag is cleared once it has been looked up, so the binding marker does
        // not stay on the view.
        this.rootFrame.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.loadingView = (com.belrivan.corp.pear.view.MaterialLoadingView) bindings[2];
        this.loadingView.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[3];
        this.emptyText.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Forces the first executeBindings to refresh every view even before setData is called;
        // with no data, all three visibilities take their false branch.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them: 0x8 alone is enough, because both
                // masks 0xd and 0xe include it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any flag-setting call until the next executeBindings, which resets the
            // field to 0.
            return dirtyFlags != 0;
        }
    }

    public static ItemCheckinTailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; a missing (null) or different tag throws
        // rather than binding the wrong layout.
        if (!"layout/item_checkin_tail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCheckinTailBinding(bindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the observable read from data.expandedFlag and slot 1 the one read from
        // data.selectedFlag, as registered in executeBindings; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEmptyFlag((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingFlag(android.databinding.ObservableBoolean LoadingFlag, int fieldId) {
        // Only fieldId 0 marks the slot dirty; other field ids return false, so the base class
        // schedules no rebind for them.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is inside mask 0xd, so only the content-frame visibility is
                        // recomputed.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyFlag(android.databinding.ObservableBoolean EmptyFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is inside mask 0xe, so only the loading view and the text view
                        // are refreshed.
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setData(SignFragmentBlankData Data) {
        // Assigned outside the lock; executeBindings copies this field into a local once per pass.
        this.data = Data;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new data object refreshes all three views and
            // re-registers both observables.
            dirtyFlags |= 0x4L;
        }
        // Notifies listeners of variable id 15, the same id that setVariable accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 15 is accepted: a value of another type throws ClassCastException, and any other
        // id returns false without changing anything.
        switch(variableId) {
            case 15 :
                setData((SignFragmentBlankData) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the flags under the lock means bits set by another thread
        // during this pass survive for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableBoolean EmptyFlag = null;
        android.databinding.ObservableBoolean LoadingFlag = null;
        com.belrivan.corp.pear.bean.dataProvider.SignFragmentBlankData data = this.data;
        int dataExpandedFlagViewVISIBLEViewGONE = 0;
        boolean dataExpandedFlag = false;
        boolean dataSelectedFlag = false;
        int dataSelectedFlagViewGONEViewVISIBLE = 0;
        int dataSelectedFlagViewVISIBLEViewGONE = 0;

        // Both groups below are skipped when none of the four change bits is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x1 | 0x4 | 0x8: the expandedFlag observable changed, the data was replaced,
            // or a full refresh was requested.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (data != null) {
                        // read data.expandedFlag
                        EmptyFlag = data.expandedFlag;
                    }
                    // Re-registers slot 0 on the current observable so that later changes to it
                    // reach onFieldChange; passing null when data is null leaves the slot without
                    // a listener.
                    updateRegistration(0, EmptyFlag);
    
                    if (EmptyFlag != null) {
                        // read data.expandedFlag.get()
                        dataExpandedFlag = EmptyFlag.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(dataExpandedFlag) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                    // read data.expandedFlag.get() ? View.VISIBLE : View.GONE
                    dataExpandedFlagViewVISIBLEViewGONE = ((dataExpandedFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe = 0x2 | 0x4 | 0x8: the selectedFlag observable changed, the data was replaced,
            // or a full refresh was requested.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (data != null) {
                        // read data.selectedFlag
                        LoadingFlag = data.selectedFlag;
                    }
                    // Slot 1 follows data.selectedFlag in the same way that slot 0 follows
                    // expandedFlag.
                    updateRegistration(1, LoadingFlag);
    
                    if (LoadingFlag != null) {
                        // read data.selectedFlag.get()
                        dataSelectedFlag = LoadingFlag.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(dataSelectedFlag) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                    }
                }
                    // read data.selectedFlag.get() ? View.GONE : View.VISIBLE
                    dataSelectedFlagViewGONEViewVISIBLE = ((dataSelectedFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read data.selectedFlag.get() ? View.VISIBLE : View.GONE
                    dataSelectedFlagViewVISIBLEViewGONE = ((dataSelectedFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: expandedFlag true gives VISIBLE for the content frame; a null data object or a
        // null flag leaves dataExpandedFlag false and hides the frame with GONE.
        if ((dirtyFlags & 0xdL) != 0) {
            this.contentFrame.setVisibility(dataExpandedFlagViewVISIBLEViewGONE);
        }
        // These two views always show opposite states: selectedFlag true shows loadingView and
        // removes emptyText, and false, including null data, does the reverse.
        if ((dirtyFlags & 0xeL) != 0) {
            this.loadingView.setVisibility(dataSelectedFlagViewVISIBLEViewGONE);
            this.emptyText.setVisibility(dataSelectedFlagViewGONEViewVISIBLE);
        }
    }
}
