package app.state.snapshot;

import kotlin.jvm.functions.Function1;
import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFontScaleHandler;
import kotlin.jvm.internal.Lambda;

/**
 * A font size row's choice (SettingsItemsLambda's case 1, the only one called): the row's scale goes to the screen's
 * PersonalizeFontScaleHandler, which stores it and tells the open screens.
 */
public final class FontScaleCallbackLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public FontScaleCallbackLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object scale) {
        return ((PersonalizeFontScaleHandler) this.target).invoke(scale);
    }
}
