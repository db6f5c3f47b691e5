/*
 * When invoked, animates the held view's scale to 1.0 with a completion callback that does
 * nothing.
 */
package app.navigation2;

import kotlin.Unit;

import android.view.View;

import app.ui4.ViewExtensionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewFadeInAction extends Lambda implements Function0 {

    public final View view;

    public ViewFadeInAction(View targetView) {
        super(0);
        this.view = targetView;
    }

    @Override
    public final Object invoke() {
        ViewExtensionsKt.animateScale(view, 1.0f, () -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
