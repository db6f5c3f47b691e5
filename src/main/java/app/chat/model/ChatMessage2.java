/*
 * Abstract base for chat list entries, holding delivery flags (pending, sent, read, visible), a
 * url and a bitmap that Java serialization skips. Its nested ChatTime subclass is a value type
 * whose equality, hash and text depend only on its time string.
 */
package app.chat.model;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;


public abstract class ChatMessage2 {
    public boolean isPending;
    public String url;
    public boolean isSent;
    public boolean isRead;
    public boolean isVisible;
    public transient Bitmap bitmap;

    /**
     * The int argument is ignored. This public constructor only delegates to the private one, so
     * it is the constructor subclasses must call.
     */
    public ChatMessage2(int unused) {
        this();
    }

    private ChatMessage2() {
    }

    public static final class ChatTime extends ChatMessage2 {
        public final String time;

        public ChatTime(String time) {
            super(0);
            this.time = time;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof ChatTime))
                return false;
            ChatTime chatTime = (ChatTime) other;
            return !!Intrinsics.areEqual(this.time, chatTime.time);
        }

        @Override
        public final int hashCode() {
            // time must be non-null here, whereas equals accepts a null time through areEqual.
            return this.time.hashCode();
        }

        @Override
        public final String toString() {
            return "ChatTime(time=" + this.time + ')';
        }
    }
}
