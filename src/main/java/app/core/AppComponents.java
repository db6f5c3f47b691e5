/*
 * Helpers that fill in default drawing arguments before forwarding to a draw scope: each caller
 * passes a mask, and each tested bit swaps one argument for a fixed fallback. Several helpers
 * derive a size from sizeMinusOffset on the scope's r(). The class also holds a small
 * string-building helper and, as a bf.f_2, hands its container to FirebaseMessagingRegistrar.a.
 */
package app.core;

import bf.d0_2;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import i2.c_2;
import i2.g_2;
import i2.h_2;

import app.graphics.a2_2;
import app.graphics.l0_2;
import app.graphics.l1_2;
import app.graphics.p1_2;

public final class AppComponents implements bf.f_2 {
    
    // Size minus the given offset, per axis.
    public static long sizeMinusOffset(long size, long offset) {
        return h_2.b(g_2.d(size) - c_2.d(offset), g_2.b(size) - c_2.e(offset));
    }

    public static void drawCircleDefault(l2.d_2 drawScope, long color, float radius, long center, a3.f_2 style, int mask) {
        // Bit 4 takes the center from drawScope.C0() instead of the argument, and bit 16 replaces
        // style with l2.f_2.n; alpha is always 1.0.
        long center2 = ((mask & 4) != 0) ? drawScope.C0() : center;
        drawScope.e0(color, radius, center2, 1.0F, (mask & 16) != 0 ? l2.f_2.n : style, null, 3);
    }

    public static void drawImageDefault(l2.d_2 drawScope, l1_2 image, long srcOffset, long srcSize, long dstSize, float alpha, l0_2 colorFilter, int filterQuality, int mask) {
        // Mask bits: 2 zeroes srcOffset, 16 reuses srcSize as the destination size, 32 forces
        // alpha 1.0, 64 passes l2.f_2.n where null goes otherwise, 256 chooses 3 over 0, and 512
        // forces filterQuality to 1.
        drawScope.y0(image, ((mask & 2) != 0) ? 0L : srcOffset, srcSize, 0L, ((mask & 16) != 0) ? srcSize : dstSize, ((mask & 32) != 0) ? 1.0F : alpha,
                ((mask & 64) != 0) ? l2.f_2.n : null, colorFilter, (mask & 256) != 0 ? 3 : 0, (mask & 512) != 0 ? 1 : filterQuality);
    }

    public static void drawLineDefault(l2.d_2 drawScope, long start, long end, long color, float strokeWidth, int cap, int mask) {
        int cap2 = ((mask & 16) != 0) ? 0 : cap;
        drawScope.j0(start, end, color, strokeWidth, cap2, null, 1.0F, null, 3);
    }

    public static void drawPathDefault(l2.d_2 drawScope, p1_2 path, a3.f_2 brush, float alpha, l2.g_2 style, int mask) {
        float alpha2 = ((mask & 4) != 0) ? 1.0F : alpha;
        drawScope.O0(path, brush, alpha2, ((mask & 8) != 0) ? l2.f_2.n : style, null, (mask & 32) != 0 ? 3 : 0);
    }

    public static void drawRectBrushDefault(l2.b_2 drawScope, a3.f_2 brush, long topLeft, long size, float alpha, a3.f_2 style, int mask) {
        // topLeft is reset before the size is worked out, so with mask 6 the size becomes the
        // whole r() minus an offset of 0.
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        drawScope.A(brush, topLeft, (mask & 4) != 0 ? sizeMinusOffset(drawScope.r(), topLeft) : size, (mask & 8) != 0 ? 1.0F : alpha,
                (mask & 16) != 0 ? l2.f_2.n : style, null, 3);
    }

    public static void drawRectDefault(l2.d_2 drawScope, long color, long size, float alpha, int mask) {
        long size2 = ((mask & 4) != 0) ? sizeMinusOffset(drawScope.r(), 0L) : size;
        drawScope.T(color, 0L, size2, ((mask & 8) != 0) ? 1.0F : alpha, l2.f_2.n, null, (mask & 64) != 0 ? 3 : 0);
    }

    public static void drawRoundRectDefault(l2.b_2 drawScope, a2_2 brush, long topLeft, long size, long cornerRadius, a3.f_2 style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        drawScope.I(brush, topLeft, (mask & 4) != 0 ? sizeMinusOffset(drawScope.r(), topLeft) : size, cornerRadius, 1.0F,
                (mask & 32) != 0 ? l2.f_2.n : style, null, 3);
    }

    /**
     * Appends the Integer, then the separator, and returns the builder's full text: builder "x="
     * with 5 and ')' yields "x=5)", and a null Integer appends "null".
     */
    public static String appendCharToBuilder(StringBuilder builder, Integer appendix, char separator2) {
        builder.append(appendix);
        builder.append(separator2);
        return builder.toString();
    }

    @Override
    public Object g(d0_2 container) {
        return FirebaseMessagingRegistrar.a(container);
    }
}
