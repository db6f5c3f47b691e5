/*
 * A Function1 that, in kind 0, turns a reflected Type into its class when that class is a ViewItem
 * subtype other than Object, and returns null otherwise. Any other kind returns null, and this
 * constructor always sets kind to 0.
 */
package app.ui.adapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.base.ui.adapters.ViewItem;

public final class ViewItemClassFilter extends Lambda implements Function1 {
    // 0: maps a type to its ViewItem class or null, 1: formats a ClassInfo
    public final int kind;

    public ViewItemClassFilter(int arity) {
        super(arity);
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                Type type = (Type) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "it");
                // A parameterized type such as List<String> is reduced to its raw class before the
                // check.
                if (type instanceof ParameterizedType)
                    type = ((ParameterizedType) type).getRawType();
                // ViewItem itself also passes, since a class is assignable from itself; type
                // variables and wildcards are not Class instances and give null.
                return ((type instanceof Class) && !kotlin.jvm.internal.Intrinsics.areEqual(type, Object.class) && ViewItem.class.isAssignableFrom((Class<?>) type)) ? (Class) type : null;
            default:
                return null;
        }
    }
}
