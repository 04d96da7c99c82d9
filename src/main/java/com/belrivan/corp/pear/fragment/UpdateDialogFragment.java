/*
 * newInstance keeps the download URL and the dialog kind in the arguments, and onCreateDialog
 * reads them back to build one of two dialogs. A forced update gets a single button that starts
 * the download through onUpdateConfirmed. An optional update gets a don't-show-again checkbox plus
 * cancel and download buttons, whose clicks go to the listener set with setOnBtnClickListener.
 */
package com.belrivan.corp.pear.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;

import com.belrivan.corp.pear.util.UpdateUtil;

/**
 * 版本更新提示：确认下载或取消，可选择不再提示
 */
public class UpdateDialogFragment extends DialogFragment {
    public static final int KIND_OPTIONAL = 0;
    public static final int KIND_FORCED = 1;

    /**
     * When this is null, both optional buttons only close the dialog.
     */
    UpdateDialogFragment$OnBtnClickListener btnClickListener;

    public static UpdateDialogFragment newInstance(String url, int kind) {
        Bundle args = new Bundle();
        args.putString("url_path", url);
        args.putInt("kind", kind);
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnBtnClickListener(UpdateDialogFragment$OnBtnClickListener listener) {
        btnClickListener = listener;
    }

    public void onUpdateConfirmed(DialogInterface dialog, int which) {
        UpdateUtil.startDownload(getActivity(), getArguments().getString("url_path"));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only KIND_FORCED counts as forced, so 0 or any other value gives the optional dialog. A
        // forced dialog is not cancelable: neither back nor an outside tap dismisses it.
        boolean forced = getArguments().getInt("kind") == KIND_FORCED;
        setCancelable(!forced);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle("发现新版本")
                .setMessage("是否下载新版本？");
        if (forced) {
            return builder.setPositiveButton("确定", new UpdateDialogFragment$ForcedUpdateConfirmListener(this)).create();
        }
        CheckBox noMore = new CheckBox(getActivity());
        noMore.setText("不再提示");
        noMore.setOnCheckedChangeListener(new UpdateDialogFragment$DontShowAgainListener(this));
        return builder.setView(noMore)
                .setNegativeButton("取消", new UpdateDialogFragment$CancelButtonListener(this))
                .setPositiveButton("下载", new UpdateDialogFragment$DownloadButtonListener(this))
                .create();
    }
}
