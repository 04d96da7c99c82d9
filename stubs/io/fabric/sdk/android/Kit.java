// Stand-in for Fabric (io.fabric.sdk.android), which no registry serves: a Fabric feature
// (here only Crashlytics).
package io.fabric.sdk.android;

public abstract class Kit<Result> {
    public abstract String getIdentifier();

    public abstract String getVersion();
}
