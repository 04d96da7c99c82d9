// Stand-in for Google Play services App Indexing (play-services-appindexing 8.4.0), which no registry
// serves. API is a real Api for the served GoogleApiClient (play-services 8.4.0, whose Api constructor
// takes its obfuscated client builder): its client connects at once and needs neither sign-in nor the
// Google Play services app. AppIndexApi reports nothing (Google's service) and answers success.
package com.google.android.gms.appindexing;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.common.internal.zzp;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class AppIndex {
    private static final Api.zzc<IndexClient> CLIENT_KEY = new Api.zzc<IndexClient>();

    private static final Api.zza<IndexClient, Api.ApiOptions.NoOptions> CLIENT_BUILDER =
            new Api.zza<IndexClient, Api.ApiOptions.NoOptions>() {
                @Override
                public IndexClient zza(Context context, Looper looper, zzf settings, Api.ApiOptions.NoOptions options,
                                       GoogleApiClient.ConnectionCallbacks callbacks,
                                       GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new IndexClient(callbacks);
                }
            };

    public static final Api<Api.ApiOptions.NoOptions> API =
            new Api<Api.ApiOptions.NoOptions>("AppIndex.API", CLIENT_BUILDER, CLIENT_KEY);

    public static final AppIndexApi AppIndexApi = new AppIndexApi() {
        @Override
        public PendingResult<Status> start(GoogleApiClient apiClient, Action action) {
            return new Done();
        }

        @Override
        public PendingResult<Status> end(GoogleApiClient apiClient, Action action) {
            return new Done();
        }
    };

    private AppIndex() {
    }

    private static final class IndexClient implements Api.zzb {
        private final GoogleApiClient.ConnectionCallbacks callbacks;
        private boolean connected;

        IndexClient(GoogleApiClient.ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void zza(GoogleApiClient.zza progress) {
            connected = true;
            progress.zza(new ConnectionResult(ConnectionResult.SUCCESS));
            if (callbacks != null) callbacks.onConnected(null);
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public void zza(zzp accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public boolean zzmE() {
            return false;
        }

        @Override
        public boolean zznb() {
            return false;
        }

        @Override
        public android.content.Intent zznc() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder zzoT() {
            return null;
        }
    }

    private static final class Done extends PendingResult<Status> {
        private final Status status = new Status(0);
        private boolean canceled;

        @Override
        public Status await() {
            return status;
        }

        @Override
        public Status await(long time, TimeUnit unit) {
            return status;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(ResultCallback<? super Status> callback) {
            // The callback runs at once, inside setResultCallback and on the caller's thread, with
            // the success status; the library's PendingResult instead posts the result to the
            // callback through a Handler, so code after setResultCallback runs before it there.
            callback.onResult(status);
        }

        @Override
        public void setResultCallback(ResultCallback<? super Status> callback, long time, TimeUnit unit) {
            callback.onResult(status);
        }
    }
}
