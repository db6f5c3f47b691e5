/*
 * Declares a titled item that also exposes a URI.
 */
package app.links;

import items.TitledItem;

import java.net.URI;

public interface UriProvider extends TitledItem {
    String getTitle();

    URI getUri();
}
