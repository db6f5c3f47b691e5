/*
 * Coroutine body that toggles a ShowMoreTextView between collapsed and fully expanded and then
 * sets the note item's text on it. It captures the view and the item, and create copies them into
 * a fresh instance, so invoke always runs on a new object.
 */
package net.zallerel.driver.app.ui.trip.fragment.view;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;



import net.zallerel.driver.app.ui.trip.fragment.adapter.NoteTripViewItem;
import net.zallerel.driver.base.ui.view.ShowMoreTextView;


@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.view.BodyTripView$setupRecyclerViewShort$noteTripAdapter$1$1", f = "BodyTripView.kt", l = {}, m = "invokeSuspend")
public final class NoteTextUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NoteTripViewItem $item;
    public final ShowMoreTextView $tvNote;

    public NoteTextUpdateContinuation(ShowMoreTextView showMoreTextView, NoteTripViewItem noteTripViewItem, Continuation<? super NoteTextUpdateContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$tvNote = showMoreTextView;
        this.$item = noteTripViewItem;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((NoteTextUpdateContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new NoteTextUpdateContinuation(this.$tvNote, this.$item, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed result is rethrown here before any view is touched.
        ResultKt.throwOnFailure($result);
        ShowMoreTextView showMoreTextView = this.$tvNote;
        // A view that does not support collapsing keeps its line setting and only has its text
        // set.
        if (showMoreTextView.getSupportCollapse()) {
            // Toggle rule: a max-lines value of Integer.MAX_VALUE means expanded, so the view
            // collapses to 1 line; any other value, such as 1 or 3, expands it to
            // Integer.MAX_VALUE.
            showMoreTextView.setShowingLine(showMoreTextView.getMaxLines() == Integer.MAX_VALUE ? 1 : Integer.MAX_VALUE);
        }
        this.$tvNote.setText(this.$item.getNoteText());
        return Unit.INSTANCE;
    }
}
