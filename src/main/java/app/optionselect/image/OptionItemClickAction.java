/*
 * Click handler for the option-select list. It drops taps that come too close together, then asks
 * for the permissions the chosen item needs. The item with id ID_TAKE_PHOTO requests camera
 * permissions in take-photo mode. Every other item requests storage permissions in picker mode.
 * CameraPermissionCallback acts on the answer. The time of the last accepted click lives in a
 * LongRef, so every handler built with the same holder shares one debounce window.
 */
package app.optionselect.image;

import kotlin.Unit;

import android.os.SystemClock;
import android.view.View;

import com.permissionx.guolindev.PermissionX;

import kotlin.collections.ArraysKt;

import net.zallerel.driver.app.ui.main.fragment.update_profile.option_select_image.adaptes.OptionSelectViewItem;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.trip.items.PermissionConstants;
import kotlin.jvm.internal.Intrinsics;

public final class OptionItemClickAction extends Lambda implements Function2 {
    /**
     * Elapsed-realtime milliseconds of the last accepted click. The object is supplied by the
     * caller, so its owner decides which handlers share it.
     */
    public final Ref.LongRef lastClickHolder;
    public final OptionSelectImageFragment fragment;

    public OptionItemClickAction(Ref.LongRef updateDispatchUseCase, OptionSelectImageFragment optionSelectImageFragment) {
        super(2);
        this.lastClickHolder = updateDispatchUseCase;
        this.fragment = optionSelectImageFragment;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        OptionSelectViewItem optionSelectViewItem = (OptionSelectViewItem) obj2;
        Intrinsics.checkNotNullParameter((View) obj, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(optionSelectViewItem, "item");
        // Ignore clicks that come within 900 ms of the previous one
        if (SystemClock.elapsedRealtime() - this.lastClickHolder.element >= 900) {
            long jElapsedRealtime = SystemClock.elapsedRealtime();
            Ref.LongRef updateDispatchUseCase = this.lastClickHolder;
            // The stamp is set before the permission request, so taps that arrive while the
            // request is shown are also held back for 900 ms.
            updateDispatchUseCase.element = jElapsedRealtime;
            boolean zAreEqual = Intrinsics.areEqual(optionSelectViewItem.getId(), "ID_TAKE_PHOTO");
            OptionSelectImageFragment.Companion companion = OptionSelectImageFragment.Companion;
            OptionSelectImageFragment optionSelectImageFragment = this.fragment;
            optionSelectImageFragment.getClass();
            // One flag chooses both the permission set and the callback's mode, which keeps the
            // two consistent.
            String[] strArr = zAreEqual ? PermissionConstants.CAMERA_PERMISSIONS : PermissionConstants.STORAGE_PERMISSIONS;
            PermissionX.init(optionSelectImageFragment).permissions(ArraysKt.toList(strArr)).request(new CameraPermissionCallback(optionSelectImageFragment, strArr, zAreEqual));
        }
        return Unit.INSTANCE;
    }
}
