/*
 * Immutable chat screen states. Error and Loading each carry an optional position, time, bitmap
 * and url, while Success carries media, a position, metadata and an image object. Each subclass
 * has value equality, a 31-based hash and a readable toString over all four of its fields. The
 * bit-mask constructors decide which given values are kept. They always set position to -1, and
 * they always set bitmap, data and metaData to null, so instances differ only in time, url or the
 * image.
 */
package app.chat.model;

import android.graphics.Bitmap;


import net.zallerel.driver.base.entity.chat.model.Media;
import net.zallerel.driver.base.entity.chat.model.MetaData;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChatState {

    /**
     * Equality requires the same subclass, so an Error and a Loading with identical fields are
     * never equal, even though their hashes match.
     */
    public static final class Error extends ChatState {
        public final Integer position;
        public final Long time;
        public final Bitmap bitmap;
        public final String url;

        public Error() {
            // Mask 15 sets both bit 2 and bit 8, so Error() has a null time and url and position
            // -1, and it equals every other Error() instance.
            this(null, null, 15);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof Error))
                return false;
            Error error = (Error) other;
            return !!Intrinsics.areEqual(this.position, error.position) && !!Intrinsics.areEqual(this.time, error.time) && !!Intrinsics.areEqual(this.bitmap, error.bitmap) && !!Intrinsics.areEqual(this.url, error.url);
        }

        @Override
        public final int hashCode() {
            Integer position = this.position;
            // Nulls count as 0, so Error() hashes as -1*31 = -31, then -31*31 = -961, then -961*31
            // = -29791, plus 0 for the url, giving -29791.
            int positionHash = (position == null ? 0 : position.hashCode()) * 31;
            Long time = this.time;
            int timeHash = (positionHash + (time == null ? 0 : time.hashCode())) * 31;
            Bitmap bitmap = this.bitmap;
            int bitmapHash = (timeHash + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
            String url = this.url;
            return bitmapHash + (url == null ? 0 : url.hashCode());
        }

        @Override
        public final String toString() {
            return "Error(position=" + this.position + ", time=" + this.time + ", bitmap=" + this.bitmap + ", url=" + this.url + ')';
        }

        // bit 2 of mask drops the time, bit 8 drops the url; position is always -1
        public Error(Long time, String url, int mask) {
            super();
            // Only bits 2 and 8 are read: mask 2 keeps the url and drops the time, and mask 0
            // keeps both.
            time = (mask & 2) != 0 ? null : time;
            url = (mask & 8) != 0 ? null : url;
            this.position = -1;
            this.time = time;
            this.bitmap = null;
            this.url = url;
        }
    }

    public static final class Loading extends ChatState {
        public final Integer position;
        public final Long time;
        public final Bitmap bitmap;
        public final String url;

        public Loading() {
            // As in Error(), mask 15 leaves time and url null with position -1.
            this(null, null, 15);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other)
                return true;
            // The type check keeps Loading apart from Error, which has the same fields and the
            // same hash code.
            if (!(other instanceof Loading))
                return false;
            Loading loading = (Loading) other;
            return !!Intrinsics.areEqual(this.position, loading.position) && !!Intrinsics.areEqual(this.time, loading.time) && !!Intrinsics.areEqual(this.bitmap, loading.bitmap) && !!Intrinsics.areEqual(this.url, loading.url);
        }

        @Override
        public final int hashCode() {
            Integer position = this.position;
            int positionHash = (position == null ? 0 : position.hashCode()) * 31;
            Long time = this.time;
            int timeHash = (positionHash + (time == null ? 0 : time.hashCode())) * 31;
            Bitmap bitmap = this.bitmap;
            int bitmapHash = (timeHash + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
            String url = this.url;
            return bitmapHash + (url == null ? 0 : url.hashCode());
        }

        @Override
        public final String toString() {
            return "Loading(position=" + this.position + ", time=" + this.time + ", bitmap=" + this.bitmap + ", url=" + this.url + ')';
        }

        // bit 2 of mask drops the time, bit 8 drops the url; position is always -1
        public Loading(Long time, String url, int mask) {
            super();
            time = (mask & 2) != 0 ? null : time;
            url = (mask & 8) != 0 ? null : url;
            this.position = -1;
            this.time = time;
            this.bitmap = null;
            this.url = url;
        }
    }

    public static final class Success extends ChatState {
        public final Media data;
        public final int position;
        public final MetaData metaData;
        public final Object dataImage;

        public Success() {
            // Mask 15 includes bit 8, so Success() ends up with every reference field null and
            // position -1.
            this(15, null);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof Success))
                return false;
            Success success = (Success) other;
            return !!Intrinsics.areEqual(this.data, success.data) && this.position == success.position && !!Intrinsics.areEqual(this.metaData, success.metaData) && !!Intrinsics.areEqual(this.dataImage, success.dataImage);
        }

        @Override
        public final int hashCode() {
            Media data = this.data;
            // position is a primitive int, so it is added directly with no null check.
            int dataHash = (((data == null ? 0 : data.hashCode()) * 31) + this.position) * 31;
            MetaData metaData = this.metaData;
            int metaDataHash = (dataHash + (metaData == null ? 0 : metaData.hashCode())) * 31;
            Object dataImage = this.dataImage;
            return metaDataHash + (dataImage == null ? 0 : dataImage.hashCode());
        }

        @Override
        public final String toString() {
            return "Success(data=" + this.data + ", position=" + this.position + ", metaData=" + this.metaData + ", dataImage=" + this.dataImage + ')';
        }

        // bit 8 of mask drops the image; data and metaData are always null, position -1
        public Success(int mask, Object dataImage) {
            super();
            // Only bit 8 is tested, and mask 0 keeps the given image.
            dataImage = (mask & 8) != 0 ? null : dataImage;
            this.data = null;
            this.position = -1;
            this.metaData = null;
            this.dataImage = dataImage;
        }
    }
}
