package app.hilt;

/** The fragment component as HiltFragment sees it: GPSNotifyDialogFragment has no injected members. */
public interface AppComponentFactory {
}
