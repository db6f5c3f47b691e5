/*
 * Editable setting that carries one boolean and, in applyTo, writes it into a SettingsEditor under
 * the SessionState.ENABLED key. The six-argument constructor hands every argument to EditableState
 * unchanged, and the no-argument one throws, so only the former yields instances.
 */
package app.settings;

import app.ui.input.EditableState;
import app.ui.input.InputValidator;

import c1.ValueStore;

import h3.BooleanKey;
import h3.SessionState;
import h3.SettingPersistence;
import h3.SettingsEditor;
import h3.SettingsProperties;

import nl.Function0;

import vl.PropertyRef;

public final class BooleanSettingItem extends EditableState {
    public boolean enabled;

    public BooleanSettingItem() {
        // This constructor always fails
        throw null;
    }

    public BooleanSettingItem(ValueStore store, InputValidator validator, boolean flag, String text, SettingPersistence persistence, Function0 callback) {
        super(store, validator, flag, text, persistence, callback);
    }

    @Override
    public final void applyTo(SettingsEditor settings) {
        boolean enabled = this.enabled;
        PropertyRef<Object>[] properties = SettingsProperties.PROPERTY_REFS;
        BooleanKey key = SessionState.ENABLED;
        PropertyRef<Object> property = properties[19];
        // getClass throws NullPointerException if ENABLED is null, before put runs.
        key.getClass();
        settings.put(key, enabled);
    }


}
