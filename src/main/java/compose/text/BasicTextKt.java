/*
 * Emits a text layout node for a plain string. It first builds dirty from changed and per-argument
 * composer queries, and may skip all emission through the u/x branch. Otherwise it checks minLines
 * and maxLines and reads a selection registrar through g. When a registrar exists, it keeps a
 * selectable id and an f_2 controller in composer slots. It then picks one of three text elements,
 * emits the node with ConstrainedMeasurePolicy, and installs a RestartBlock that calls BasicText
 * again with the same arguments.
 */
package compose.text;

import al.w_2;

import androidx.compose.foundation.text.modifiers.SelectableTextAnnotatedStringElement;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement;
import androidx.compose.foundation.text.modifiers.TextStringSimpleElement;

import b3.c0_2$a;
import b3.g_2$a_2$a;

import c2.j_2;

import ui.y1_2;

import com.google.android.gms.internal.measurement.d1_2;

import j1.f_2;

import app.graphics.m0_2;

import j3.a0_2;
import j3.x_2;

import k1.k_2;
import k1.n_2;

import nl.l_2;

import q1.e2_2;
import q1.m_2;
import q1.r3_2;
import q1.x1_2;

import z1.o_2;
import z1.p_2;

public final class BasicTextKt {
    public static final void BasicText(String text, j_2 modifier, a0_2 style, l_2<? super x_2, w_2> onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, m0_2 color, q1.l_2 composer, int changed, int defaults) {
        int dirty;
        m_2 composerImpl = composer.r(-1186827822);
        // Each argument has its own bits in changed, and the composer is queried only when the
        // caller left them zero; the answer picks one of two values, such as 4 or 2 for text and
        // 32 or 16 for modifier.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.H(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.H(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.H(style) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.n(onTextLayout) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.j(overflow) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.d(softWrap) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerImpl.j(maxLines) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composerImpl.j(minLines) ? 8388608 : 4194304;
        }
        // Bit 256 of defaults marks color as defaulted, so the composer is not queried for it and
        // resolvedColor becomes null below.
        int colorDefault = defaults & 256;
        if (colorDefault != 0) {
            dirty |= 100663296;
        } else if ((100663296 & changed) == 0) {
            dirty |= composerImpl.n(color) ? 67108864 : 33554432;
        }
        m0_2 resolvedColor = color;
        // When the masked dirty bits match this pattern and u() returns true, only x() runs and
        // nothing below is emitted; resolvedColor then keeps the passed color for the restart
        // block.
        if ((38347923 & dirty) == 38347922 && composerImpl.u()) {
            composerImpl.x();
        } else {
            j_2.a_2 companion = j_2.a_2.n;
            resolvedColor = colorDefault != 0 ? null : color;
            // Both limits must be positive and minLines may not exceed maxLines; minLines 3 with
            // maxLines 2 throws "minLines 3 must be less than or equal to maxLines 2".
            if (minLines <= 0 || maxLines <= 0) {
                throw new IllegalArgumentException(("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero").toString());
            }
            if (minLines > maxLines) {
                throw new IllegalArgumentException(ComposeTextUtilsKt.joinWithValues(minLines, maxLines, "minLines ", " must be less than or equal to maxLines ").toString());
            }
            final k_2 registrar = (k_2) composerImpl.g(k1.l_2.a_5);
            f_2 selectionController;
            if (registrar != null) {
                composerImpl.I(-1589202404);
                long backgroundColor = ((k1.m_2) composerImpl.g(n_2.a_5)).b;
                Object[] inputs = {registrar};
                LongValueChecker longValueChecker = new LongValueChecker(registrar);
                NumberToLong numberToLong = NumberToLong.TO_LONG;
                int saverFlag = o_2.a_5;
                // The saver keeps an id only if LongValueChecker accepts it for this registrar,
                // and restores it as a Long through NumberToLong.
                p_2 saver = new p_2((nl.p_2) longValueChecker, (l_2) numberToLong);
                boolean registrarChanged = composerImpl.n(registrar);
                Object initial = composerImpl.h();
                Object empty = q1.l_2.a_2.a;
                // The stored provider is reused unless registrarChanged is true or the slot still
                // holds the empty marker; in either of those cases a new provider is stored with
                // C.
                if (registrarChanged || initial == empty) {
                    // Supplies a fresh selectable id from the registrar.
                    final class InitialIdProvider extends ol.m_2 implements nl.a_2 {
                        public InitialIdProvider() {
                            super(0);
                        }

                        @Override
                        public final Object e() {
                            return registrar.b();
                        }
                    }
                    initial = new InitialIdProvider();
                    composerImpl.C(initial);
                }
                long selectableId = ((Number) d1_2.s(inputs, saver, (nl.a_2) initial, composerImpl, 0)).longValue();
                // The non-short-circuit | runs all three checks every time, and a new f_2 is
                // stored when any of them is true or the slot is empty.
                boolean controllerChanged = composerImpl.k(selectableId) | composerImpl.H(registrar) | composerImpl.k(backgroundColor);
                Object controller = composerImpl.h();
                if (controllerChanged || controller == empty) {
                    controller = new f_2(selectableId, registrar, backgroundColor);
                    composerImpl.C(controller);
                }
                selectionController = (f_2) controller;
                composerImpl.S(false);
            } else {
                composerImpl.I(-1588686502);
                composerImpl.S(false);
                selectionController = null;
            }
            j_2 finalModifier;
            // Only a string with neither a selection controller nor a layout callback uses
            // TextStringSimpleElement; in every other case the text is wrapped in j3.b_2.
            if (selectionController == null && onTextLayout == null) {
                composerImpl.I(-1587866335);
                finalModifier = androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, 0.0F, 0.0F, 0.0F, null, false, 131071)
                        .k(new TextStringSimpleElement(text, style, (n3.o_2.a_2) composerImpl.g(y1_2.i_4), overflow, softWrap, maxLines, minLines, resolvedColor));
                composerImpl.S(false);
            } else {
                composerImpl.I(-1588564052);
                j_2 layered = androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, 0.0F, 0.0F, 0.0F, null, false, 131071);
                j3.b_2 annotatedText = new j3.b_2(text, null, null, null);
                n3.o_2.a_2 fontResolver = (n3.o_2.a_2) composerImpl.g(y1_2.i_4);
                if (selectionController == null) {
                    TextAnnotatedStringElement element = new TextAnnotatedStringElement(annotatedText, style, fontResolver, onTextLayout, overflow, softWrap, maxLines, minLines, resolvedColor);
                    finalModifier = layered.k(companion).k(element);
                } else {
                    SelectableTextAnnotatedStringElement element = new SelectableTextAnnotatedStringElement(annotatedText, style, fontResolver,
                            onTextLayout, overflow, softWrap, maxLines, minLines, selectionController, resolvedColor);
                    // The selectable path chains the controller's q before the element, where the
                    // plain annotated path chains companion.
                    finalModifier = layered.k(selectionController.q).k(element);
                }
                composerImpl.S(false);
            }
            ConstrainedMeasurePolicy measurePolicy = ConstrainedMeasurePolicy.INSTANCE;
            // The node is emitted in a fixed order: capture P, materialize the modifier, read the
            // local map, call m or A depending on O, set the policy, map and modifier, then record
            // the key when O is set or the slot differs.
            int compositeKey = composerImpl.P;
            j_2 materialized = c2.h_2.b(finalModifier, composerImpl);
            x1_2 localMap = composerImpl.O();
            b3.g_2.a_5.getClass();
            c0_2$a constructor = b3.g_2.a_2.b_4;
            composerImpl.t();
            if (composerImpl.O) {
                composerImpl.m(constructor);
            } else {
                composerImpl.A();
            }
            r3_2.q(measurePolicy, b3.g_2.a_2.e, composerImpl);
            r3_2.q(localMap, b3.g_2.a_2.d_4, composerImpl);
            r3_2.q(materialized, b3.g_2.a_2.c_4, composerImpl);
            g_2$a_2$a setCompositeKey = b3.g_2.a_2.f;
            if (composerImpl.O || !ol.k_2.b(composerImpl.h(), compositeKey)) {
                ComposeTextUtilsKt.recordGroup(compositeKey, composerImpl, compositeKey, setCompositeKey);
            }
            composerImpl.S(true);
        }
        e2_2 recomposeScope = composerImpl.U();
        if (recomposeScope != null) {
            final m0_2 restartColor = resolvedColor;
            // Re-runs this composable when the scope is invalidated.
            final class RestartBlock extends ol.m_2 implements nl.p_2 {
                public RestartBlock() {
                    super(2);
                }

                @Override
                public final Object B(Object composerArg, Object changedArg) {
                    q1.l_2 restartComposer = (q1.l_2) composerArg;
                    ((Number) changedArg).intValue();
                    // The restart reuses the captured arguments and resolvedColor, passes changed
                    // with bit 1 set through hd.c_2.f, and ignores the int handed to B.
                    int updatedChanged = hd.c_2.f(changed | 1);
                    int restartDefaults = defaults;
                    BasicTextKt.BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, restartColor, restartComposer, updatedChanged, restartDefaults);
                    return w_2.a;
                }
            }
            recomposeScope.d = new RestartBlock();
        }
    }
}
