/*
 * Reads a MotionLayout OnSwipe XML element into fields. The raw side index a and direction index b
 * are turned, through the static tables E and F, into a cached anchor point (h, g) and drag vector
 * (k, l). Methods a and b return the bounds of the views whose ids came from limitBoundsTo and
 * touchRegionId. Method c rewrites rows of the static tables, so it changes what every instance
 * and every later constructor reads, and then refreshes this instance's cached anchor and vector.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

public final class b_2 {
    // Anchor point (x, y) for each touchAnchorSide value.
    public static final float[][] E = {{0.5F, 0.0F}, {0.0F, 0.5F}, {1.0F, 0.5F}, {0.5F, 1.0F}, {0.5F, 0.5F},
            {0.0F, 0.5F}, {1.0F, 0.5F}};
    // Drag vector (x, y) for each dragDirection value below 6.
    public static final float[][] F = {{0.0F, -1.0F}, {0.0F, 1.0F}, {-1.0F, 0.0F}, {1.0F, 0.0F}, {-1.0F, 0.0F},
            {1.0F, 0.0F}};
    public float k = 0.0F;
    public float l = 1.0F;
    public boolean m;
    public final MotionLayout r;
    public boolean u;
    public int w;
    public int i;
    public final int[] o;
    public final float[] n;
    public int a;
    public float h;
    public float g;
    public float p = 0.0F;
    public float q = 0.0F;
    public int b = 0;
    public int c = 0;
    public float v = 1.0F;
    public int d = -1;
    public int e = -1;
    public int f = -1;
    public float s = 4.0F;
    public float t = 1.2F;
    public boolean j = false;
    public float x = 10.0F;
    public float y = 10.0F;
    public float z = 1.0F;
    public float A = Float.NaN;
    public float B = Float.NaN;
    public int C = 0;
    public int D = 0;

    /**
     * Fields start at their defaults, and each attribute present in the XML overrides only its own
     * field. getIndexCount counts only the attributes actually set, so absent ones keep their
     * defaults.
     */
    public b_2(Context context, MotionLayout motionLayout, XmlResourceParser parser) {
        this.g = 0.5F;
        this.h = 0.5F;
        this.i = -1;
        this.m = false;
        this.n = new float[2];
        this.u = true;
        this.w = 0;
        this.a = 0;
        this.o = new int[2];
        this.r = motionLayout;
        // The TypedArray obtained here is released by recycle at the end and must not be read
        // after that.
        TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), l4.d_2.OnSwipe);
        int indexCount = attributes.getIndexCount();
        for (int position = 0; position < indexCount; position++) {
            int index = attributes.getIndex(position);
            if (index == l4.d_2.OnSwipe_touchAnchorId) {
                this.d = attributes.getResourceId(index, this.d);
            } else if (index == l4.d_2.OnSwipe_touchAnchorSide) {
                // The side value indexes E directly. h takes the row's x and g takes its y. For
                // example, side 3 gives h=0.5 and g=1.0.
                int side = attributes.getInt(index, this.a);
                this.a = side;
                float[] anchor = E[side];
                this.h = anchor[0];
                this.g = anchor[1];
            } else if (index == l4.d_2.OnSwipe_dragDirection) {
                int direction = attributes.getInt(index, this.b);
                this.b = direction;
                float[][] vectors = F;
                // Directions 0 to 5 take their vector from F. For example, direction 2 gives k=-1
                // and l=0. Direction 6 or higher has no row, so k and l become NaN and j is set,
                // which toString reports as rotation.
                if (direction < vectors.length) {
                    this.l = vectors[direction][1];
                    this.k = vectors[direction][0];
                } else {
                    this.l = Float.NaN;
                    this.k = Float.NaN;
                    this.j = true;
                }
            } else if (index == l4.d_2.OnSwipe_maxVelocity) {
                this.s = attributes.getFloat(index, this.s);
            } else {
                if (index == l4.d_2.OnSwipe_maxAcceleration) {
                    this.t = attributes.getFloat(index, this.t);
                } else if (index == l4.d_2.OnSwipe_moveWhenScrollAtTop) {
                    this.u = attributes.getBoolean(index, this.u);
                } else if (index == l4.d_2.OnSwipe_dragScale) {
                    this.v = attributes.getFloat(index, this.v);
                } else if (index == l4.d_2.OnSwipe_dragThreshold) {
                    this.x = attributes.getFloat(index, this.x);
                } else if (index == l4.d_2.OnSwipe_touchRegionId) {
                    this.e = attributes.getResourceId(index, this.e);
                } else if (index == l4.d_2.OnSwipe_onTouchUp) {
                    this.c = attributes.getInt(index, this.c);
                } else if (index == l4.d_2.OnSwipe_nestedScrollFlags) {
                    // Unlike most entries, this falls back to 0 rather than to the current field
                    // value.
                    this.w = attributes.getInteger(index, 0);
                } else if (index == l4.d_2.OnSwipe_limitBoundsTo) {
                    // A missing resource yields 0 here, not -1, so method a then skips its -1
                    // early return.
                    this.f = attributes.getResourceId(index, 0);
                } else if (index == l4.d_2.OnSwipe_rotationCenterId) {
                    this.i = attributes.getResourceId(index, this.i);
                } else if (index == l4.d_2.OnSwipe_springDamping) {
                    this.y = attributes.getFloat(index, this.y);
                } else if (index == l4.d_2.OnSwipe_springMass) {
                    this.z = attributes.getFloat(index, this.z);
                } else if (index == l4.d_2.OnSwipe_springStiffness) {
                    this.A = attributes.getFloat(index, this.A);
                } else if (index == l4.d_2.OnSwipe_springStopThreshold) {
                    this.B = attributes.getFloat(index, this.B);
                } else if (index == l4.d_2.OnSwipe_springBoundary) {
                    this.C = attributes.getInt(index, this.C);
                } else if (index == l4.d_2.OnSwipe_autoCompleteMode) {
                    this.D = attributes.getInt(index, this.D);
                }
            }
        }
        attributes.recycle();
    }

    /**
     * Looks up the view with id f and writes its left, top, right and bottom (relative to its
     * parent) into the caller's RectF, which is mutated and returned. Returns null, leaving rectF
     * untouched, when f is -1 or no view has that id.
     */
    public final RectF a(ViewGroup viewGroup, RectF rectF) {
        View view;
        int id = this.f;
        if (id == -1 || (view = viewGroup.findViewById(id)) == null) {
            return null;
        }
        rectF.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rectF;
    }

    /**
     * Same lookup as a, but for the touch-region id e.
     */
    public final RectF b(ViewGroup viewGroup, RectF rectF) {
        View view;
        int id = this.e;
        if (id == -1 || (view = viewGroup.findViewById(id)) == null) {
            return null;
        }
        rectF.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rectF;
    }

    // Rebinds the start/end entries of both tables to left or right, then refreshes the cached anchor and vector.
    public final void c(boolean swapped) {
        // The rows are aliased, not copied. When swapped, F[4] becomes F[3]={1,0}, F[5] becomes
        // F[2]={-1,0}, E[5] becomes E[2]={1,0.5} and E[6] becomes E[1]={0,0.5}. Because the tables
        // are static, every instance sees the change.
        float[][] vectors = F;
        float[][] anchors = E;
        if (swapped) {
            vectors[4] = vectors[3];
            vectors[5] = vectors[2];
            anchors[5] = anchors[2];
            anchors[6] = anchors[1];
        } else {
            vectors[4] = vectors[2];
            vectors[5] = vectors[3];
            anchors[5] = anchors[1];
            anchors[6] = anchors[2];
        }
        // Re-reading from a lets an instance whose side is 5 or 6 pick up its rebound row.
        this.h = anchors[this.a][0];
        this.g = anchors[this.a][1];
        int direction = this.b;
        // For a direction of 6 or higher, the NaN vector set during construction is left in place.
        if (direction < vectors.length) {
            this.l = vectors[direction][1];
            this.k = vectors[direction][0];
        }
    }

    @Override
    public final String toString() {
        // A NaN k marks a direction that has no row in F.
        if (Float.isNaN(this.k)) {
            return "rotation";
        }
        return this.k + " , " + this.l;
    }
}
