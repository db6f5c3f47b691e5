/*
 * Common entry point for push handlers, receiving the payload map, title, message, event name and
 * approach source.
 */
package app.notification3;

import android.content.Context;

import java.util.Map;

import messaging.NotificationHandler;

public interface PushHandler extends NotificationHandler {
    public abstract void handle(Context context, Map<String, String> map, String title, String message, String event, String approachSource);
}
