// Stand-in for Google Play's Install Referrer library (com.android.installreferrer), which the AppsFlyer
// SDK calls; the 1.0 that Maven Central serves lacks members the SDK calls. There is no store on this
// device: a connection reports the feature as not supported, and no referrer is ever given.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

public abstract class InstallReferrerClient {

    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;

        private InstallReferrerResponse() { }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(InstallReferrerStateListener listener);

    public abstract void endConnection();

    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            // Always returns a client that never connects, unlike the library, whose client binds
            // to the Play Store's referrer service.
            return new NoStoreClient();
        }
    }

    /** A client on a device without the store's referrer service. */
    private static final class NoStoreClient extends InstallReferrerClient {
        @Override public boolean isReady() {
            return false;
        }

        @Override public void startConnection(InstallReferrerStateListener listener) {
            // Answers FEATURE_NOT_SUPPORTED immediately and never calls
            // onInstallReferrerServiceDisconnected.
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
        }

        @Override public void endConnection() { }

        @Override public ReferrerDetails getInstallReferrer() throws RemoteException {
            throw new RemoteException("Service not connected.");
        }
    }
}
