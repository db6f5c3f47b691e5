/*
 * Disconnects the measurement service client when its delayed timeout fires, after checking the
 * client's thread.
 */
package app.measurement;

public final class InactivityDisconnectTask extends DelayedTask {

    public final MeasurementServiceClient client;

    public InactivityDisconnectTask(MeasurementServiceClient client, MeasurementRuntime runtime) {
        super(runtime);
        this.client = client;
    }

    @Override
    public final void onTimeout() {
        MeasurementServiceClient client = this.client;
        client.checkThread();
        // Skipping a client that is already disconnected means a late or repeated timeout does
        // nothing.
        if (client.isConnected()) {
            client.getLogger().debug.log("Inactivity, disconnecting from the service");
            client.disconnect();
        }
    }
}
