/*
 * Marker interface with no methods; ObservableRecyclerView only stores an instance.
 */
package com.prolificinteractive.materialcalendarview;

public interface OnScrollChangedListener {
}
