/*
 * Checks for and downloads app updates through Retrofit, passing progress to a static list of
 * Downloadlistener callbacks. checkUpdate builds the update request once, then either downloads
 * straight away on network type 1 or asks the user first. downloadApk clones that request, reports
 * start, length and failure, and hands the response stream to saveToSdCard. saveToSdCard creates
 * the target file and starts a DownloadWriterThread to do the copy. startDownload is a separate
 * path that queues the system DownloadManager into the public Downloads folder and keeps only the
 * returned id.
 */
package com.belrivan.corp.pear.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.squareup.okhttp.ResponseBody;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.net.UpdateService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

import timber.log.Timber;

public class UpdateUtil {
    /**
     * Built once by checkUpdate and then used as a template that downloadApk clones, so
     * checkUpdate must run before any download.
     */
    private static Call<ResponseBody> updateCall;
    private static Call<ResponseBody> downloadCall;
    /**
     * Shared with DownloadWriterThread, which makes its progress and completion calls on its own
     * thread.
     */
    static ArrayList<Downloadlistener> listeners = new ArrayList<>();
    /**
     * Stays -1 until startDownload has enqueued a request.
     */
    public static long downloadId = -1;

    public static void startDownload(Context context, String downloadUrl) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "打打卡.apk");

        Timber.d("++++" + file.getAbsolutePath());
        if (file.exists())
            file.delete();

        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "打打卡.apk");
        downloadId = downloadManager.enqueue(request);
        Timber.d("sReference++++" + downloadId);

    }

    public static void addDownloadListener(Downloadlistener downloadlistener) {
        // Null is ignored. A listener added twice is called twice for each event, and
        // removeDownloadListener drops one entry per call.
        if (downloadlistener != null)
            listeners.add(downloadlistener);
    }

    public static boolean checkUpdate(Context context) {
        if (updateCall == null) {
            UpdateService service = AttendanceApplication.getUpdateService();
            Map<String, String> parames = new HashMap<>();
            parames.put("aId", "YOUR_APP_ID");
            parames.put("_api_key", "YOUR_API_KEY");
            parames.put("password", "YOUR_PASSWORD");
            updateCall = service.upDateApp(parames);
        }
        downloadOrConfirm(context);

        // The result is always false; the download outcome arrives only through the listeners.
        return false;
    }

    private static void downloadOrConfirm(Context context) {

        int cancas = NetworkUtil.getNetworkType(context);
        // Type 1 downloads without asking. Any other type, including no network, shows a dialog
        // and downloads only if the positive button is pressed.
        if (cancas == 1) {
            downloadApk(context);
        } else {
            new AlertDialog.Builder(context)
                    .setMessage("当前使用4G网络，是否继续更新").setTitle("注意哟")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("继续", (d, w) -> downloadApk(context))
                    .show();
        }
    }

    static void downloadApk(Context context) {
        // Each Retrofit call runs once, so every download gets a fresh clone, and any earlier
        // download call is cancelled first.
        if (downloadCall != null) {
            downloadCall.cancel();
        }
        downloadCall = updateCall.clone();
        for (Downloadlistener downloadlistener : listeners) {
            downloadlistener.onDownloadStart();
        }
        downloadCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Throwable t) {
                Log.i("onFailure", t.toString());
                for (Downloadlistener downloadlistener : listeners) {
                    downloadlistener.onDownloadFailed(t);
                }
            }

            @Override
            public void onResponse(Response<ResponseBody> response, Retrofit retrofit) {
                // A non-success response ends here, and no listener is called.
                if (response.isSuccess()) {
                    long apkSize = 0;
                    try {
                        // If the length cannot be read, listeners receive 0.
                        apkSize = response.body().contentLength();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    for (Downloadlistener downloadlistener : listeners) {
                        downloadlistener.onContentLength(apkSize);
                    }
                    try {
                        InputStream inputStream = response.body().byteStream();
                        // the writer thread closes the stream once it has read it
                        if (saveToSdCard(context, "sign.apk", inputStream) == null)
                            inputStream.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                }
            }
        });

    }

    /**
     * Returns the file in the app's external files folder after starting the writer thread. It
     * returns null when external storage is not mounted; then nothing is written and the caller
     * must close the stream. An existing file with the same name is deleted first. If
     * createNewFile fails, the writer thread still runs and FileOutputStream opens the path
     * itself.
     */
    static File saveToSdCard(Context context, String fileName, InputStream is) {
        File file = null;
        File path = null;

        Log.i("downloading", "writeToSDCard");
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            path = context.getExternalFilesDir(null);
            file = new File(path, fileName);
            if (file.exists())
                file.delete();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            for (Downloadlistener downloadlistener : listeners) {
                downloadlistener.onFileCreated();
            }
            new DownloadWriterThread(file, is, context).start();
        } else {
            Log.i("tag", "NO SDCard.");
        }
        return file;
    }

    public static void removeDownloadListener(Downloadlistener downloadlistener) {
        if (downloadlistener != null)
            listeners.remove(downloadlistener);
    }

    /**
     * Events arrive in this order: start, content length, file created, repeated progress with the
     * running byte total, then complete. A transport failure gives start followed by failed
     * instead.
     */
    public interface Downloadlistener {
        public void onDownloadStart();

        public void onFileCreated();

        public void onDownloadProgress(long readFileSize);

        public void onContentLength(long contentLenght);

        public void onDownloadFailed(Throwable e);

        public void onDownloadComplete();
    }
}
