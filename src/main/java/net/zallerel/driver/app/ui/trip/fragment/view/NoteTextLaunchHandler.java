/*
 * Tap callback for the trip note row: it launches a coroutine on the fragment's view-lifecycle
 * scope, and that coroutine toggles the note's expanded state and sets its text again.
 */
package net.zallerel.driver.app.ui.trip.fragment.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.adapter.NoteTripViewItem;
import net.zallerel.driver.base.ui.view.ShowMoreTextView;
import kotlin.jvm.internal.Intrinsics;



public final class NoteTextLaunchHandler extends Lambda implements Function2 {
    public final TripFragment $this_with;

    public NoteTextLaunchHandler(TripFragment tripFragment) {
        super(2);
        this.$this_with = tripFragment;
    }

    @Override
    public final Object invoke(Object viewObject, Object itemObject) {
        ShowMoreTextView tvNote = (ShowMoreTextView) viewObject;
        NoteTripViewItem item = (NoteTripViewItem) itemObject;
        Intrinsics.checkNotNullParameter(tvNote, "tvNote");
        Intrinsics.checkNotNullParameter(item, "item");
        // Because the coroutine is tied to the view lifecycle, it is cancelled if the view is
        // destroyed; getViewLifecycleOwner throws if the fragment currently has no view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.$this_with.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NoteTextUpdateContinuation(tvNote, item, null));
        return Unit.INSTANCE;
    }
}
