/*
 * Negative-button handler shared by the bind and change-device prompts; it does nothing, so
 * declining only closes the dialog, which AlertDialog does on its own after a button click.
 */
package com.belrivan.corp.pear;

import android.content.DialogInterface;

class MapActivity$CheckInCallback$DeclineListener implements DialogInterface.OnClickListener {
    final MapActivity$CheckInCallback parent;

    MapActivity$CheckInCallback$DeclineListener(MapActivity$CheckInCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
