package app.ui.adapter;

import app.support.SupportToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import meta.ClassInfo;

import net.zallerel.driver.base.ui.adapters.ViewItem;

public final class ViewItemClassFilter extends Lambda implements Function1 {
    // 0: maps a type to its ViewItem class or null, 1: formats a ClassInfo
    public final int kind;

    /**
     * The int argument only sets the arity. kind is always 0 here.
     */
    public ViewItemClassFilter(int arity) {
        super(arity);
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                Type type = (Type) o;
                Intrinsics.checkNotNullParameter("it", type);
                if (type instanceof ParameterizedType)
                    type = ((ParameterizedType) type).getRawType();
                // Non-class types such as wildcards or type variables give null, and so does
                // Object itself.
                return ((type instanceof Class) && !Intrinsics.areEqual(type, Object.class) && ViewItem.class.isAssignableFrom((Class<?>) type)) ? (Class) type : null;
            default:
                ClassInfo classInfo = (ClassInfo) o;
                return "'" + classInfo.name() + "' " + classInfo.label();
        }
    }

    /**
     * The token is not used. It only selects kind 1.
     */
    public ViewItemClassFilter(SupportToken token) {
        super(1);
        this.kind = 1;
    }
}
