package app.dialogs;

/** The fragment component as DeleteFragmentHiltBase sees it: DeleteFragment has no injected members. */
public interface DeleteFragmentCallback {
}
