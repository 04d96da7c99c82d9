/*
 * Item list for the sign fragment that starts with the header passed to the constructor;
 * removeAllExceptFirst drops everything after index 0.
 */
package com.belrivan.corp.pear.bean.dataProvider;

public class SignFragmentDataProvider extends BaseAbstractDataProvider {

    public SignFragmentDataProvider(SignFragmentHeaderData headerData) {
        items.add(headerData);
    }

    public void removeAllExceptFirst() {
        // Removes from the end, so no element shifts; an empty or one-item list is left as is.
        while (items.size() > 1) {
            items.remove(items.size() - 1);
        }
    }
}
