/*
 * Copies a downloaded package from an input stream into a file on its own thread, reporting the
 * running byte count to each listener in UpdateUtil.listeners after every chunk. When the copy
 * ends it closes both streams, tells the listeners it is complete, and asks the system to open the
 * file as an Android package so the install screen appears. An I/O failure is passed to the
 * listeners instead.
 */
package com.belrivan.corp.pear.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class DownloadWriterThread extends Thread {

    final File file;
    final InputStream inputStream;
    final Context context;

    @Override
    public void run() {
        try {

            // Counts bytes written so far, not the expected total; for example, after three full
            // 2048-byte reads it reports 6144.
            int readedFileSize = 0;
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            byte[] buf = new byte[2048];

            while (true) {
                int numread = inputStream.read(buf);
                // read returns -1 only at end of stream, so a short read of fewer bytes than the
                // buffer still continues the loop.
                if (numread == -1) {
                    break;
                }
                fileOutputStream.write(buf, 0, numread);
                readedFileSize += numread;
                for (UpdateUtil.Downloadlistener downloadlistener : UpdateUtil.listeners) {
                    downloadlistener.onDownloadProgress(readedFileSize);
                }
            }

            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();
            for (UpdateUtil.Downloadlistener downloadlistener : UpdateUtil.listeners) {
                downloadlistener.onDownloadComplete();
            }

            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            // Starting an activity from a Context that is not an Activity requires this flag.
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (file != null) {
                installIntent.setDataAndType(Uri.fromFile(file),
                        "application/vnd.android.package-archive");
                context.startActivity(installIntent);
            }

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            notifyFailed(e1);
        } catch (IOException e) {
            e.printStackTrace();
            notifyFailed(e);
        }
    }

    // the listeners change views, so they hear of the failure on the main thread, as they do from the download call
    private void notifyFailed(IOException e) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (UpdateUtil.Downloadlistener downloadlistener : UpdateUtil.listeners) {
                downloadlistener.onDownloadFailed(e);
            }
        });
    }

    DownloadWriterThread(File file, InputStream inputStream, Context context) {
        this.file = file;
        this.inputStream = inputStream;
        this.context = context;
    }
}
