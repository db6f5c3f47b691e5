/*
 * Value holding a start index, a size and a payload, checked when it is built.
 */
package androidx.compose.foundation.lazy.layout;

public final class e_2<T> {
    public final int a;
    public final int b;
    public final e1.g_2 c;

    public e_2(int startIndex, int size, e1.g_2 value) {
        this.a = startIndex;
        this.b = size;
        this.c = value;
        // The fields are assigned before the checks, but a throw means no instance escapes:
        // startIndex -1 or size 0 is rejected.
        if (startIndex < 0) {
            String message = ah.t_2.a(startIndex, "startIndex should be >= 0, but was ");
            throw new IllegalArgumentException(message.toString());
        }
        if (size <= 0) {
            String message = ah.t_2.a(size, "size should be >0, but was ");
            throw new IllegalArgumentException(message.toString());
        }
    }
}
