/*
 * List item with a fixed view type and id, plus two observable flags for data binding:
 * expandedFlag starts true and selectedFlag starts false. The plain selected field of the base
 * contract is separate from selectedFlag, and setting one does not change the other.
 */
package com.belrivan.corp.pear.bean.dataProvider;

import android.databinding.ObservableBoolean;

public class SignFragmentBlankData extends BaseAbstractDataProvider.BaseAbstractData {
    private final int viewType;
    private final long id;
    private boolean selected;
    public ObservableBoolean expandedFlag = new ObservableBoolean(true);
    public ObservableBoolean selectedFlag = new ObservableBoolean(false);

    public SignFragmentBlankData(int viewType, long id) {
        this.viewType = viewType;
        this.id = id;
    }

    @Override
    public long getItemId() {
        return id;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setExpandedFlag(ObservableBoolean expandedFlag) {
        this.expandedFlag = expandedFlag;
    }

    public void setSelectedFlag(ObservableBoolean selectedFlag) {
        this.selectedFlag = selectedFlag;
    }
}
