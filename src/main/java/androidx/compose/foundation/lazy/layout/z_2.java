/*
 * Declares indexed item accessors and a composable per-item call.
 */
package androidx.compose.foundation.lazy.layout;

public interface z_2 {
    Object c(int index);

    int h();

    Object b(int index);

    int a(Object key);

    void g(int index, Object key, q1.l_2 composer, int changed);
}
