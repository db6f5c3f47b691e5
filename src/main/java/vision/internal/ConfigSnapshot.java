/*
 * Copies a number, a config entry and three flags from a builder into final fields, which fixes
 * their values when the object is built.
 */
package vision.internal;

public final class ConfigSnapshot {
    public final Long number;
    public final ConfigEntry config;
    public final Boolean primaryFlag;
    public final Boolean secondaryFlag;
    public final Boolean tertiaryFlag;

    /**
     * The builder is read once here; assigning new values to the builder's fields afterwards does
     * not change this snapshot.
     */
    public ConfigSnapshot(ConfigSnapshotBuilder builder) {
        this.number = builder.number;
        this.config = builder.config;
        this.primaryFlag = builder.primaryFlag;
        this.secondaryFlag = builder.secondaryFlag;
        this.tertiaryFlag = builder.tertiaryFlag;
    }
}
