/*
 * Base list holder for recycler data. It keeps an ordered list of items, each able to report an
 * id, a view type and a selected flag, with index-based get, insert and remove.
 */
package com.belrivan.corp.pear.bean.dataProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAbstractDataProvider {

    public static abstract class BaseAbstractData {
        public abstract long getItemId();

        public abstract int getViewType();

        public abstract boolean isSelected();

        public abstract void setSelected(boolean selected);
    }

    /**
     * Public and mutable, so subclasses edit it directly; indexes follow ArrayList rules.
     */
    public List<BaseAbstractData> items = new ArrayList<>();

    public int size() {
        return items.size();
    }

    public BaseAbstractData getItem(int index) {
        return items.get(index);
    }

    public void insertItem(int index, BaseAbstractData item) {
        items.add(index, item);
    }

    public void removeItem(int index) {
        items.remove(index);
    }
}
