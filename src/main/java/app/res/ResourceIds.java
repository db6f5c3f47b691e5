package app.res;

/** Ids of library views the app looks up: the bottom-sheet dialog's coordinator (Material). */
public final class ResourceIds {
    public static int coordinator = com.google.android.material.R.id.coordinator;
}
