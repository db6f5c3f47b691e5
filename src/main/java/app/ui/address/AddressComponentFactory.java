package app.ui.address;

/** The fragment component as AddressHiltFragment sees it: AddressFragment has no injected members. */
public interface AddressComponentFactory {
}
