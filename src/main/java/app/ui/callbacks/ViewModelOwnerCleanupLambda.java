/*
 * On each e() call, supplies a value chosen by caseId. Case 0 returns the default
 * ViewModelProvider.Factory of a lazily resolved store owner. It falls back to the TripFragment's
 * own default factory when that owner does not implement HasDefaultViewModelProviderFactory or
 * yields none. Any other caseId walks a packed slot table held by target and passes each occupied
 * element to p on the extra object.
 */
package app.ui.callbacks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

public final class ViewModelOwnerCleanupLambda extends ol.m_2 implements nl.a_2 {
    public final int caseId;
    public final Object target;
    /**
     * In case 0 this holds the lazy owner; in the other branch it receives each element. Its
     * expected type therefore depends on caseId.
     */
    public final Object extra;

    public ViewModelOwnerCleanupLambda(Object obj, int i, Object obj2) {
        super(0);
        this.caseId = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object e() {
        switch (this.caseId) {
            case 0: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((al.i_2) this.extra).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
                // The fragment's factory is used whenever the owner yields null, for example when
                // the owner is only a ViewModelStoreOwner.
                return defaultViewModelProviderFactory == null ? ((TripFragment) this.target).getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
            }
            default: {
                w0.o0_2 scatterSet = (w0.e0_2) this.target;
                Object[] objArr = scatterSet.b;
                long[] jArr = scatterSet.a;
                // length is the index of the last long group; with a marker array of 3 longs it is
                // 1, so groups 0 and 1 are visited.
                int length = jArr.length - 2;
                // Walks the occupied slots of the set and hands each element on.
                if (length >= 0) {
                    int i = 0;
                    while (true) {
                        long j = jArr[i];
                        if ((((~j) << 7) & j & 0x8080808080808080L) != -9187201950435737472L) {
                            // Every group except the last has 8 slots. When i equals length, ~0
                            // >>> 31 is 1, so only 7 slots are checked.
                            int i2 = 8 - (~(i - length) >>> 31);
                            for (int i3 = 0; i3 < i2; i3++) {
                                // Each long packs one marker byte per slot, read from the low byte
                                // upward by the shift below. A marker under 128 means the matching
                                // slot in the object array holds an element.
                                if ((255 & j) < 128) {
                                    // The slot index is the group number times 8 plus the position
                                    // within the group; for example, group 2, position 3 reads
                                    // element 19.
                                    Object obj = objArr[(i << 3) + i3];
                                    ((q1.i0_2) this.extra).p(obj);
                                }
                                j >>= 8;
                            }
                            // Only the shortened last group has fewer than 8 slots, so this break
                            // ends the walk there.
                            if (i2 != 8) {
                                break;
                            }
                        }
                        // Also ends the walk after the last group when its mask test skipped the
                        // slot scan.
                        if (i == length) {
                            break;
                        }
                        i++;
                    }
                }
                return al.w_2.a;
            }
        }
    }
}
