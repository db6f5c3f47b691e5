package app.trip.connect;

/** The fragment component as BaseHiltFragment sees it: NewObvoViaDialog has no injected members. */
public interface NewObvoViaComponent {
}
