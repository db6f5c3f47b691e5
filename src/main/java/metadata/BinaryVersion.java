/*
 * Represents a metadata binary version as an array of ints, with CURRENT fixed at 1.0.7. Each
 * constructor call copies the given array after a null check. Reader decodes a version from a
 * stream as an int count followed by that many ints.
 */
package metadata;

import collections.CollectionUtils;
import collections.IterableSizes;
import collections.PrimitiveIntIterator;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import ranges.Progression;
import ranges.ProgressionIterator;
import ranges.StepRange;

import runtime.RuntimeChecks;

import versions.NumberedVersion;

public final class BinaryVersion extends NumberedVersion {
    public static final BinaryVersion CURRENT = new BinaryVersion(new int[]{1, 0, 7});

    static {
        new BinaryVersion();
    }

    public BinaryVersion(int... versionArray) {
        // Because of the copy, later changes to the caller's array do not alter this version.
        super(checkedCopy(versionArray));
    }

    private static int[] checkedCopy(int[] versionArray) {
        RuntimeChecks.checkParameterNotNull("numbers", versionArray);
        return Arrays.copyOf(versionArray, versionArray.length);
    }

    public static final class Reader {
        public static BinaryVersion readFrom(InputStream inputStream) throws IOException {
            DataInputStream dataInputStream = new DataInputStream(inputStream);

            int count = dataInputStream.readInt();
            // Drives one read for each index from 1 to count. For example, a count of 3 followed
            // by the ints 1, 0 and 7 yields version 1.0.7.
            Progression indices = new StepRange(1, count, 1);
            ArrayList arrayList = new ArrayList(IterableSizes.collectionSizeOrDefault(indices, 10));
            Iterator iterator = indices.iterator();
            while (((ProgressionIterator) iterator).hasNext) {
                ((PrimitiveIntIterator) iterator).nextInt();
                // DataInputStream.readInt reads four big-endian bytes and throws EOFException if
                // the stream ends early.
                arrayList.add(Integer.valueOf(dataInputStream.readInt()));
            }
            int[] array = CollectionUtils.toIntArray(arrayList);
            return new BinaryVersion(Arrays.copyOf(array, array.length));
        }
    }
}
