package app.income;

import kotlin.Unit;

import android.content.DialogInterface;

import app.channel.ChannelOwner;

public final class IncomeDismissListener implements DialogInterface.OnDismissListener {
    public final ChannelOwner viewModel;

    public IncomeDismissListener(ChannelOwner channelOwner) {
        this.viewModel = channelOwner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Every dismissal, however it happens, sends one Unit event to the channel.
        this.viewModel.send(Unit.INSTANCE);
    }
}
