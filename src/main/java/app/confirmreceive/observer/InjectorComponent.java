package app.confirmreceive.observer;

/** The fragment component as HiltFragmentBase sees it: ConfirmReceiveFragment has no injected members. */
public interface InjectorComponent {
}
