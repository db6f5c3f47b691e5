/*
 * Callback with one method that is handed a MyFirebaseMessagingService.
 */
package notification;

import net.zallerel.driver.app.service.MyFirebaseMessagingService;

public interface MessagingCallback {
    void onMessagingService(MyFirebaseMessagingService messaging);
}
