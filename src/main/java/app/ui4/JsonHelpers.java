/*
 * Converts objects to and from JSON through one Moshi instance, built lazily, and adds small
 * helpers that replace null, NaN or blank input with a fallback, plus one that formats a number.
 * fromJson2 and toJson2 fetch an adapter for the given class on each call. Only parsing turns a
 * failure into null and an analytics event.
 */
package app.ui4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import analytics.tracking.AnalyticsLogger;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class JsonHelpers {

    /**
     * LazyKt.lazy uses synchronized initialisation by default, so MoshiFactory runs once even when
     * first use happens on several threads at the same time.
     */
    public static final Lazy<Moshi> moshiLazy = LazyKt.lazy(MoshiFactory.instance);

    public static final <T> T fromJson2(Class<T> clazz, String string) {
        Intrinsics.checkNotNullParameter(string, "<this>");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        try {
            return moshiLazy.getValue().adapter(clazz).fromJson(string);
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) message = "";
            AnalyticsLogger.logAnalytics("crash_tracking", new Pair<>("error", message));
            return null;
        }
    }

    /** fromJson2 for a class that callers may hold only as a Class<?>. */
    @SuppressWarnings("unchecked")
    public static final <T> T fromJson(Class<? extends T> clazz, String string) {
        // The cast only widens what the compiler knows; the adapter is still picked by the runtime
        // class.
        return fromJson2((Class<T>) clazz, string);
    }

    public static final <T> String toJson2(Class<T> clazz, T clazzObject) {
        String json = moshiLazy.getValue().adapter(clazz).toJson(clazzObject);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    /**
     * defaultValue is returned whenever it is a real number. For example, (1.5, 2.0) gives 1.5,
     * while (null, 2.0) and (NaN, 2.0) both give 2.0.
     */
    public static final float floatOrDefault(Float defaultValue, float userValue) {
        if (defaultValue == null || Float.isNaN(defaultValue.floatValue())) {
            defaultValue = null;
        }
        return defaultValue != null ? defaultValue.floatValue() : userValue;
    }

    public static final double doubleOrZero(Double defaultValue) {
        // null and NaN both come back as 0.0.
        if (defaultValue == null || Double.isNaN(defaultValue.doubleValue())) {
            defaultValue = null;
        }
        return defaultValue != null ? defaultValue.doubleValue() : 0.0;
    }

    public static final int intOrDefault(Integer defaultValue, int userValue) {
        return defaultValue != null ? defaultValue.intValue() : userValue;
    }

    public static final long longOrDefault(long userValue, Long defaultValue) {
        return defaultValue != null ? defaultValue.longValue() : userValue;
    }

    public static final boolean booleanOrDefault(Boolean defaultValue, boolean valueIfNull) {
        return defaultValue != null ? defaultValue.booleanValue() : valueIfNull;
    }

    public static final String nullIfBlank(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // A whitespace-only string also counts as blank, so "  " gives null.
        return StringsKt.isBlank(str) ? null : str;
    }

    /** A stored text as a value: null when it is blank (the onboarding terms link reads it so). */
    public static final String readString(String str) {
        return nullIfBlank(str);
    }

    public static final <T> List<T> nullIfEmpty(ArrayList arrayList) {
        // The same list is returned, not a copy, when it has elements.
        return arrayList.isEmpty() ? null : arrayList;
    }

    public static final String formatDecimal(Double decimal) {
        // The pattern keeps at most one fraction digit, drops a trailing zero and uses the default
        // locale's separator. So 3.14 gives "3.1", 2.0 gives "2", and null or NaN gives "0".
        return new DecimalFormat("###.#").format(doubleOrZero(decimal)).toString();
    }

    /**
     * Zero-arity function handed to the lazy holder. Each invoke builds a new Moshi with Kotlin
     * reflection support, so the lazy holder is what limits it to one instance.
     */
    public static final class MoshiFactory extends Lambda implements Function0 {

        public static final MoshiFactory instance = new MoshiFactory(0);

        @Override // nl.Function0
        public final Object invoke() {
            Moshi.Builder builder = new Moshi.Builder();
            KotlinJsonAdapterFactory kotlinFactory = new KotlinJsonAdapterFactory();
            builder.add(kotlinFactory);
            return builder.build();
        }

        public MoshiFactory(int arity) {
            super(arity);
        }
    }
}
