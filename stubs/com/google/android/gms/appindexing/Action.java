// Stand-in for Google Play services App Indexing (play-services-appindexing 8.4.0), which no registry serves:
// a user action (e.g. viewing a page) to report to Google's index.
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Action {
    public static final String TYPE_VIEW = "http://schema.org/ViewAction";

    private final String type;
    private final String name;
    private final Uri webUrl;
    private final Uri appUri;

    private Action(String type, String name, Uri webUrl, Uri appUri) {
        this.type = type;
        this.name = name;
        this.webUrl = webUrl;
        this.appUri = appUri;
    }

    public static Action newAction(String type, String objectName, Uri objectId, Uri objectAppUri) {
        return new Action(type, objectName, objectId, objectAppUri);
    }
}
