package app.history;

/** The fragment component as HiltEvChargingHistoryFragment sees it: HistoryEVChargingFragment has no injected members. */
public interface HistoryEvChargingComponent {
}
