/*
 * Owners implement getOnBackPressedDispatcher to expose their OnBackPressedDispatcher.
 */
package app.backpress;

public interface OnBackPressedOwner extends androidx.lifecycle.v_2 {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
