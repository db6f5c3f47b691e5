/*
 * Attribute ids for PreviewView, with the array index of each: implementationMode at 0 and
 * scaleType at 1.
 */
package camera.view;

public final class PreviewViewStyleable {
    public static int PreviewView_implementationMode;
    public static int PreviewView_scaleType = 1;
    public static int[] PreviewView = {2130969236, 2130969688};
}
