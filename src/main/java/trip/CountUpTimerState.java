/*
 * Value holder for a count-up timer's display text and an optional end flag, with value-based
 * equals, hashCode and toString over both fields. The no-argument constructor gives an empty time
 * and isEnd false.
 */
package trip;

import kotlin.jvm.internal.Intrinsics;


public final class CountUpTimerState {
   public final String time;
   /**
    * A boxed Boolean, so null is allowed alongside true and false; equals and hashCode treat null
    * as its own value.
    */
   public final Boolean isEnd;

   public CountUpTimerState(String time, Boolean isEnd) {
      this.time = time;
      this.isEnd = isEnd;
   }

   public CountUpTimerState() {
      this("", false);
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CountUpTimerState)) {
         return false;
      } else {
         CountUpTimerState that = (CountUpTimerState)other;
         if (!Intrinsics.areEqual(this.time, that.time)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isEnd, that.isEnd)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      int isEndHash = 0;
      // A null time hashes to 0.
      int timeHash = this.time == null ? 0 : this.time.hashCode();

      Boolean end = this.isEnd;
      if (end != null) {
         isEndHash = end.hashCode();
      }

      // For example, an empty time (hash 0) and isEnd false (hash 1237) give 0 * 31 + 1237 = 1237.
      return timeHash * 31 + isEndHash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CountUpTimer(time=");
      builder.append(this.time);
      builder.append(", isEnd=");
      builder.append(this.isEnd);
      builder.append(')');
      return builder.toString();
   }
}
