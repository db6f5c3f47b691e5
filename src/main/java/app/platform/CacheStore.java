/*
 * Holds one insertion-ordered raw LinkedHashMap that callers read and change directly.
 */
package app.platform;

import java.util.LinkedHashMap;

public final class CacheStore {
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
