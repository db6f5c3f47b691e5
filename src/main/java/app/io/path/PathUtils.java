/*
 * Path handling on okio ByteStrings that accepts both "/" and "\" as separators. getVolumeLength
 * finds how many leading bytes form a root, drive or UNC prefix. resolve joins a relative child
 * onto a parent using the separator already in use. readPath consumes a buffer: it keeps the root
 * or drive prefix, splits the rest on either separator, drops "." and empty segments, optionally
 * folds "..", and rejoins with a single separator. slashFor and slashOf map a byte or a string to
 * the matching separator constant.
 */
package app.io.path;

import collections.CollectionUtils;
import collections.ListFactory;

import format.NameFormatter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ByteString;
import okio.Path;

import text.StringUtils;

public final class PathUtils {
    public static final ByteString DOT;
    public static final ByteString DOT_DOT;
    public static final ByteString BACKSLASH;
    public static final ByteString SLASH;
    public static final ByteString SLASH_BACKSLASH;

    static {
        ByteString empty = ByteString.EMPTY;
        SLASH = ByteString.Companion.encodeUtf8("/");
        BACKSLASH = ByteString.Companion.encodeUtf8("\\");
        SLASH_BACKSLASH = ByteString.Companion.encodeUtf8("/\\");
        DOT = ByteString.Companion.encodeUtf8(".");
        DOT_DOT = ByteString.Companion.encodeUtf8("..");
    }

    /**
     * Returns -1 for empty or relative paths. "/x" and a single leading "\" give 1, and "C:\x"
     * gives 3. A UNC path runs up to the backslash after the host, so "\\srv\share" gives 5 and
     * "\\host" gives its whole length, 6.
     */
    public static final int getVolumeLength(Path path) {
        int volumeLength = -1;
        if (path.bytes.size() != 0) {
            ByteString bytes = path.bytes;
            if (bytes.getByte(0) != 47) {
                if (bytes.getByte(0) != 92) {
                    // drive letter such as "C:\"
                    if (bytes.size() > 2 && bytes.getByte(1) == 58 && bytes.getByte(2) == 92) {
                        char c = (char) bytes.getByte(0);
                        // The bounds c < '{' and c < '[' make the ranges a..z and A..Z. "C:" with
                        // no backslash, or a non-letter before the colon, returns -1.
                        if (('a' <= c && c < '{') || ('A' <= c && c < '['))
                            return 3;
                    }
                    return volumeLength;
                }
                // UNC path starting with "\\"
                if (bytes.size() > 2 && bytes.getByte(1) == 92) {
                    ByteString byteString = BACKSLASH;
                    Intrinsics.checkNotNullParameter("other", byteString);
                    int indexOf = bytes.indexOf(2, byteString.data);
                    // A backslash found from index 2 onward ends the host; without one, the whole
                    // path is the volume.
                    return indexOf == -1 ? bytes.size() : indexOf;
                }
            }
            // A lone "/" or "\" start, including "\" followed by a non-backslash, counts as a
            // one-byte root.
            volumeLength = 1;
        }
        return volumeLength;
    }

    public static final Path resolve(Path path, Path child, boolean normalize) {
        Intrinsics.checkNotNullParameter("<this>", path);
        Intrinsics.checkNotNullParameter("child", child);
        // Only a child with no volume and no root is appended; any other child replaces the parent
        // outright.
        if (getVolumeLength(child) == -1 && child.root() == null) {
            // The parent's separator wins, then the child's, then the platform's. For example,
            // "a/b" with "c\d" joins as "a/b/c\d", and readPath rewrites it as "a/b/c/d".
            ByteString directorySeparator = getDirectorySeparator(path);
            if (directorySeparator == null && (directorySeparator = getDirectorySeparator(child)) == null)
                directorySeparator = slashOf(Path.DIRECTORY_SEPARATOR);
            Buffer buffer = new Buffer();
            buffer.write(path.bytes);
            // An empty parent gets no separator, so the result is the child alone, re-parsed.
            if (buffer.size > 0)
                buffer.write(directorySeparator);
            buffer.write(child.bytes);
            return readPath(buffer, normalize);
        }
        return child;
    }

    public static final ByteString getDirectorySeparator(Path path) {
        ByteString bytes = path.bytes;
        ByteString separator = SLASH;
        // "/" is preferred whenever it occurs anywhere, even if "\" also appears.
        if (ByteString.indexOf(bytes, separator) == -1) {
            separator = BACKSLASH;
            if (ByteString.indexOf(path.bytes, separator) == -1)
                return null;
        }
        return separator;
    }

