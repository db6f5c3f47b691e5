package app.data.config;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormatInitializer extends ol.m_2 implements nl.a_2 {
    public static final DateFormatInitializer instance = new DateFormatInitializer(0);

    @Override
    public final Object e() {
        // Every call returns a new formatter that uses the device's default locale.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault());
    }

    public DateFormatInitializer(int i) {
        super(i);
    }
}
