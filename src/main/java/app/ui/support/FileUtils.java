/*
 * Turns a content, document or file Uri into a local File, choosing a strategy from the Uri's
 * authority and scheme. Storage-volume document ids are split on colons and mapped to paths under
 * known storage roots. Download and media documents are resolved through their ids or through
 * content-provider queries via app.common.FileUtils.getDataColumn. Other Uris either give their
 * path directly or go to a per-call app.common.FileUtils helper whose copy methods return a path
 * string. Each branch leaves its result in str and can exit the labeled block resolve early; a
 * null str gives a null File.
 */
package app.ui.support;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class FileUtils {
    /* library code merged in by R8; the served jar holds its own copy
    public static final long packFloats(float scaleX, float scaleY) {
        long floatToRawIntBits = ((long) Float.floatToRawIntBits(scaleX)) << 32;
        int classInitToken = layout.ScaleFactorValues.classInitToken;
        return floatToRawIntBits | (((long) Float.floatToRawIntBits(scaleY)) & 0xffffffffL);
    }
    */
    /* library code merged in by R8; the served jar holds its own copy
    public static final Object awaitTask(tasks.Result result, awaiting.AwaitContinuation continuation) {
        if (result.isComplete()) {
            Exception exception = result.getException();
            if (exception != null) {
                throw rethrowUnchecked(exception);
            } else if (result.isCanceled()) {
                throw new CancellationException("Task " + result + " was cancelled normally.");
            } else {
                return result.getResult();
            }
        } else {
            io.CancellableSuspension waiter = new io.CancellableSuspension(1, com.google.android.play.core.assetpacks.ContinuationSupport.intercepted(continuation));
            waiter.initCancellability();
            result.addOnCompleteListener(executors.ImmediateExecutor.INSTANCE, new listeners.ResumingListener(waiter));
            Object value = waiter.getResult();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return value;
        }
    }
    */
    /* library code merged in by R8; the served jar holds its own copy
    public static final long multiplyScale(long size, long scaleFactor) {
        float intBitsToFloat;
        float width = geometry.PackedSize.width(size);
        long unspecified = layout.ScaleFactorValues.unspecified;
        if (scaleFactor != unspecified) {
            intBitsToFloat = Float.intBitsToFloat((int) (scaleFactor >> 32)) * width;
        } else {
            errors.Failures.throwIllegalState("ScaleFactor is unspecified");
            throw null;
        }
        float height = geometry.PackedSize.height(size);
        float intBitsToFloat2;
        if (scaleFactor != unspecified) {
            intBitsToFloat2 = Float.intBitsToFloat((int) (scaleFactor & 0xffffffffL));
        } else {
            errors.Failures.throwIllegalState("ScaleFactor is unspecified");
            throw null;
        }
        return geometry.PackedSizes.of(intBitsToFloat, height * intBitsToFloat2);
    }
    */
    public static File uriToFile(Context context, Uri uri) {
        String str;
        Object[] array;
        Intrinsics.checkNotNullParameter(uri, "uri");
        String authority = uri.getAuthority();
        // The helper is built per call and gets the caller's context before any of its copy
        // methods runs; every copy fallback in this method goes through this one instance.
        app.common.FileUtils fileHelper = new app.common.FileUtils();
        fileHelper.context = context;
        // obj stays an empty list unless some split part is non-empty, so an id made only of
        // colons leaves the array empty and strArr[0] throws ArrayIndexOutOfBoundsException.
        Object obj = CollectionsKt.emptyList();
        Cursor cursor = null;
        File file = null;
        resolve: {
        // Storage-volume documents have ids such as "primary:DCIM/a.jpg", with the volume before
        // the first colon and the path inside that volume after it.
        if ("com.android.externalstorage.documents".equals(authority)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            Intrinsics.checkNotNull(documentId);
            Pattern compile = Pattern.compile(":");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            // A limit of 0 means the split below does not cap the number of parts.
            StringsKt.requireNonNegativeLimit(0);
            Matcher matcher = compile.matcher(documentId);
            List parts;
            // With no colon the id becomes a single part, so strArr[1] below throws
            // ArrayIndexOutOfBoundsException.
            if (!matcher.find()) {
                parts = ui.ListUtils.listOf(documentId.toString());
            } else {
                // Collects the text between matches, then the tail after the last colon;
                // "primary:DCIM/a.jpg" gives ["primary", "DCIM/a.jpg"].
                ArrayList arrayList = new ArrayList(10);
                int start = 0;
                do {
                    arrayList.add(documentId.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                arrayList.add(documentId.subSequence(start, documentId.length()).toString());
                parts = arrayList;
            }
            // Drops trailing empty parts; stays empty when every part is empty
            if (!parts.isEmpty()) {
                // Walks back from the end to the last non-empty part and keeps everything up to
                // it; "a:b:" splits to ["a", "b", ""], the walk stops at index 1, and take(2)
                // keeps ["a", "b"].
                ListIterator listIterator = parts.listIterator(parts.size());
                while (listIterator.hasPrevious()) {
                    if (((String) listIterator.previous()).length() != 0) {
                        obj = CollectionsKt.take((Iterable) parts, listIterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            array = ((Collection) obj).toArray(new String[0]);
            String[] strArr = (String[]) array;
            // Only the first two parts are used, so "primary:a:b" gives volume "primary" and
            // relative path "/a".
            String volume = strArr[0];
            String relativePath = File.separator + strArr[1];
            // Candidate roots are tried in order: external storage for "primary", the emulated
            // Documents folder for "home", then the SECONDARY_STORAGE and EXTERNAL_STORAGE
            // environment variables. Each candidate is kept only if the file exists, and a failed
            // one resets str to null so the next is tried.
            if ("primary".equalsIgnoreCase(volume)) {
                str = Environment.getExternalStorageDirectory().toString() + relativePath;
                if (!new File(str).exists()) {
                    str = null;
                }
            } else {
                str = null;
            }
            if (str == null && "home".equalsIgnoreCase(volume)) {
                str = "/storage/emulated/0/Documents" + relativePath;
                if (!new File(str).exists()) {
                    str = null;
                }
            }
            if (str == null) {
                str = System.getenv("SECONDARY_STORAGE") + relativePath;
                if (!new File(str).exists()) {
                    str = null;
                }
            }
            if (str == null) {
                str = System.getenv("EXTERNAL_STORAGE") + relativePath;
                if (!new File(str).exists()) {
                    str = null;
                }
            }
            // When no candidate exists on disk, the content is handed to the helper's
            // copyUriToFilesDir with the "upload_part" tag, and its returned string becomes the
            // path.
            if (str == null || !new File(str).exists()) {
                str = fileHelper.copyUriToFilesDir(uri, "upload_part");
            }
            if (str == "") {
                str = null;
            }
        } else {
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                downloadQuery: {
                    boolean isEmpty;
                    try {
                        // Only the display-name column is requested, so getString(0) below reads
                        // that name.
                        cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                        if (cursor == null || !cursor.moveToFirst()) {
                            break downloadQuery;
                        }
                        String displayName = cursor.getString(0);
                        // The path is built from the display name alone and is not checked for
                        // existence; "report.pdf" gives "<external storage>/Download/report.pdf".
                        str = Environment.getExternalStorageDirectory().toString() + "/Download/" + displayName;
                        isEmpty = TextUtils.isEmpty(str);
                    } catch (Throwable error) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        throw error;
                    }
                    // Exits with the built path after closing the cursor; this branch never
                    // reaches the cursor close below.
                    if (!isEmpty) {
                        cursor.close();
                        break resolve;
                    }
                }
                // Reached when the query returned no cursor or no row; the cursor is closed before
                // falling back to the document id.
                if (cursor != null) {
                    cursor.close();
                }
                String downloadId = DocumentsContract.getDocumentId(uri);
                Intrinsics.checkNotNullExpressionValue(downloadId, "getDocumentId(...)");
                // An empty id falls through to the generic handling below
                if (!TextUtils.isEmpty(downloadId)) {
                    // A raw id carries the path itself; "raw:/storage/emulated/0/Download/x.pdf"
                    // gives "/storage/emulated/0/Download/x.pdf".
                    if (StringsKt.startsWith(downloadId, "raw:", false)) {
                        Pattern rawPrefix = Pattern.compile("raw:");
                        Intrinsics.checkNotNullExpressionValue(rawPrefix, "compile(...)");
                        str = rawPrefix.matcher(downloadId).replaceFirst("");
                        Intrinsics.checkNotNullExpressionValue(str, "replaceFirst(...)");
                        break resolve;
                    }
                    String[] contentPrefixes = new String[2];
                    contentPrefixes[0] = "content://downloads/public_downloads";
                    contentPrefixes[1] = "content://downloads/my_downloads";
                    String contentPrefix = contentPrefixes[0];
                    try {
                        Uri parse = Uri.parse(contentPrefix);
                        Uri withAppendedId = ContentUris.withAppendedId(parse, Long.parseLong(downloadId));
                        Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
                        str = app.common.FileUtils.getDataColumn(context, withAppendedId, null, null);
                        break resolve;
                    } catch (NumberFormatException e) {
                        // A non-numeric id falls back to the Uri path, stripped first of
                        // "/document/raw:" and then of a leading "raw:"; "/document/raw:/sdcard/x"
                        // gives "/sdcard/x".
                        String path = uri.getPath();
                        Intrinsics.checkNotNull(path);
                        Pattern documentRawPrefix = Pattern.compile("^/document/raw:");
                        Intrinsics.checkNotNullExpressionValue(documentRawPrefix, "compile(...)");
                        String withoutDocument = documentRawPrefix.matcher(path).replaceFirst("");
                        Intrinsics.checkNotNullExpressionValue(withoutDocument, "replaceFirst(...)");
                        Pattern leadingRaw = Pattern.compile("^raw:");
                        Intrinsics.checkNotNullExpressionValue(leadingRaw, "compile(...)");
                        str = leadingRaw.matcher(withoutDocument).replaceFirst("");
                        Intrinsics.checkNotNullExpressionValue(str, "replaceFirst(...)");
                        break resolve;
                    }
                }
            }
            // Media document ids have the form type:id, such as "image:42", and are split in the
            // same way as volume ids.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String mediaId = DocumentsContract.getDocumentId(uri);
                Intrinsics.checkNotNull(mediaId);
                Pattern mediaPattern = Pattern.compile(":");
                Intrinsics.checkNotNullExpressionValue(mediaPattern, "compile(...)");
                StringsKt.requireNonNegativeLimit(0);
                Matcher mediaMatcher = mediaPattern.matcher(mediaId);
                List mediaList;
                if (!mediaMatcher.find()) {
                    mediaList = ui.ListUtils.listOf(mediaId.toString());
                } else {
                    ArrayList mediaArrayList = new ArrayList(10);
                    int mediaStart = 0;
                    do {
                        mediaArrayList.add(mediaId.subSequence(mediaStart, mediaMatcher.start()).toString());
                        mediaStart = mediaMatcher.end();
                    } while (mediaMatcher.find());
                    mediaArrayList.add(mediaId.subSequence(mediaStart, mediaId.length()).toString());
                    mediaList = mediaArrayList;
                }
                if (!mediaList.isEmpty()) {
                    ListIterator mediaIterator = mediaList.listIterator(mediaList.size());
                    while (mediaIterator.hasPrevious()) {
                        if (((String) mediaIterator.previous()).length() != 0) {
                            obj = CollectionsKt.take((Iterable) mediaList, mediaIterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                array = ((Collection) obj).toArray(new String[0]);
                String[] mediaParts = (String[]) array;
                String mediaType = mediaParts[0];
                // The type part picks the collection to query, and "document" uses the Files
                // collection on the Uri's own volume. Any other type leaves contentUri null, and
                // the check that follows then throws.
                Uri contentUri = "image".equals(mediaType) ? android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI : "video".equals(mediaType) ? android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI : "audio".equals(mediaType) ? android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : "document".equals(mediaType) ? android.provider.MediaStore.Files.getContentUri(android.provider.MediaStore.getVolumeName(uri)) : null;
                // The id part fills the single "_id=?" placeholder; "image:42" queries the row
                // with _id 42 in the images collection.
                String[] selectionArgs = {mediaParts[1]};
                Intrinsics.checkNotNull(contentUri);
                str = app.common.FileUtils.getDataColumn(context, contentUri, "_id=?", selectionArgs);
            } else {
                if (!"com.google.android.apps.docs.storage".equals(uri.getAuthority()) && !"com.google.android.apps.docs.storage.legacy".equals(uri.getAuthority())) {
                    // Tried in order: a specific media-provider authority is copied under the
                    // "whatsapp" tag. Content Uris from the photos authority use their last path
                    // segment. Other content Uris are copied under "upload_part" on API 29 and
                    // above, or read through getDataColumn below that. File Uris use their path,
                    // and anything else is copied under "upload_part".
                    str = "com.whatsapp.provider.media".equals(uri.getAuthority()) ? fileHelper.copyUriToFilesDir(uri, "whatsapp") : "content".equalsIgnoreCase(uri.getScheme()) ? "com.google.android.apps.photos.content".equals(uri.getAuthority()) ? uri.getLastPathSegment() : (!"com.google.android.apps.docs.storage".equals(uri.getAuthority()) && !"com.google.android.apps.docs.storage.legacy".equals(uri.getAuthority())) ? Build.VERSION.SDK_INT >= 29 ? fileHelper.copyUriToFilesDir(uri, "upload_part") : app.common.FileUtils.getDataColumn(context, uri, null, null) : fileHelper.copyUriToCache(uri) : "file".equalsIgnoreCase(uri.getScheme()) ? uri.getPath() : fileHelper.copyUriToFilesDir(uri, "upload_part");
                } else {
                    // Uris from the two docs-storage authorities are always copied into the cache
                    // through the helper.
                    str = fileHelper.copyUriToCache(uri);
                }
            }
        }
        }
        // file is never assigned, so a null str gives a null result.
        return str != null ? new File(str) : file;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as-is; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(e).
        throw (T) thrown;
    }
}
