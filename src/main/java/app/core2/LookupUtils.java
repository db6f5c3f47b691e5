/*
 * Static helpers that build a method signature string through reflection, binary-search a
 * position-sorted list of ItemSpan, and test two objects for equality while tolerating null. The
 * two searches are the same except that one compares line bounds and the other compares offset
 * bounds.
 */
package app.core2;

import app.util.collections.ArrayJoiner;

import app.util.kotlin.ClassNameTransform;

import app.util.ranges.ItemSpan;

import app.util.types.TypeDescriptors;

import java.lang.reflect.Method;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class LookupUtils {
    public static final String toSignature(Method method) {
        String name = method.getName();
        Class[] parameterTypes = method.getParameterTypes();
        Intrinsics.checkNotNullExpressionValue(parameterTypes, "parameterTypes");
        // Parameter types are joined with an empty separator between "(" and ")", each mapped by
        // ClassNameTransform, and the return type's descriptor follows, so the result has the form
        // name(params)return.
        String params = ArrayJoiner.join(parameterTypes, "", "(", ")", ClassNameTransform.INSTANCE, 24);
        Class returnType = method.getReturnType();
        Intrinsics.checkNotNullExpressionValue(returnType, "returnType");
        return name + params + TypeDescriptors.toDescriptor(returnType);
    }

    /**
     * Spans are half-open: a span matches i when startLine <= i < endLine, and the list must be
     * sorted with no overlaps. For spans [0,5) and [5,9), i = 5 returns index 1, and i = 9 returns
     * -3, which is -(insertion point 2 + 1).
     */
    public static final int binarySearchByStart(int i, List list) {
        int low = 0;
        int high = list.size() - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
            int mid = (low + high) >>> 1;
            ItemSpan span = (ItemSpan) list.get(mid);
            int cmp;
            if (span.startLine > i) {
                cmp = 1;
            } else if (span.endLine <= i) {
                cmp = -1;
            } else {
                cmp = 0;
            }
            if (cmp < 0) {
                low = mid + 1;
            } else if (cmp <= 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    public static final int binarySearchByEnd(int i, List list) {
        int low = 0;
        int high = list.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            ItemSpan span = (ItemSpan) list.get(mid);
            int cmp;
            if (span.startOffset > i) {
                cmp = 1;
            } else if (span.endOffset <= i) {
                cmp = -1;
            } else {
                cmp = 0;
            }
            if (cmp < 0) {
                low = mid + 1;
            } else if (cmp <= 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    public static boolean equalsNullSafe(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        if (obj != null) {
            return obj.equals(obj2);
        }
        return false;
    }
}
