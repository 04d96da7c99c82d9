/*
 * Decides from the user's role whether rows show their action buttons.
 */
package com.belrivan.corp.pear.adapter;

public interface DepartmentShowListAdapter$ShowOptions {
    boolean canShowPosition(int i);
}
