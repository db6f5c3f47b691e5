/*
 * BasicText helpers: recordGroup gives the composer the key, then the value with its block;
 * joinWithValues builds prefix+first+middle+second.
 */
package compose.text;

import b3.g_2$a_2$a;

import q1.m_2;

public final class ComposeTextUtilsKt {
    public static final void recordGroup(int key, m_2 composer, int value, g_2$a_2$a block) {
        composer.C(key);
        composer.c(value, block);
    }

    public static final String joinWithValues(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }
}
