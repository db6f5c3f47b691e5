/*
 * Immutable view data for the ATA row: a visibility flag, title, timer text, maximum time text and
 * a time-is-up flag. The constructor also copies four of these into isVisible, value, description
 * and isError. equals, hashCode and toString use only the five original fields, in a fixed order.
 */
package trip;

import hashing.HashUtils;


import strings.ToStringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AtaViewData {
   public final boolean isShowATAView;
   public final String title;
   public final String timer;
   public final String maxTime;
   public final boolean timeIsUp;
   /** The same values under the names the ETA row binder uses. */
   public final boolean isVisible, isError;
   public final String value, description;

   public AtaViewData(String title, String timer, String maxTime, boolean isShowATAView, boolean timeIsUp) {
      super();
      this.isShowATAView = isShowATAView;
      this.title = title;
      this.timer = timer;
      this.maxTime = maxTime;
      this.timeIsUp = timeIsUp;
      this.isVisible = isShowATAView;
      this.value = timer;
      this.description = maxTime;
      this.isError = timeIsUp;
   }

   /**
    * Compares the flag first, then title, timer and maxTime null-safely, then timeIsUp; the copied
    * fields are left out because they always mirror these.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AtaViewData)) {
         return false;
      } else {
         AtaViewData that = (AtaViewData)other;
         if (this.isShowATAView != that.isShowATAView) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.timer, that.timer)) {
            return false;
         } else if (!Intrinsics.areEqual(this.maxTime, that.maxTime)) {
            return false;
         } else {
            return this.timeIsUp == that.timeIsUp;
         }
      }
   }

   public int hashCode() {
      // 1231 and 1237 are the Boolean.hashCode values for true and false.
      int result = this.isShowATAView ? 1231 : 1237;

      int timeIsUpHash = 1231;
      // The flag hash is multiplied by 31 before the first combine, then each string is folded in
      // through HashUtils.combine with multiplier 31.
      result = HashUtils.combine(result * 31, 31, this.title);
      result = HashUtils.combine(result, 31, this.timer);
      result = HashUtils.combine(result, 31, this.maxTime);
      if (!this.timeIsUp) {
         timeIsUpHash = 1237;
      }

      // timeIsUp is added last without a further multiply; for example, a result of 100 with
      // timeIsUp true gives 1331.
      return result + timeIsUpHash;
   }

   public String toString() {
      // The label reads DataATA rather than the class name.
      StringBuilder builder = new StringBuilder("DataATA(isShowATAView=").append(this.isShowATAView).append(", title=").append(this.title).append(", timer=").append(this.timer).append(", maxTime=").append(this.maxTime).append(", timeIsUp=");
      return ToStringUtils.finish(builder, this.timeIsUp, ')');
   }
}
