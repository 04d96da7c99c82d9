/*
 * Callbacks for the optional update dialog's two buttons, cancel and download.
 */
package com.belrivan.corp.pear.fragment;

import android.content.DialogInterface;

public interface UpdateDialogFragment$OnBtnClickListener {
  void onCancel(DialogInterface dialog, int which);
  void onConfirm(DialogInterface dialog, int which);
}
