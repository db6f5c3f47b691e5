package net.zallerel.driver.app.ui.trip.fragment.view;

import al.q_2;
import al.w_2;

import el.d_2;

import gl.e_2;
import gl.i_2;

import io.f0_2;

import net.zallerel.driver.app.ui.trip.fragment.adapter.NoteTripViewItem;
import net.zallerel.driver.base.ui.view.ShowMoreTextView;

import nl.p_2;

@e_2(c = "net.zallerel.driver.app.ui.trip.fragment.view.BodyTripView$setupRecyclerViewShort$noteTripAdapter$1$1", f = "BodyTripView.kt", l = {}, m = "invokeSuspend")
public final class NoteTextUpdateContinuation extends i_2 implements p_2 {
    public final NoteTripViewItem $item;
    public final ShowMoreTextView $tvNote;

    public NoteTextUpdateContinuation(ShowMoreTextView showMoreTextView, NoteTripViewItem noteTripViewItem, d_2<? super NoteTextUpdateContinuation> continuation) {
        super(2, (d_2) continuation);
        this.$tvNote = showMoreTextView;
        this.$item = noteTripViewItem;
    }

    @Override
    public final Object B(Object scope, Object continuation) {
        f0_2 coroutineScope = (f0_2) scope;
        return ((NoteTextUpdateContinuation) b((d_2) continuation, coroutineScope)).i(w_2.a);
    }

    @Override
    public final d_2 b(d_2 $completion, Object value) {
        // Each run gets a fresh copy bound to the same view and item.
        return new NoteTextUpdateContinuation(this.$tvNote, this.$item, $completion);
    }

    @Override
    public final Object i(Object $result) {
        q_2.b($result);
        ShowMoreTextView showMoreTextView = this.$tvNote;
        // When collapsing is supported, each tap flips the line limit. Integer.MAX_VALUE becomes
        // 1, and any other limit, such as 1 or 3, becomes Integer.MAX_VALUE.
        if (showMoreTextView.supportCollapse) {
            showMoreTextView.setShowingLine(showMoreTextView.getMaxLines() == Integer.MAX_VALUE ? 1 : Integer.MAX_VALUE);
        }
        // The note text is set again after every tap, even when the line limit did not change.
        this.$tvNote.setText(this.$item.getNoteText());
        return w_2.a;
    }
}
