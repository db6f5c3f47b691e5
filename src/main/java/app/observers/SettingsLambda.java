/*
 * A no-argument function whose switchId picks one of three jobs. It can fetch the activity's
 * default view model factory for the trip fragment, group an IndexedList's entries into an
 * IndexedMap, or handle leaving the personalize screen. The grouping case fills an array map by
 * hand: find gives a slot for a present key or its bitwise complement for an absent one, and a key
 * seen more than once collects its entries into a list.
 */
package app.observers;

import app.deeplink4.NavigationViewKt;

import app.ui.dialog.ConfirmVerticalDialogFragment;

import app.util.collections.ListFactory;

import app.util.indexed.IndexKey;
import app.util.indexed.IndexedList;
import app.util.indexed.IndexedMap;
import app.util.indexed.IndexedValue;

import app.util.map.ArrayMapBuilder;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsLambda extends Lambda implements Function0 {
    public final int switchId;
    public final Object capturedRef;

    public SettingsLambda(int switchId, Object capturedRef) {
        super(0);
        this.switchId = switchId;
        this.capturedRef = capturedRef;
    }

    @Override
    public final Object invoke() {
        switch (switchId) {
            case 0:
                ViewModelProvider.Factory result = ((TripFragment) capturedRef).requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(result, "requireActivity().defaultViewModelProviderFactory");
                return result;

            case 1:
                IndexedList indexedList = (IndexedList) capturedRef;
                ArrayMapBuilder builder = new ArrayMapBuilder(indexedList.entries.size());
                ArrayList entries = indexedList.entries;
                int count = entries.size();
                for (int i = 0; i < count; i++) {
                    IndexedValue entry = (IndexedValue) entries.get(i);
                    Object value = entry;

                    Object indexKey;
                    Object entryKey = entry.key;
                    int idx = entry.index;
                    // Entries with a key are grouped under IndexKey(index, key), and entries
                    // without one use the boxed index alone.
                    if (entryKey != null) {
                        indexKey = new IndexKey(idx, entry.key);
                    } else {
                        indexKey = idx;
                    }

                    // find is called once per entry, so the grouping is a single pass over
                    // entries.
                    int slot = builder.find(indexKey);

                    boolean insertNew;
                    if (slot < 0) {
                        insertNew = true;
                    } else {
                        insertNew = false;
                    }

                    Object existing;
                    if (insertNew) {
                        existing = null;
                    } else {
                        existing = builder.values[slot];
                    }

                    // On a repeated key the stored value is merged. A mutable list already stored
                    // gets the new entry appended; otherwise the single earlier entry and the new
                    // one become a list. For example, entries e1 and e2 with the same key leave
                    // first e1, then a list of e1 and e2.
                    if (existing != null) {
                        Object toStore;
                        if (TypeIntrinsics.isMutableList(existing)) {
                            List list = TypeIntrinsics.asMutableList(existing);
                            list.add(value);
                            toStore = list;
                        } else {
                            toStore = ListFactory.of(existing, value);
                        }
                        value = toStore;
                    }

                    if (insertNew) {
                        // A negative slot is the complement of the insertion position, so ~slot
                        // recovers it; for example, slot -3 means writing at index 2.
                        int insertIndex = ~slot;
                        builder.keys[insertIndex] = indexKey;
                        builder.values[insertIndex] = value;
                    } else {
                        builder.values[slot] = value;
                    }
                }
                return new IndexedMap(builder);

            default:
                PersonalizeFragment fragment = (PersonalizeFragment) capturedRef;
                // If the font scale and the personalize flag both still match the saved prefs, the
                // home deep link is sent with KEY_IS_FONT_CHANGED false. Any difference instead
                // shows a confirmation dialog.
                if (fragment.fontScale == fragment.getAuthSharedPrefs().getFontConfiguration()
                        && fragment.personalizeEnabled == fragment.getAuthSharedPrefs().isMapStyle()) {
                    NavigationViewKt.sendDeeplinkWithParams("exampledriver://home", new Pair("KEY_IS_FONT_CHANGED", Boolean.FALSE));
                } else {
                    // Each popup string is read from the current language map and falls back to an
                    // empty string when the map or the key is missing.
                    Map translations = (Map) fragment.getHomeViewModel().getListLanguageLive().getValue();
                    String title = translations != null ? (String) translations.get("save_settings_popup_title") : null;
                    String title2 = title != null ? title : "";
                    Map translations2 = (Map) fragment.getHomeViewModel().getListLanguageLive().getValue();
                    String message = translations2 != null ? (String) translations2.get("save_settings_popup_des") : null;
                    String message2 = message != null ? message : "";
                    Map translations3 = (Map) fragment.getHomeViewModel().getListLanguageLive().getValue();
                    String confirmLabel = translations3 != null ? (String) translations3.get("save_settings_confirm_btn") : null;
                    String confirmLabel2 = confirmLabel != null ? confirmLabel : "";
                    Map translations4 = (Map) fragment.getHomeViewModel().getListLanguageLive().getValue();
                    String dismissLabel = translations4 != null ? (String) translations4.get("save_settings_unsave_btn") : null;
                    String dismissLabel2 = dismissLabel != null ? dismissLabel : "";
                    // Both the key argument and the fragment manager tag are
                    // KEY_CONFIRM_MAP_CHANGE.
                    ConfirmVerticalDialogFragment.ConfirmVerticalDialogArgs.INSTANCE.newInstance(false, "KEY_CONFIRM_MAP_CHANGE", "", null, title2, message2, dismissLabel2, confirmLabel2, (String) null, (String) null, false).show(fragment.getParentFragmentManager(), "KEY_CONFIRM_MAP_CHANGE");
                }
                return Unit.INSTANCE;
        }
    }
}
