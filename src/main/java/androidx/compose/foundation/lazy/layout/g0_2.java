/*
 * Three-argument body run with a state holder and a composer. It reuses or creates, in order, an
 * item factory, a layout state, an optional prefetch scheduler and effect, and a measure policy,
 * each kept across calls in the composer's slots. It then passes the layout state, the modifier
 * and the policy to z2.q0.b. The factory reads the item provider through providerState on each
 * use, so provider changes need no new factory.
 */
package androidx.compose.foundation.lazy.layout;

import android.view.View;

import java.util.Arrays;

public final class g0_2 extends ol.m_2 implements nl.q_2 {
    public final t0_2 o;
    public final c2.j_2 p;
    public final nl.p_2<j0_2, a4.a_2, z2.y_2> q;
    public final q1.q1_2 r;

    public g0_2(t0_2 prefetchState, c2.j_2 modifier, nl.p_2 measurePolicy, q1.q1_2 providerState) {
        super(3);
        this.o = prefetchState;
        this.p = modifier;
        this.q = measurePolicy;
        this.r = providerState;
    }

    @Override
    public final Object s(Object stateArg, Object composerArg, Object flagsArg) {
        z1.d_2 stateHolder = (z1.d_2) stateArg;
        q1.l_2 composer = (q1.l_2) composerArg;
        ((Number) flagsArg).intValue();
        // h() is compared with the empty marker; only when they are equal is a new factory made
        // and handed to C(). This keeps one factory across repeated calls.
        Object factoryValue = composer.h();
        Object empty = q1.l_2.a_2.a;
        if (factoryValue == empty) {
            factoryValue = new v_2(stateHolder, new f0_2(0, this.r));
            composer.C(factoryValue);
        }
        v_2 factory = (v_2) factoryValue;
        Object layoutValue = composer.h();
        if (layoutValue == empty) {
            // The layout state wraps the factory, so it must be created after the factory slot is
            // filled.
            layoutValue = new z2.s0_2(new a0_2(factory));
            composer.C(layoutValue);
        }
        z2.s0_2 layoutState = (z2.s0_2) layoutValue;
        t0_2 prefetchState = this.o;
        // With no prefetch state, the whole prefetch block is skipped and only an I/B pair is
        // recorded.
        if (prefetchState != null) {
            composer.I(205264983);
            p1_2 scheduler = prefetchState.a;
            if (scheduler == null) {
                composer.I(6622915);
                scheduler = q1_2.a;
                if (scheduler != null) {
                    composer.I(1213893039);
                    composer.B();
                } else {
                    composer.I(1213931944);
                    View view = (View) composer.g(c3.v0_2.f_4);
                    boolean viewChanged = composer.H(view);
                    Object schedulerValue = composer.h();
                    // The View-based scheduler is rebuilt whenever H reports a different View, or
                    // when no value has been stored yet.
                    if (viewChanged || schedulerValue == empty) {
                        schedulerValue = new a_2(view);
                        composer.C(schedulerValue);
                    }
                    a_2 viewScheduler = (a_2) schedulerValue;
                    composer.B();
                    scheduler = viewScheduler;
                }
            } else {
                composer.I(6621830);
            }
            composer.B();
            Object[] keys = {prefetchState, factory, layoutState, scheduler};
            boolean changed = composer.H(prefetchState) | composer.n(factory) | composer.n(layoutState) | composer.n(scheduler);
            Object effectValue = composer.h();
            // A new d0_2 effect is stored if any of the four inputs changed or the slot is empty.
            if (changed || effectValue == empty) {
                effectValue = new d0_2(prefetchState, factory, layoutState, scheduler);
                composer.C(effectValue);
            }
            nl.l_2 effect = (nl.l_2) effectValue;
            q1.s0_2 ignoredScope = q1.v0_2.a;
            Object[] keyCopy = Arrays.copyOf(keys, 4);
            int length = keyCopy.length;
            boolean keysChanged = false;
            // Each of the four keys is compared again. A new q1.q0 around the effect is stored
            // only when one of them differs or the slot is empty.
            for (int index = 0; index < length; index++) {
                keysChanged |= composer.H(keyCopy[index]);
            }
            Object disposableValue = composer.h();
            if (keysChanged || disposableValue == empty) {
                composer.C(new q1.q0(effect));
            }
            composer.B();
        } else {
            composer.I(205858881);
            composer.B();
        }
        int ignoredFlag = u0_2.b;
        c2.j_2 modifier = this.p;
        if (prefetchState != null) {
            // The prefetch state is attached to the modifier only when one exists; if k returns
            // null, the original modifier is kept.
            c2.j_2 combined = modifier.k(new TraversablePrefetchStateModifierElement(prefetchState));
            if (combined != null) {
                modifier = combined;
            }
        }
        boolean factoryChanged = composer.H(factory);
        nl.p_2<j0_2, a4.a_2, z2.y_2> measurePolicy = this.q;
        boolean policyChanged = factoryChanged | composer.H(measurePolicy);
        Object policyValue = composer.h();
        // The policy is rebuilt when the factory or the measure policy changes, so a new measure
        // lambda always reaches the layout.
        if (policyChanged || policyValue == empty) {
            policyValue = new e0_2(factory, measurePolicy);
            composer.C(policyValue);
        }
        z2.q0.b(layoutState, modifier, (nl.p_2) policyValue, composer, 8);
        return al.w_2.a;
    }
}
