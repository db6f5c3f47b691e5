/*
 * Copies content behind an Android Uri into app-private storage and returns the new file's path,
 * or looks up one column for a Uri. Both copy methods ask the content resolver for the display
 * name and keep only its last path segment. They then stream the Uri's bytes into a file under the
 * cache or files directory, and return null if the copy throws. The instance methods read the
 * public context field, which must be set before they are called.
 */
package app.common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;


import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;


public final class FileUtils {
    public Context context;

    /**
     * Returns the _data column of the first row the query matches, or null when the resolver gives
     * no cursor or no rows. The finally block closes the cursor on every path, including the early
     * return.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor query = null;
        try {
            query = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (query != null && query.moveToFirst()) {
                int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
                String string = query.getString(columnIndexOrThrow);
                return string;
            }
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return null;
    }

    public final String copyUriToCache(Uri uri) {
        Context context = this.context;
        Cursor query = context.getContentResolver().query(uri, null, null, null, null);
        Intrinsics.checkNotNull(query);
        int columnIndex = query.getColumnIndex("_display_name");
        int columnIndex2 = query.getColumnIndex("_size");
        query.moveToFirst();
        // Only the file-name part of the display name is kept, so a name such as "a/b/report.pdf"
        // becomes "report.pdf" and the file lands directly in the cache directory.
        String string = lastPathSegment(query.getString(columnIndex));
        String.valueOf(query.getLong(columnIndex2));
        query.close();
        // An existing cache file with the same name is truncated and overwritten.
        File file = new File(context.getCacheDir(), string);
        try (InputStream openInputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // The buffer below is sized from available() but clamped to between 1 KiB and 1 MiB:
            // 5000 bytes available gives 5000, 0 gives 1024, and 5 MB gives 1048576.
            Intrinsics.checkNotNull(openInputStream);
            // An empty buffer would make read() return 0 forever when available() reports 0.
            byte[] buffer = new byte[Math.max(1024, (int) Math.min(openInputStream.available(), 1048576.0d))];
            while (true) {
                int read = openInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            file.length();
            openInputStream.close();
            fileOutputStream.close();
            file.getPath();
            file.length();
        } catch (Exception e) {
            String message = e.getMessage();
            Intrinsics.checkNotNull(message);
            return null;
        }
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        return path;
    }

    public final String copyUriToFilesDir(Uri uri, String folder) {
        Context context = this.context;
        Cursor query = context.getContentResolver().query(uri, new String[]{"_display_name", "_size"}, null, null, null);
        Intrinsics.checkNotNull(query);
        int columnIndex = query.getColumnIndex("_display_name");
        int columnIndex2 = query.getColumnIndex("_size");
        query.moveToFirst();
        String string = lastPathSegment(query.getString(columnIndex));
        String.valueOf(query.getLong(columnIndex2));
        query.close();
        File file;
        // A non-empty folder gets a fresh random UUID subdirectory on each call, giving
        // files/folder/uuid/name, so two files with the same display name are both kept. An empty
        // folder writes straight to files/name and replaces any earlier copy with that name.
        if (!folder.equals("")) {
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
            File directory = new File(context.getFilesDir().toString() + File.separator + folder + File.separator + uuid);
            if (!directory.exists()) {
                // mkdirs creates the folder and uuid levels together when neither exists yet.
                directory.mkdirs();
            }
            file = new File(context.getFilesDir().toString() + File.separator + folder + File.separator + uuid + File.separator + string);
        } else {
            file = new File(new StringBuilder().append(context.getFilesDir().toString()).append(File.separator).append(string).toString());
        }
        try (InputStream openInputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            while (true) {
                Intrinsics.checkNotNull(openInputStream);
                int read = openInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            openInputStream.close();
            fileOutputStream.close();
        } catch (Exception e) {
            String message = e.getMessage();
            Intrinsics.checkNotNull(message);
            return null;
        }
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        return path;
    }

    /**
     * Returns null for a null name, otherwise the part after the last separator: "x/y.txt" gives
     * "y.txt".
     */
    private static String lastPathSegment(String displayName) {
        if (displayName == null) {
            return null;
        }
        return new File(displayName).getName();
    }
}
