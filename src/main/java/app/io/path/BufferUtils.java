/*
 * Byte-level helpers for okio buffers that walk their segment chain directly. A fixed table of
 * lowercase hex digit bytes is built once. rangeEquals compares an array with bytes that may span
 * several segments, and readUtf8Line consumes one line given the index of its line feed.
 * selectOption matches the buffer's leading bytes against an Options trie without consuming them.
 * It reports the matched option index, an earlier prefix match, or that more input is needed.
 */
package app.io.path;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.Options;
import okio.Segment;

public final class BufferUtils {
    /**
     * Maps a value 0..15 to its ASCII digit; for example, index 10 holds the byte for 'a'.
     */
    public static final byte[] HEX_DIGITS;
    static {
        byte[] bytes = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue("getBytes(...)", bytes);
        HEX_DIGITS = bytes;
    }

    public static final boolean rangeEquals(Segment segment, int pos, byte[] bytes, int bytesLimit) {
        int limit = segment.limit;
        byte[] data = segment.data;
        // The loop starts at index 1, so bytes[0] is never compared here: the byte at pos is
        // matched against bytes[1], and bytesLimit is exclusive.
        for (int i = 1; i < bytesLimit; i++) {
            // Reaching a segment's limit moves to the next segment; checkNotNull throws if the
            // chain ends before every byte has been checked.
            if (pos == limit) {
                segment = segment.next;
                Intrinsics.checkNotNull(segment);
                pos = segment.pos;
                limit = segment.limit;
                data = segment.data;
            }
            if (data[pos] != bytes[i]) {
                return false;
            }
            pos++;
        }
        return true;
    }

    public static final String readUtf8Line(Buffer buffer, long newline) throws EOFException {
        Intrinsics.checkNotNullParameter("<this>", buffer);
        String line;
        // newline is the index of the line feed. For "ab\r\n" it is 3, byte 2 is CR, so "ab" is
        // read and 2 bytes are skipped; for "ab\n" it is 2 and 1 byte is skipped. At index 0 no CR
        // can precede it, so an empty line is read.
        if (newline > 0) {
            long crIndex = newline - 1;
            // a CR before the LF is dropped too
            if (buffer.getByte(crIndex) == 13) {
                line = buffer.readString(crIndex, StandardCharsets.UTF_8);
                buffer.skip(2L);
                return line;
            }
        }
        line = buffer.readString(newline, StandardCharsets.UTF_8);
        buffer.skip(1L);
        return line;
    }

    public static final int selectOption(Buffer buffer, Options options, boolean returnTruncated) {
        Intrinsics.checkNotNullParameter("<this>", buffer);
        Intrinsics.checkNotNullParameter("options", options);
        // An empty buffer has no head: -2 asks for more input when truncation is to be reported,
        // otherwise -1 means no match.
        Segment head = buffer.head;
        if (head == null)
            return !returnTruncated ? -1 : -2;
        int pos = head.pos;
        int limit = head.limit;
        byte[] data = head.data;
        Segment segment = head;
        // prefixIndex remembers the last option that ended at a trie node already passed, and it
        // is returned when a later byte fails to match.
        int prefixIndex = -1;
        int triePos = 0;
        navigate:
        while (true) {
            // Each trie node starts with a count word followed by an option index, which is -1
            // when no option ends at this node.
            int prefixPos = triePos + 1;
            int[] trie = options.trie;
            int scanOrSelectCount = trie[triePos];
            triePos += 2;
            int candidatePrefix = trie[prefixPos];
            if (candidatePrefix != -1)
                prefixIndex = candidatePrefix;
            // segment becomes null once every buffered byte is consumed; this node's option index
            // was recorded just above, so it still counts before leaving.
            if (segment == null)
                break;
            int nextStep;
            int nextPos;
            if (scanOrSelectCount < 0) {
                // a negative count is a run of bytes that must all match
                int scanEnd = scanOrSelectCount * -1 + triePos;
                while (true) {
                    nextPos = pos + 1;
                    int value = data[pos] & 0xff;
                    int nextTriePos = triePos + 1;
                    if (value != trie[triePos])
                        return prefixIndex;
                    boolean scanComplete = nextTriePos == scanEnd;
                    if (nextPos == limit) {
                        Intrinsics.checkNotNull(segment);
                        segment = segment.next;
                        Intrinsics.checkNotNull(segment);
                        nextPos = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        // Wrapping back to head means every buffered byte has been read; a run cut
                        // short there leaves the match undecided, which is handled after the loop.
                        if (segment == head) {
                            if (!scanComplete)
                                break navigate;
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = nextTriePos;
                }
            } else {
                // otherwise the count is the number of bytes to choose from
                nextPos = pos + 1;
                int value = data[pos] & 0xff;
                // The candidate bytes are followed by the same number of next steps, so a match at
                // triePos takes its step from triePos + count.
                int selectEnd = triePos + scanOrSelectCount;
                while (true) {
                    // No candidate byte matched, so the best earlier prefix, or -1, is the answer.
                    if (triePos == selectEnd)
                        return prefixIndex;
                    if (value == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelectCount];
                        if (nextPos == limit) {
                            segment = segment.next;
                            Intrinsics.checkNotNull(segment);
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head)
                                segment = null;
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A non-negative step is a selected option index; a negative step is minus the trie
            // position of the next node.
            if (nextStep >= 0)
                return nextStep;
            triePos = -nextStep;
            pos = nextPos;
        }
        // Reached when input ran out mid-match: -2 requests more bytes if asked for, otherwise the
        // last complete prefix match is returned.
        if (returnTruncated)
            return -2;
        return prefixIndex;
    }
}
