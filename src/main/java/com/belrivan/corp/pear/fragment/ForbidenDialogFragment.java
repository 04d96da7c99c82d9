/*
 * Shows a title and a message with no buttons; setCancelable(false) in onCreate stops back presses
 * and outside taps from dismissing it.
 */
package com.belrivan.corp.pear.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 强制升级开始下载后显示，不能关闭，应用在新版本安装前不能再使用
 */
public class ForbidenDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("正在下载新版本，下载完成后请安装").create();
    }
}
