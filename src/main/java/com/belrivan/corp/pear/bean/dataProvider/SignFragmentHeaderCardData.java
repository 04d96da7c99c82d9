/*
 * Observable card item. Besides the id, view type and selected flag of the base contract, it holds
 * a title, and setTitle notifies any registered data-binding callbacks so bound views refresh.
 * Callback registration is synchronized and creates the registry on first use.
 */
package com.belrivan.corp.pear.bean.dataProvider;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

public class SignFragmentHeaderCardData extends BaseAbstractDataProvider.BaseAbstractData implements Observable {
    private final int viewType;
    private final long id;
    private boolean selected;
    private String title;
    /**
     * Stays null until a callback is added, and until then setTitle skips notifying; transient
     * keeps it out of serialization.
     */
    private transient PropertyChangeRegistry callbacks;

    public SignFragmentHeaderCardData(int viewType, long id, boolean selected) {
        this.viewType = viewType;
        this.id = id;
        this.selected = selected;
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
        // Selection is not observable: changing it notifies no callbacks.
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (callbacks != null) {
            // binding id of the title property
            callbacks.notifyCallbacks(this, 16, null);
        }
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks == null) {
            callbacks = new PropertyChangeRegistry();
        }
        callbacks.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }
}
