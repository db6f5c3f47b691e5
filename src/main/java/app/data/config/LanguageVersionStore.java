/*
 * Keeps an integer language version in SharedPreferences under one key; reads go through the
 * store's observe flow wrapped by MappedFlow, and writes go straight to the editor.
 */
package app.data.config;

import kotlin.Unit;

import android.content.SharedPreferences;

import app.prefs.PrefsStore;

import payment2.ComponentProvider;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageVersionStore implements ComponentProvider {
    public final PrefsStore prefs;

    public LanguageVersionStore(PrefsStore store) {
        Intrinsics.checkNotNullParameter(store, "sharedPrefsApi");
        this.prefs = store;
    }

    @Override
    public final MappedFlow getPaymentSource() {
        // Kind 0 makes MappedFlow wrap each collector in LanguageVersionCollector, with this store
        // as owner.
        return new MappedFlow(this.prefs.observe("LANGUAGE_VERSION"), this, 0);
    }

    @Override
    public final Unit onSelect(Integer num) {
        PrefsStore prefsStore = this.prefs;
        // Also filters out null, so a null selection writes nothing yet still returns Unit.
        if (num instanceof Integer) {
            int intValue = num.intValue();
            SharedPreferences.Editor edit = prefsStore.sharedPrefs.edit();
            edit.putInt("LANGUAGE_VERSION", intValue);
            // apply updates the in-memory prefs at once and writes to disk in the background; the
            // key matches the observed one, so collectors see the change.
            edit.apply();
        }
        return Unit.INSTANCE;
    }
}
