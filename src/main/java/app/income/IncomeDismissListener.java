/*
 * Dismiss listener that offers Unit to a producer channel each time the dialog closes; offer never
 * suspends, so a channel that cannot take the element at once does not receive it.
 */
package app.income;

import kotlin.Unit;

import android.content.DialogInterface;

import kotlinx.coroutines.channels.ProducerScope;

public final class IncomeDismissListener implements DialogInterface.OnDismissListener {
    public final ProducerScope viewModel;

    public IncomeDismissListener(ProducerScope channelOwner) {
        this.viewModel = channelOwner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.viewModel.offer(Unit.INSTANCE);
    }
}
