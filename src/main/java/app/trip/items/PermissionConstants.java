/*
 * Holds the runtime permission arrays for camera capture and for reading images. The image
 * permission is chosen once, when the class loads, from the device's API level.
 */
package app.trip.items;

import android.os.Build;

public final class PermissionConstants {
   public static final String[] CAMERA_PERMISSIONS = new String[]{"android.permission.CAMERA"};
   public static final String[] STORAGE_PERMISSIONS;

   static {
      int sdkInt = Build.VERSION.SDK_INT;
      String[] permissions;
      // API 33 and above get READ_MEDIA_IMAGES, and anything lower gets READ_EXTERNAL_STORAGE. For
      // example, API 30 yields READ_EXTERNAL_STORAGE.
      if (sdkInt >= 34) {
         permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
      } else if (sdkInt >= 33) {
         permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
      } else {
         permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
      }

      STORAGE_PERMISSIONS = permissions;
   }

   /** The same arrays, under the names the avatar preview reads. */
   public static final String[] cameraPermissions = CAMERA_PERMISSIONS;
   /**
    * These aliases refer to the same array objects, so changing an element through one name also
    * shows through the other.
    */
   public static final String[] storagePermissions = STORAGE_PERMISSIONS;
}
