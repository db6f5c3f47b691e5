package net.zallerel.driver.app.ui.trip.fragment.view;

import al.w_2;

import androidx.compose.foundation.lazy.layout.r0_2;

import io.f_2;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.adapter.NoteTripViewItem;
import net.zallerel.driver.base.ui.view.ShowMoreTextView;

import nl.p_2;

import ol.k_2;
import ol.m_2;

/**
 * Handles a tap on a note by launching NoteTextUpdateContinuation instead of changing the view
 * inline.
 */
public final class NoteTextLaunchHandler extends m_2 implements p_2 {
    public final TripFragment $this_with;

    public NoteTextLaunchHandler(TripFragment tripFragment) {
        super(2);
        this.$this_with = tripFragment;
    }

    @Override
    public final Object B(Object viewObject, Object itemObject) {
        ShowMoreTextView tvNote = (ShowMoreTextView) viewObject;
        NoteTripViewItem item = (NoteTripViewItem) itemObject;
        k_2.g("tvNote", tvNote);
        k_2.g("item", item);
        // Each tap starts its own coroutine with this view and item. Nothing here waits for or
        // cancels an earlier one.
        f_2.c(r0_2.f(this.$this_with.q()), null, null, new NoteTextUpdateContinuation(tvNote, item, null), 3);
        return w_2.a;
    }
}
