/*
 * Three text functions that follow one pattern. Each builds a bit mask from the caller's changed
 * bits and from its own checks on text, modifier and, in StyledText, maxLines and color. When that
 * mask matches and composerImpl.u() agrees, it calls composerImpl.x() instead. Otherwise it fills
 * in defaults and passes text to o0_2.a with a fixed style: captionStyle, bodyStyle or titleStyle.
 * Finally it assigns scope.d a Function2 that repeats the call.
 */
package ui.compose.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import c2.j_2;

import j3.a0_2;

import n1.o0_2;



import q1.e2_2;
import q1.l_2;
import q1.m_2;

import app.style.Colors;
import app.style.TextStyles;

import t3.h_2;
import kotlin.jvm.internal.Intrinsics;

public final class TextComponentsKt {

    public static final void HeadlineText(String text, int minLines, int maxLines, j_2 modifier, long color, l_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        m_2 composerImpl = composer.r(-1821878394);
        int dirty;
        // When bits 1–3 of changed (mask 14) are zero, the text bits come from
        // composerImpl.H(text): 4 if it returns true, else 2.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.H(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int withLines = dirty | 48;
        // Bits 4–5 (48) are always set; 128 is added as well, giving 176, only when the caller
        // left bits 7–9 (mask 896) at zero.
        if ((changed & 896) == 0) {
            withLines = dirty | 176;
        }
        // Modifier bits 10–12 come from composerImpl.H(modifier) unless the caller set them, and
        // 24576 is always added. Example: changed = 0 with both H calls false gives
        // 2|176|1024|24576 = 25778, and 25778 & 46811 = 9362, so the test below can pass; with
        // H(text) true the bit 4 replaces 2 and gives 9360.
        int flags = ((changed & 7168) == 0 ? withLines | (composerImpl.H(modifier) ? 2048 : 1024) : withLines) | 24576;
        // Skip when nothing changed and the composer allows skipping.
        if ((46811 & flags) == 9362 && composerImpl.u()) {
            composerImpl.x();
        } else {
            composerImpl.o0();
            int effective;
            // The caller's color, minLines and maxLines are kept only when the lowest changed bit
            // is set and composerImpl.Z() returns false. In every other case they become
            // Colors.primary, 1 and 5, and the lambda below then captures those values. In both
            // branches -897 clears bits 7–9.
            if ((changed & 1) != 0 && !composerImpl.Z()) {
                composerImpl.x();
                effective = flags & -897;
            } else {
                effective = flags & -897;
                color = Colors.primary;
                minLines = 1;
                maxLines = 5;
            }
            composerImpl.T();
            a0_2 style = TextStyles.captionStyle;
            h_2 maxLinesSpec = new h_2(maxLines);
            // effective >> 6 moves bits 10–12 down to 4–6 and bits 13–15 down to 7–9 for the first
            // flag argument, while effective << 6 lifts bits 4–6 to 10–12 for the second.
            int shifted = effective >> 6;
            o0_2.a(text, modifier, color, 0L, null, null, null, 0L, null, maxLinesSpec, 0L, 2, false, minLines, 0, null, style, composerImpl,
                    effective & 14 | shifted & 112 | shifted & 896, effective << 6 & 7168 | 1572912, 54776);
        }
        e2_2 scope = composerImpl.U();
        if (scope != null) {
            scope.d = new HeadlineTextLambda(text, minLines, maxLines, modifier, color, changed);
        }
    }

