/*
 * Relays edits from one editable field to the activity. The activity saves the new text as the
 * user name and, on success, syncs the same view it was given.
 */
package com.belrivan.corp.pear;

import com.belrivan.corp.pear.widget.EditableTextView;

class PersonalCenterActivity$MyViewPagerAdapter$UserNameChangeListener implements EditableTextView.OnTextChangeListener {
    final PersonalCenterActivity$MyViewPagerAdapter adapter;
    final EditableTextView view;

    PersonalCenterActivity$MyViewPagerAdapter$UserNameChangeListener(PersonalCenterActivity$MyViewPagerAdapter adapter, EditableTextView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onTextChanged(String s) {
        adapter.activity.updateUserName(view, s);
    }
}
