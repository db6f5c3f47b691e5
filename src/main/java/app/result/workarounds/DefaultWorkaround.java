/*
 * Empty Workaround implementation; the registry adds one on every device.
 */
package app.result.workarounds;

import a0.Workaround;

public final class DefaultWorkaround implements Workaround {
}
