/*
 * Adds nothing, so each WebChromeClient callback keeps its platform default.
 */
package notifications;

import android.webkit.WebChromeClient;

public final class DetailWebChromeClient extends WebChromeClient {
}
