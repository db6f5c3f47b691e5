/*
 * Animates the safety warning overlay to match each emitted pair of safety info and motion. It
 * first sets the nav include's visibility. It then builds an animator for each property that must
 * change: background dim, the translation and alpha of the top and start warning dialogs, and the
 * translation and alpha of the focus icon. The animators run together for 350 ms, and emission
 * suspends until the awaiting flow yields, so successive states animate in sequence instead of
 * overlapping.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.safety;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.Pair;
import kotlin.Unit;

import app.ui4.AwaitAnimatorEnd;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.IncludeNavBinding;
import app.ui.binding3.MainBinding;
import app.ui.binding3.WarningDialogBinding;


import java.util.ArrayList;
import java.util.Arrays;


import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import app.ui.view.ViewExtensionsKt;

public final class SafetyAnimationCollector<T> implements FlowCollector {
    public final TripFragment fragment;
    public final MainBinding binding;

    public SafetyAnimationCollector(TripFragment tripFragment, MainBinding mainBinding) {
        this.fragment = tripFragment;
        this.binding = mainBinding;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Pair pair = (Pair) value;
        // A null fragment binding skips the emission; the animated views come from the binding
        // given to the constructor.
        MainBinding binding2 = this.fragment.binding;
        if (binding2 == null) {
            return Unit.INSTANCE;
        }
        SafetyViewModel.SafetyInfo safetyInfo = (SafetyViewModel.SafetyInfo) pair.getFirst();
        SafetyMotionHolder.SafetyMotion safetyMotion = (SafetyMotionHolder.SafetyMotion) pair.getSecond();
        // One offset from the motion is applied as translationY to all three warning views, so
        // they move together.
        float f = safetyMotion.motion;
        ArrayList arrayList = new ArrayList();
        ConstraintLayout root = this.binding.includeNav.root;
        // Visibility is set immediately from isShow, before any animator is built.
        ViewExtensionsKt.setVisibleOrGone(root, safetyInfo.isShow);
        // The background dims to 0.3 alpha while shown and fades to 0 when hidden.
        float f2 = safetyInfo.isShow ? 0.3f : 0.0f;
        IncludeNavBinding includeNavBinding = this.binding.includeNav;
        // only properties whose value changes get an animator
        if (includeNavBinding.vBackground.getAlpha() != f2) {
            arrayList.add(ObjectAnimator.ofFloat(includeNavBinding.vBackground, "alpha", f2));
        }
        WarningDialogBinding warningDialogBinding = includeNavBinding.warningTop;
        if (warningDialogBinding.getRoot().getTranslationY() != f) {
            arrayList.add(ObjectAnimator.ofFloat(warningDialogBinding.getRoot(), "translationY", f));
        }
        // While shown, exactly one dialog is opaque: the top one when canShowAbove is true, the
        // start one otherwise; both go to 0 when hidden.
        float f3 = (safetyInfo.isShow && safetyMotion.canShowAbove) ? 1.0f : 0.0f;
        if (warningDialogBinding.getRoot().getAlpha() != f3) {
            arrayList.add(ObjectAnimator.ofFloat(warningDialogBinding.getRoot(), "alpha", f3));
        }
        WarningDialogBinding warningDialogBinding2 = includeNavBinding.warningStart;
        if (warningDialogBinding2.getRoot().getTranslationY() != f) {
            arrayList.add(ObjectAnimator.ofFloat(warningDialogBinding2.getRoot(), "translationY", f));
        }
        // This is the complement of f3 while shown. For example, isShow true and canShowAbove
        // false give the top dialog 0 and the start dialog 1.
        float f4 = (safetyInfo.isShow && !safetyMotion.canShowAbove) ? 1.0f : 0.0f;
        if (warningDialogBinding2.getRoot().getAlpha() != f4) {
            arrayList.add(ObjectAnimator.ofFloat(warningDialogBinding2.getRoot(), "alpha", f4));
        }
        View view = includeNavBinding.ivFocusSafetyWarning;
        if (view.getTranslationY() != f) {
            arrayList.add(ObjectAnimator.ofFloat(view, "translationY", f));
        }
        float f5 = safetyInfo.isShow ? 1.0f : 0.0f;
        if (view.getAlpha() != f5) {
            arrayList.add(ObjectAnimator.ofFloat(view, "alpha", f5));
        }
        // If every property already has its target value, nothing is started and the emission
        // returns without suspending.
        if (arrayList.isEmpty()) {
            return Unit.INSTANCE;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(350L);
        // Every element is an ObjectAnimator, which is a ValueAnimator subclass, so the typed
        // array conversion holds.
        ValueAnimator[] valueAnimatorArr = (ValueAnimator[]) arrayList.toArray(new ValueAnimator[0]);
        animatorSet.playTogether((ValueAnimator[]) Arrays.copyOf(valueAnimatorArr, valueAnimatorArr.length));
        // AwaitAnimatorEnd runs as a callback flow and first() waits for its first value; if that
        // suspends, the marker is passed up to the caller.
        Object awaitSuspend = FlowKt.first(FlowKt.callbackFlow(new AwaitAnimatorEnd(animatorSet, null)), continuation);
        return awaitSuspend == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitSuspend : Unit.INSTANCE;
    }
}