    /**
     * Same mask handling, defaults and flag layout as HeadlineText; only the key given to
     * composer.r, TextStyles.bodyStyle and the lambda type differ.
     */
    public static final void SubtitleText(String text, int minLines, int maxLines, j_2 modifier, long color, l_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        m_2 composerImpl = composer.r(1846842311);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composerImpl.H(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int withLines = dirty | 48;
        if ((changed & 896) == 0) {
            withLines = dirty | 176;
        }
        int flags = ((changed & 7168) == 0 ? withLines | (composerImpl.H(modifier) ? 2048 : 1024) : withLines) | 24576;
        // Skip when nothing changed and the composer allows skipping.
        if ((46811 & flags) == 9362 && composerImpl.u()) {
            composerImpl.x();
        } else {
            composerImpl.o0();
            int effective;
            if ((changed & 1) != 0 && !composerImpl.Z()) {
                composerImpl.x();
                effective = flags & -897;
            } else {
                effective = flags & -897;
                color = Colors.primary;
                minLines = 1;
                maxLines = 5;
            }
            composerImpl.T();
            a0_2 style = TextStyles.bodyStyle;
            h_2 maxLinesSpec = new h_2(maxLines);
            int shifted = effective >> 6;
            o0_2.a(text, modifier, color, 0L, null, null, null, 0L, null, maxLinesSpec, 0L, 2, false, minLines, 0, null, style, composerImpl,
                    effective & 14 | shifted & 112 | shifted & 896, effective << 6 & 7168 | 1572912, 54776);
        }
        e2_2 scope = composerImpl.U();
        if (scope != null) {
            scope.d = new SubtitleTextLambda(text, minLines, maxLines, modifier, color, changed);
        }
    }

    /**
     * Unlike the two above, defaultMask decides which parameters fall back: bit 4 makes maxLines
     * 5, bit 16 makes color Colors.primary, and minLines becomes 1 whenever defaults are applied.
     */
    public static final void StyledText(String text, int minLines, int maxLines, j_2 modifier, long color, l_2 composer, int changed, int defaultMask) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        m_2 composerImpl = composer.r(813247427);
        int dirty = ((changed & 14) == 0 ? (composerImpl.H(text) ? 4 : 2) | changed : changed) | 48;
        if ((changed & 896) == 0) {
            int maxLinesFlag;
            // A passed maxLines (defaultMask bit 4 clear) is checked with composerImpl.j; a
            // defaulted one always records 128.
            if ((defaultMask & 4) == 0 && composerImpl.j(maxLines)) {
                maxLinesFlag = 256;
            } else {
                maxLinesFlag = 128;
            }
            dirty |= maxLinesFlag;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.H(modifier) ? 2048 : 1024;
        }
        int colorDefault = defaultMask & 16;
        // A defaulted color records 24576 without a check. A passed one is checked with
        // composerImpl.k unless the caller set bits 13–15 (57344). Example: changed = 0,
        // defaultMask = 0 and every check false give 2|48|128|1024|8192 = 9394, and 9394 & 46811 =
        // 9362.
        if (colorDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composerImpl.k(color) ? 16384 : 8192;
        }
        // Skip when nothing changed and the composer allows skipping.
        if ((46811 & dirty) == 9362 && composerImpl.u()) {
            composerImpl.x();
        } else {
            composerImpl.o0();
            if ((changed & 1) != 0 && !composerImpl.Z()) {
                composerImpl.x();
                if ((defaultMask & 4) != 0) {
                    dirty &= -897;
                }
            } else {
                if ((defaultMask & 4) != 0) {
                    dirty &= -897;
                    maxLines = 5;
                }
                if (colorDefault != 0) {
                    color = Colors.primary;
                }
                minLines = 1;
            }
            composerImpl.T();
            a0_2 style = TextStyles.titleStyle;
            h_2 maxLinesSpec = new h_2(maxLines);
            int shifted = dirty >> 6;
            // Here dirty << 21 & 1879048192 also moves bits 7–9 up to 28–30 of the first flag
            // argument; those bits are zero when maxLines was defaulted, because -897 cleared
            // them.
            o0_2.a(text, modifier, color, 0L, null, null, null, 0L, null, maxLinesSpec, 0L, 2, false, minLines, 0, null, style, composerImpl,
                    dirty & 14 | shifted & 112 | shifted & 896 | dirty << 21 & 1879048192, dirty << 6 & 7168 | 1572912, 54776);
        }
        e2_2 scope = composerImpl.U();
        if (scope != null) {
            // The locals hold the values this run used, defaults included, and the local lambda
            // class captures them together with text, modifier, changed and defaultMask.
            int capturedMinLines = minLines;
            int capturedMaxLines = maxLines;
            long capturedColor = color;
            final class StyledTextLambda extends Lambda implements Function2 {
                public StyledTextLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    l_2 restartComposer = (l_2) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedChanged = hd.c_2.f(changed | 1);
                    TextComponentsKt.StyledText(text, capturedMinLines, capturedMaxLines, modifier, capturedColor, restartComposer, updatedChanged, defaultMask);
                    return Unit.INSTANCE;
                }
            }
            scope.d = new StyledTextLambda();
        }
    }
}
