package app.ui.hilt;

public final class TripDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final ko.x_2 $callback;

    public TripDismissListener(ko.x_2 channelOwner) {
        this.$callback = channelOwner;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(android.content.DialogInterface dialogInterface) {
        // Every dismiss passes Unit to $callback.t. No dialog data is forwarded.
        this.$callback.t(al.Unit.INSTANCE);
    }
}
