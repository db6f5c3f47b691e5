package app.dialogs;

/** The fragment component as DeleteFragmentBase sees it: DeleteAccountDialogFragment has no injected members. */
public interface DeleteAccountDialogFragmentCallback {
}
