/*
 * Reacts to each new charge state by updating the driver status icon on the fragment's home status
 * binding. The icon is marked selected and its visibility follows the info's isCharging flag.
 * While the fragment's binding field is null, the call does nothing.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav.view.charge;

import kotlin.Unit;

import android.widget.ImageView;

import app.ui.binding3.AbstractHomeStatusBinding;
import extensions.ViewExtensionsKt;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ChargeIconBinder extends Lambda implements Function1 {
    public final MainNavFragment fragment;

    public ChargeIconBinder(MainNavFragment mainNavFragment) {
        super(1);
        this.fragment = mainNavFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ChargeViewModel.ChargeInfo info = (ChargeViewModel.ChargeInfo) obj;
        AbstractHomeStatusBinding abstractHomeStatusBinding = this.fragment.binding;
        if (abstractHomeStatusBinding != null) {
            ImageView imageView = abstractHomeStatusBinding.statusDriverIcon;
            // Selected state is set on every call, even when the icon is about to be hidden.
            imageView.setSelected(true);
            ViewExtensionsKt.setVisibleOrGone(imageView, info.isCharging());
        }
        return Unit.INSTANCE;
    }
}
