package app.evcharging;

/** The fragment component as EVChargingBaseFragment sees it: EVChargingFragment has no injected members. */
public interface EVChargingEntryPoint {
}
