/*
 * Forwards edits from one EditableTextView to the fragment's nickname update. It passes the view
 * itself so the fragment can call syncTextView on it once the server accepts the name.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.widget.EditableTextView;
import com.belrivan.corp.pear.widget.EditableTextView.OnTextChangeListener;

class PersonCenterInfoFragment$MyViewPagerAdapter$NickNameChangeListener implements OnTextChangeListener {
    final PersonCenterInfoFragment$MyViewPagerAdapter adapter;

    PersonCenterInfoFragment$MyViewPagerAdapter$NickNameChangeListener(final PersonCenterInfoFragment$MyViewPagerAdapter adapter, final EditableTextView editableTextView) {
        this.adapter = adapter;
        this.editableTextView = editableTextView;
    }

    @Override
    public void onTextChanged(final String s) {
        // Reaches the fragment through the adapter's parentFragment field.
        this.adapter.parentFragment.updateNickName(this.editableTextView, s);
    }

    final EditableTextView editableTextView;
}
