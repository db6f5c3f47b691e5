/*
 * DiffUtil item callback for ViewItem lists. Two items are the same entry when they share a
 * runtime class and their areItemsTheSame() results are equal. Their contents match when each
 * value in the old item's getContentsCompare() pairs equals the value at the same index in the new
 * item's list. getChangePayload runs the same comparison and returns the labels of the values that
 * differ.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import net.zallerel.driver.base.ui.adapters.ViewItem;

public final class ViewItemDiffCallback<T extends ViewItem> extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        ViewItem oldViewItem = (ViewItem) oldItem;
        ViewItem newViewItem = (ViewItem) newItem;
        ArrayList changed = new ArrayList();
        List<Pair<Object, String>> contentsCompare = oldViewItem.getContentsCompare();
        List<Pair<Object, String>> otherContentsCompare = newViewItem.getContentsCompare();
        int index = 0;
        // Only the old list's length is walked: extra new pairs are ignored, and a missing new
        // pair compares as null. So old [(1,"a"),(2,"b")] against new [(1,"a")] marks "b" as
        // changed.
        for (Pair<Object, String> pair : contentsCompare) {
            int nextIndex = index + 1;
            // index goes negative only after integer overflow, which throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Pair otherPair = (Pair) CollectionsKt.getOrNull(otherContentsCompare, index);
            Object otherValue = otherPair != null ? otherPair.getFirst() : null;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(pair.getFirst(), otherValue)) {
                changed.add(pair.getSecond());
            }
            index = nextIndex;
        }
        return changed.isEmpty();
    }


    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        ViewItem oldViewItem = (ViewItem) oldItem;
        ViewItem newViewItem = (ViewItem) newItem;
        // Items of different runtime classes never match; for the same class, the
        // areItemsTheSame() results are compared with equals.
        return oldViewItem.getClass().equals(newViewItem.getClass()) && kotlin.jvm.internal.Intrinsics.areEqual(oldViewItem.areItemsTheSame(), newViewItem.areItemsTheSame());
    }

    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        ViewItem oldViewItem = (ViewItem) oldItem;
        ViewItem newViewItem = (ViewItem) newItem;
        ArrayList changed = new ArrayList();
        List<Pair<Object, String>> contentsCompare = oldViewItem.getContentsCompare();
        List<Pair<Object, String>> otherContentsCompare = newViewItem.getContentsCompare();
        int index = 0;
        for (Pair<Object, String> pair : contentsCompare) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Pair otherPair = (Pair) CollectionsKt.getOrNull(otherContentsCompare, index);
            Object otherValue = otherPair != null ? otherPair.getFirst() : null;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(pair.getFirst(), otherValue)) {
                changed.add(pair.getSecond());
            }
            index = nextIndex;
        }
        // Integer.MAX_VALUE always ends the payload, so it is never empty: one changed label "b"
        // gives ["b", 2147483647], and no changes give [2147483647].
        changed.add(Integer.MAX_VALUE);
        if (changed.size() <= 0)
            return null;
        return changed;
    }
}
