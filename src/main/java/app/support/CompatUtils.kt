/*
 * Groups independent helpers that share no state: a stack-trace trimmer for the pf.a_2 interface,
 * a permission check that also consults app ops, a reflective type-argument search, a reflective
 * emoji set lookup, a 3x3 to 4x4 matrix conversion and a formatter that replaces %s placeholders.
 * No helper calls another, so they can be used in any order.
 */
package app.support

import android.app.AppOpsManager
import android.content.Context
import android.graphics.Matrix
import android.os.Binder
import android.os.Build
import java.lang.reflect.ParameterizedType
import java.util.Collections
import java.util.Objects
import java.util.logging.Level
import java.util.logging.Logger

class CompatUtils : pf.a_2 {

    /** Collapses repeated runs of frames, keeping at most ten occurrences of each run. */
    override fun a(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it was last seen. Seeing a frame again at distance
        // length marks a candidate cycle of that length that starts at previousIndex.
        val lastIndexes = HashMap<StackTraceElement, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var repeatCount = 1
        var size = 0
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previousIndex = lastIndexes[element]
            var last = index
            var repeated = false
            if (previousIndex != null) {
                val length = index - previousIndex
                // The candidate run must fit before the end of the array. Otherwise the frame is
                // treated as a new one.
                if (index + length <= elements.size) {
                    var offset = 0
                    // Compares the earlier run [previousIndex, index) with the run that starts at
                    // index. For frames A B A B A B, at index 2 A was seen at 0, so length is 2.
                    // Frames 0..1 match 2..3, so the run is copied, repeatCount becomes 2 and the
                    // scan resumes at 4.
                    while (offset < length && elements[previousIndex + offset] == elements[index + offset]) {
                        offset++
                    }
                    if (offset >= length) {
                        // The first run is added frame by frame with repeatCount 1, and each
                        // matching repeat adds one. At most ten copies are kept in total. Later
                        // matching runs are still skipped over through last, but they are not
                        // copied.
                        if (repeatCount < 10) {
                            System.arraycopy(elements, index, trimmed, size, length)
                            size += length
                            repeatCount++
                        }
                        // Points at the run's final frame, so the scan resumes after the whole run
                        // whether or not it was copied.
                        last = index + length - 1
                        repeated = true
                    }
                }
            }
            if (!repeated) {
                trimmed[size] = elements[index]
                size++
                repeatCount = 1
            }
            // Only the first frame of a matched run gets its index updated. Frames inside the run
            // keep their older indexes.
            lastIndexes[element] = index
            index = last + 1
        }
        // When nothing was dropped, size equals elements.size, and the input array is returned
        // instead of this copy.
        val result = arrayOfNulls<StackTraceElement>(size)
        System.arraycopy(trimmed, 0, result, 0, size)
        @Suppress("UNCHECKED_CAST")
        return if (size < elements.size) result as Array<StackTraceElement> else elements
    }

    companion object {
        @JvmStatic
        fun packInts(high: Int, low: Int): Long = (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)

        /** Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied. */
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            // checkPermission returns -1 when the permission is denied. Any other value goes on to
            // the app-op check.
            val granted = context.checkPermission(permission, pid, uid)
            val result = -1
            if (granted != -1) {
                val op = p4.g_2.d(permission)
                // A null op skips the app-op check, and the method returns 0.
                if (op != null) {
                    // When packageName is null, the first package for the uid is used. With no
                    // packages, the method returns -1.
                    if (packageName == null) {
                        val packages = context.packageManager.getPackagesForUid(uid)
                        if (packages == null || packages.size <= 0) {
                            return result
                        }
                        packageName = packages[0]
                    }
                    val currentUid = android.os.Process.myUid()
                    val currentPackageName = context.packageName
                    val mode: Int
                    // The API 29 branch runs only when the current uid and package match. It
                    // queries with the calling uid first. When that gives 0, it queries again with
                    // uid and p4.h_2.b(context).
                    if (currentUid == uid && Objects.equals(currentPackageName, packageName)) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            val manager = p4.h_2.c(context)
                            var opMode = p4.h_2.a(manager, op, Binder.getCallingUid(), packageName)
                            if (opMode == 0) {
                                opMode = p4.h_2.a(manager, op, uid, p4.h_2.b(context))
                            }
                            mode = opMode
                        } else {
                            mode = p4.g_2.c(p4.g_2.a(context, AppOpsManager::class.java), op, packageName)
                        }
                    } else {
                        mode = p4.g_2.c(p4.g_2.a(context, AppOpsManager::class.java), op, packageName)
                    }
                    // Any nonzero mode is reported as -2, even though checkPermission granted the
                    // permission.
                    if (mode != 0) {
                        return -2
                    }
                }
                return 0
            }
            return result
        }

        @JvmStatic
        fun copy(source: z0.s_2): z0.s_2 {
            val target = source.c()
            // The loop bound comes from the target, not from the source.
            val size = target.b()
            for (i in 0 until size) {
                target.e(i, source.a(i))
            }
            return target
        }

        /** Walks up the superclass chain and returns the first type argument the resolver maps to a class. */
        @JvmStatic
        fun findTypeArgumentClass(currentClazz: Class<*>, resolver: dw.f_2): Class<*>? {
            val genericSuperclass = currentClazz.genericSuperclass
            // A plain superclass other than Any is searched in turn. For C extends B extends
            // A<String>, the search from C moves on to B, whose superclass A<String> is
            // parameterized.
            if (genericSuperclass is Class<*> && genericSuperclass != Any::class.java) {
                return findTypeArgumentClass(genericSuperclass, resolver)
            }
            if (genericSuperclass !is ParameterizedType) {
                return null
            }
            val actualTypeArguments = genericSuperclass.actualTypeArguments
            // Type arguments are tried in declaration order, and the first non-null result from
            // the resolver wins.
            for (typeArgument in actualTypeArguments) {
                val found = resolver.u(typeArgument) as Class<*>?
                if (found != null) {
                    return found
                }
            }
            val rawType = genericSuperclass.rawType
            // The search goes on from the raw class, which checks that class's own superclass.
            if (rawType is Class<*> && rawType != Any::class.java) {
                return findTypeArgumentClass(rawType, resolver)
            }
            return null
        }

        @JvmStatic
        fun emojiConsistencySet(): Set<*> {
            try {
                // Any failure, such as a missing class or method or a throw from invoke, is caught
                // below and gives an empty set.
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null)
                    ?: return Collections.emptySet<Any>()
                val set = result as Set<*>
                // A single element that is not an IntArray makes the method return an empty set,
                // not a filtered one.
                for (item in set) {
                    if (item !is IntArray) {
                        return Collections.emptySet<Any>()
                    }
                }
                return set
            } catch (e: Throwable) {
                return Collections.emptySet<Any>()
            }
        }

        @JvmStatic
        fun tn.i_2.currentValue(p: vl.l_2): Any? = e()

        /** Writes the 3x3 [matrix] into [values] as a column-major 4x4 matrix. */
        @JvmStatic
        fun copyToMatrix4(values: FloatArray, matrix: Matrix) {
            // values needs at least 16 slots. getValues writes the 3x3 row-major matrix into the
            // first nine, and all nine are read into locals before any slot is overwritten.
            matrix.getValues(values)
            val scaleX = values[0]
            val skewX = values[1]
            val translateX = values[2]
            val skewY = values[3]
            val scaleY = values[4]
            val translateY = values[5]
            val persp0 = values[6]
            val persp1 = values[7]
            val persp2 = values[8]
            // Each group of four is one column. The Z row and column are set to identity, so a
            // translation of (5, 7) lands in slots 12 and 13.
            values[0] = scaleX
            values[1] = skewY
            values[2] = 0.0f
            values[3] = persp0
            values[4] = skewX
            values[5] = scaleY
            values[6] = 0.0f
            values[7] = persp1
            values[8] = 0.0f
            values[9] = 0.0f
            values[10] = 1.0f
            values[11] = 0.0f
            values[12] = translateX
            values[13] = translateY
            values[14] = 0.0f
            values[15] = persp2
        }

        @JvmStatic
        fun valueForIndex(index: Int): Int {
            // Indexes 0, 1 and 2 give 1, 2 and 3. Any other index, including a negative one, gives
            // 1.
            val values = intArrayOf(1, 2, 3)
            for (value in values) {
                if (value - 1 == index) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (i in values.indices) {
                val arg = values[i]
                // Each slot of the argument array is replaced by its string form, and null becomes
                // the text "null".
                values[i] = if (arg == null) {
                    "null"
                } else {
                    // A toString that throws is logged at WARNING. It is replaced by a marker that
                    // names the argument's class, its identity hash and the exception's class.
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings").logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for $objectToString",
                            e
                        )
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // The capacity estimate allows 16 characters per argument.
            val builder = StringBuilder(values.size * 16 + template.length)
            var templateStart = 0
            var i = 0
            while (i < values.size) {
                // Each %s takes the next argument in order. Any %s left over after the arguments
                // run out stays in the output as literal text.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)
            // arguments without a placeholder are appended in brackets
            if (i < values.size) {
                // For example, template "a %s b" with arguments 1 and 2 gives "a 1 b [2]".
                builder.append(" [")
                builder.append(values[i])
                for (j in i + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[j])
                }
                builder.append(']')
            }
            return builder.toString()
        }
    }
}
