package com.belrivan.corp.pear;

import android.content.DialogInterface;

class MapActivityClosure3x2 implements DialogInterface.OnClickListener {
    final MapActivityClosure3 parent;

    MapActivityClosure3x2(MapActivityClosure3 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
