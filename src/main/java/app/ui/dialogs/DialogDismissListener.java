/*
 * Reports each dialog dismissal by offering Unit to the given ProducerScope; the offer's boolean
 * result is ignored, so a rejected offer is simply lost.
 */
package app.ui.dialogs;

import kotlin.Unit;

import android.content.DialogInterface;

import kotlinx.coroutines.channels.ProducerScope;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ProducerScope channelOwner;

    public DialogDismissListener(ProducerScope channelOwner) {
        this.channelOwner = channelOwner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Unit unit = Unit.INSTANCE;
        channelOwner.offer(unit);
    }
}
