package mapstyle;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment;

/**
 * The map style card's choice (MapStyleItemContent's case 1, the only one called): the dark-map flag goes to the
 * card's state and to the fragment's personalizeEnabled, which the save button compares with the stored style.
 */
public final class MapStyleCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    public final Object target;
    public final int kind;
    public final Object extra;

    public MapStyleCallback(Object target, int kind, Object extra) {
        super(1);
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean dark = (Boolean) obj;
        ((MutableState) this.target).setValue(dark);
        ((PersonalizeFragment) this.extra).personalizeEnabled = dark;
        return Unit.INSTANCE;
    }
}
