/*
 * Asks a connected ReferrerClient for install referrer details and returns them. On a
 * RemoteException it logs through the fetcher's config logger, tears down the client's connection,
 * clears the pending flag and returns null.
 */
package app.startup;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.i1_2;

import java.util.concurrent.Callable;

import referrer.ReferrerClient;

public final class InstallReferrerTask implements Callable<Object> {
    public final ReferrerHolder holder;
    public final ReferrerClient client;

    public InstallReferrerTask(ReferrerClient client, ReferrerHolder holder) {
        this.holder = holder;
        this.client = client;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ReferrerClient client = this.client;
        ReferrerHolder holder = this.holder;
        Object details;
        try {
            details = client.getInstallReferrer();
        } catch (RemoteException e) {
            ReferrerFetcher fetcher = holder.fetcher;
            i1_2 logger = fetcher.config.getLogger();
            String message = "Remote exception caused by Google Play Install Referrer library - " + e.getMessage();
            logger.f(message);
            // Close the client connection after the failure
            client.state = 3;
            // Unbinding only when a connection exists, and nulling it afterwards, stops a later
            // teardown from unbinding the same connection again.
            if (client.serviceConnection != null) {
                Log.isLoggable("InstallReferrerClient", 2);
                client.context.unbindService(client.serviceConnection);
                client.serviceConnection = null;
            }
            client.service = null;
            // Clearing installReferrerPending keeps the failed request from staying marked as
            // pending in the shared metadata.
            fetcher.metaData.installReferrerPending = false;
            details = null;
        }
        return details;
    }
}
