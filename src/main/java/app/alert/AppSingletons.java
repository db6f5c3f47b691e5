/*
 * Provides process-wide lazy values: notification and ringtone AudioAttributes, plus one shared
 * AlarmPlayer. Each Lazy is built by a stateless Function0 singleton on its first getValue. The
 * default kotlin lazy is synchronized, so concurrent first calls still create one object per
 * field.
 */
package app.alert;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.media.AudioAttributes;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AppSingletons {

    /**
     * Same content type as the primary attributes; only the usage differs, marking the sound as a
     * ringtone.
     */
    public static final Lazy<AudioAttributes> secondaryAudioAttributes =
            LazyKt.lazy(SecondaryAudioAttributesProvider.INSTANCE);

    public static final Lazy<AudioAttributes> primaryAudioAttributes =
            LazyKt.lazy(PrimaryAudioAttributesProvider.INSTANCE);

    /**
     * Typed as a raw Lazy, so callers go through getSingleton for the typed value.
     */
    public static final Lazy singleton =
            LazyKt.lazy(DefaultInstanceInitializer.INSTANCE);

    public static final AlarmPlayer getSingleton() {
        // The cast always holds because DefaultInstanceInitializer returns a new AlarmPlayer.
        return (AlarmPlayer) singleton.getValue();
    }

    /**
     * Notification audio attributes.
     */
    public static final class PrimaryAudioAttributesProvider extends Lambda implements Function0 {
        /**
         * The 0 passed to Lambda is the function's arity, matching the no-argument invoke.
         */
        public static final PrimaryAudioAttributesProvider INSTANCE = new PrimaryAudioAttributesProvider(0);

        public PrimaryAudioAttributesProvider(int i) {
            super(i);
        }

        @Override
        public final Object invoke() {
            // Builds a new object on each call, but the Lazy calls this only once and caches the
            // result.
            return new AudioAttributes.Builder()
                    .setUsage(5)          // USAGE_NOTIFICATION
                    .setContentType(4)    // CONTENT_TYPE_SONIFICATION
                    .build();
        }
    }

    /**
     * Ringtone audio attributes.
     */
    public static final class SecondaryAudioAttributesProvider extends Lambda implements Function0 {
        public static final SecondaryAudioAttributesProvider INSTANCE = new SecondaryAudioAttributesProvider(0);

        public SecondaryAudioAttributesProvider(int i) {
            super(i);
        }

        @Override
        public final Object invoke() {
            return new AudioAttributes.Builder()
                    .setUsage(6)          // USAGE_NOTIFICATION_RINGTONE
                    .setContentType(4)    // CONTENT_TYPE_SONIFICATION
                    .build();
        }
    }

    // Creates the shared AlarmPlayer.
    public static final class DefaultInstanceInitializer extends Lambda implements Function0 {
        public static final DefaultInstanceInitializer INSTANCE = new DefaultInstanceInitializer(0);

        public DefaultInstanceInitializer(int i) {
            super(i);
        }

        @Override
        public final Object invoke() {
            return new AlarmPlayer();
        }
    }
}
