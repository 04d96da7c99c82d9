package com.belrivan.corp.pear.interfaces;

import android.content.Intent;

public interface RulesShowManager$OnMapActivityResultListener {
    void onMapActivityResult(int requestCode, int resultCode, Intent data);
}
