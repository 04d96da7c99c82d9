/*
 * Opens the downloaded update for installing when the system reports a finished download whose id
 * matches UpdateUtil.downloadId, then tells in-process listeners the update is done; downloads
 * with any other id are ignored.
 */
package com.belrivan.corp.pear.broadcastreceiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.belrivan.corp.pear.util.UpdateUtil;

import java.io.File;

public class UpdateCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // A missing id yields -1, which matches only if downloadId also holds -1.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        if (UpdateUtil.downloadId == id) {
            Intent it = new Intent(Intent.ACTION_VIEW);
            Uri uri = downloadManager.getUriForDownloadedFile(id);
            // a failed download has no file to install
            if (uri == null) {
                return;
            }
            it.setDataAndType(uri, "application/vnd.android.package-archive");
            // A receiver's context is not an activity, so NEW_TASK is required to start one; the
            // read grant lets the handling app open the file URI.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(it);

            new File(uri.getPath());
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.belrivan.corp.pear.app_update_done"));
        }
    }
}
