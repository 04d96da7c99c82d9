// Stand-in for Google Play services App Indexing (play-services-appindexing 8.4.0), which no registry serves:
// reporting actions. The index is Google's service, so nothing is sent: each report completes at once
// with a success Status.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface AppIndexApi {
    PendingResult<Status> start(GoogleApiClient apiClient, Action action);

    PendingResult<Status> end(GoogleApiClient apiClient, Action action);
}