    public static final Path readPath(Buffer buffer, boolean normalize) {
        try {
            Buffer result = new Buffer();
            ByteString separator = null;
            int leadingSlashes = 0;
            // All leading separators are consumed, and the first one fixes the separator for the
            // whole result.
            while (buffer.rangeEquals(0L, SLASH) || buffer.rangeEquals(0L, BACKSLASH)) {
                byte readByte = buffer.readByte();
                if (separator == null)
                    separator = slashFor(readByte);
                leadingSlashes++;
            }
            // Two or more leading backslashes mark a UNC path, and both are kept. Otherwise any
            // run of leading separators collapses to one, so "///a" becomes "/a".
            boolean uncPath = leadingSlashes >= 2 && Intrinsics.areEqual(separator, BACKSLASH);
            if (uncPath) {
                Intrinsics.checkNotNull(separator);
                result.write(separator);
                result.write(separator);
            } else if (leadingSlashes > 0) {
                Intrinsics.checkNotNull(separator);
                result.write(separator);
            } else {
                // For a path with no leading separator, the first separator found decides, or the
                // platform default when there is none.
                long indexOfElement = buffer.indexOfElement(SLASH_BACKSLASH);
                if (separator == null) {
                    if (indexOfElement == -1L) {
                        separator = slashOf(Path.DIRECTORY_SEPARATOR);
                    } else {
                        separator = slashFor(buffer.getByte(indexOfElement));
                    }
                }
                // keep a drive letter prefix such as "C:" or "C:\"
                if (Intrinsics.areEqual(separator, BACKSLASH) && buffer.size >= 2L && buffer.getByte(1L) == 58) {
                    char c = (char) buffer.getByte(0L);
                    if (('a' <= c && c < '{') || ('A' <= c && c < '[')) {
                        // write(buffer, n) moves bytes out of the buffer. When the separator sits
                        // at index 2, "X:\" moves to the result; otherwise only "X:" moves and the
                        // rest is parsed as segments.
                        if (indexOfElement == 2L)
                            result.write(buffer, 3L);
                        else
                            result.write(buffer, 2L);
                    }
                }
            }
            // Any written prefix, including a bare "C:", marks the path as absolute for ".."
            // handling.
            boolean absolute = result.size > 0L;
            ArrayList parts = new ArrayList();
            while (!buffer.exhausted()) {
                long indexOfElement = buffer.indexOfElement(SLASH_BACKSLASH);
                ByteString part;
                if (indexOfElement == -1L) {
                    part = buffer.readByteString(buffer.size);
                } else {
                    part = buffer.readByteString(indexOfElement);
                    buffer.readByte();
                }
                if (Intrinsics.areEqual(part, DOT_DOT)) {
                    // A ".." directly under an absolute prefix is dropped, so "/../a" becomes
                    // "/a".
                    if (absolute && parts.isEmpty())
                        continue;
                    // With normalize, ".." removes the previous segment unless a relative path has
                    // nothing left or already ends in "..", so "a/../../b" yields "../b". For a
                    // UNC path the host segment is never removed, so "\\srv\..\x" gives "\\srv\x".
                    if (normalize && (absolute || !parts.isEmpty() && !Intrinsics.areEqual(CollectionUtils.last(parts), DOT_DOT))) {
                        if (uncPath && parts.size() == 1 || parts.isEmpty())
                            continue;
                        parts.remove(ListFactory.lastIndex(parts));
                        continue;
                    }
                    parts.add(part);
                    continue;
                }
                // "." and the empty segments left by doubled separators are dropped.
                if (!Intrinsics.areEqual(part, DOT) && !Intrinsics.areEqual(part, ByteString.EMPTY))
                    parts.add(part);
            }
            int size = parts.size();
            for (int i = 0; i < size; i++) {
                if (i > 0)
                    result.write(separator);
                result.write((ByteString) parts.get(i));
            }
            // A path that reduces to nothing, such as "a/.." with normalize, becomes ".".
            if (result.size == 0L)
                result.write(DOT);
            return new Path(result.readByteString(result.size));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final ByteString slashFor(byte b) {
        // Only bytes 47 ("/") and 92 ("\") are accepted; any other byte throws
        // IllegalArgumentException.
        if (b != 47) {
            if (b == 92)
                return BACKSLASH;
            throw new IllegalArgumentException(NameFormatter.format(b, "not a directory separator: "));
        }
        return SLASH;
    }

    public static final ByteString slashOf(String str) {
        // Only the exact one-character strings "/" and "\" are accepted; anything else throws
        // IllegalArgumentException.
        if (Intrinsics.areEqual(str, "/")) {
            return SLASH;
        }
        if (Intrinsics.areEqual(str, "\\")) {
            return BACKSLASH;
        }
        throw new IllegalArgumentException(StringUtils.concat("not a directory separator: ", str));
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
