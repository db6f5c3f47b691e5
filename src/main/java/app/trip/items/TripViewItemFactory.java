/*
 * Builds the lists of view items for a trip's detail screen from an OrderDetail and a map of
 * localized texts keyed by string id. It produces addon rows, ride road and ride trip header
 * blocks, and the payment section. Helpers read second-based timestamps as milliseconds and
 * compare them with the current time. Missing texts mostly become empty strings. Each builder
 * returns an empty list when its section doesn't apply, except the addon builder, which returns
 * null when there is no service. The builders share no state, so they can be called in any order.
 */
package app.trip.items;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import net.zallerel.driver.app.ui.adapters.AddonViewItem;
import net.zallerel.driver.app.ui.adapters.TitleViewItem;
import net.zallerel.driver.app.ui.trip.fragment.adapter.KeyValueViewItem;
import net.zallerel.driver.app.ui.trip.fragment.adapter.PaymentMethodTripViewItem;
import net.zallerel.driver.app.ui.trip.fragment.adapter.RideRoadHeaderViewItem;
import net.zallerel.driver.app.ui.trip.fragment.adapter.RideTripHeaderViewItem;
import net.zallerel.driver.base.entity.AddonDetail;
import net.zallerel.driver.base.entity.Fee;
import net.zallerel.driver.base.entity.FeeBreakdown;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.OrderHistory;
import net.zallerel.driver.base.entity.Service;
import net.zallerel.driver.base.ui.adapters.SpaceViewItem;
import net.zallerel.driver.base.ui.adapters.ViewItem;

import app.resources2.DrawableRes;
import app.resources2.StyleRes;

import app.ui4.JsonHelpers;
import app.ui4.ScreenSizes;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TripViewItemFactory {
   /**
    * Maps each addon group of the order's service to one AddonViewItem, in the same order and with
    * the same tint. An empty group list gives an empty list, while a missing service gives null.
    */
   public static final ArrayList<ViewItem> createAddonViewItems(OrderDetail detail, Integer tint) {
      Intrinsics.checkNotNullParameter(detail, "<this>");
      Service service = detail.getService();
      ArrayList<ViewItem> list;
      if (service != null) {
         Iterable<AddonDetail> addonGroups = service.getAddonGroups();
         // The list is presized to the group count, or to 10 when the iterable isn't a Collection.
         list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addonGroups, 10));
         for (AddonDetail addon : addonGroups) {
            list.add(createAddonViewItem(addon, tint));
         }
      } else {
         list = null;
      }

      return list;
   }

   /**
    * Returns either nothing or exactly a title plus one RideRoadHeaderViewItem. Taxi rides qualify
    * when in process or completed, and hourly rides qualify in any status. Fields that don't apply
    * are null: the order fee and total price unless it is a completed taxi ride, and the duration
    * and distance texts unless completed. The fee description is the one exception and becomes an
    * empty string instead.
    */
   public static final ArrayList<ViewItem> createRideRoadHeaderItems(OrderDetail detail, Map<String, String> texts) {
      Intrinsics.checkNotNullParameter(detail, "<this>");
      ArrayList<ViewItem> items = new ArrayList<>();
      OrderDetail.Status status = detail.getStatus();
      Service service = detail.getService();
      Service.Type type;
      if (service != null) {
         type = service.getType();
      } else {
         type = null;
      }

      // Without a service the type stays null, so both flags are false and no items are added.
      boolean isRideTaxi = type == Service.Type.RIDE_TAXI;
      boolean isRideHour = type == Service.Type.RIDE_HOUR;

      // Taxi rides show the header only while in process or once completed.
      final class ShowTaxiHeader extends Lambda implements Function0 {
         public ShowTaxiHeader() {
            super(0);
         }

         @Override
         public final Object invoke() {
            return isRideTaxi && CollectionsKt.listOf(new OrderDetail.Status[]{OrderDetail.Status.IN_PROCESS,
                    OrderDetail.Status.COMPLETED}).contains(status);
         }
      }
      // The lazy is evaluated only through getValue below, and because || short-circuits, the hour
      // check runs only when the taxi check is false.
      Lazy showTaxiHeader = LazyKt.lazy(new ShowTaxiHeader());

      final class ShowHourHeader extends Lambda implements Function0 {
         public ShowHourHeader() {
            super(0);
         }

         @Override
         public final Object invoke() {
            return isRideHour;
         }
      }
      Lazy showHourHeader = LazyKt.lazy(new ShowHourHeader());

      // Example: a RIDE_TAXI order that is COMPLETED passes, but a RIDE_TAXI order in any other
      // status than IN_PROCESS returns an empty list. A RIDE_HOUR order passes whatever its
      // status.
      if ((Boolean)showTaxiHeader.getValue() || (Boolean)showHourHeader.getValue()) {
         String header;
         if (isRideTaxi) {
            header = texts.get("routedetail_tripbanner_header");
         } else {
            header = texts.get("routedetail_tripbanner_header");
         }

         if (header == null) {
            header = "";
         }

         // Locale.ROOT makes the upper-casing independent of the device language.
         String upperHeader = header.toUpperCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(upperHeader, "toUpperCase(...)");
         items.add(new TitleViewItem(null, upperHeader, ""));
         boolean isCompleted = status == OrderDetail.Status.COMPLETED;
         String taxiFeeDes = texts.get("intrip_ridetaxifee_des");
         // The description shows only for a taxi ride that isn't completed, and it becomes an
         // empty string rather than null when hidden.
         String taxiFee = isCompleted || !isRideTaxi ? null : taxiFeeDes;
         String taxiFeeText = taxiFee == null ? "" : taxiFee;
         String orderFeeTitle = texts.get("intrip_ridetaxiorderfee_title");
         String taxiOrderFee = isCompleted && isRideTaxi ? (orderFeeTitle == null ? "" : orderFeeTitle) : null;
         Fee fee = detail.getFee();
         String totalPayDisplay;
         if (fee != null) {
            totalPayDisplay = fee.getTotalPayDisplay();
         } else {
            totalPayDisplay = null;
         }

         String taxiTotalPrice = isCompleted && isRideTaxi ? (totalPayDisplay == null ? "" : totalPayDisplay) : null;
         String durationTitle = texts.get("intrip_ridehourduration_title");
         String hourDurationTitle = isCompleted ? (durationTitle == null ? "" : durationTitle) : null;
         String durationDes = texts.get("intrip_ridetaxiduration_des");
         if (durationDes == null) {
            durationDes = "";
         }

         // Dropping the template before completion also makes taxiDuration null below.
         if (!isCompleted) {
            durationDes = null;
         }

         String taxiDuration;
         if (durationDes != null) {
            // The estimated travel time is divided by 60 and formatted with at most one decimal
            // and no grouping. For example, 930 gives 15.5, 900 gives 15, and a missing value
            // gives 0.
            String duration = new DecimalFormat("###.#").format(JsonHelpers.doubleOrZero(detail.getEstimatedTravelTime()) / 60);
            Intrinsics.checkNotNullExpressionValue(duration, "format(...)");
            // Replaces every occurrence of {actual_duration}; the final false makes the match
            // case-sensitive.
            taxiDuration = StringsKt.replace(durationDes, "{actual_duration}", duration, false);
         } else {
            taxiDuration = null;
         }

         String distanceTitle = texts.get("intrip_ridehourdistance_title");
         String hourDistanceTitle = isCompleted ? (distanceTitle == null ? "" : distanceTitle) : null;
         String distanceDes = texts.get("intrip_ridetaxidistance_des");
         if (distanceDes == null) {
            distanceDes = "";
         }

         if (!isCompleted) {
            distanceDes = null;
         }

         // The distance is formatted without scaling. For example, 12.34 gives 12.3, and a missing
         // distance gives 0.
         String taxiDistance = distanceDes != null
                 ? StringsKt.replace(distanceDes, "{actual_distance}",
                 new DecimalFormat("###.#").format(JsonHelpers.doubleOrZero(detail.getDistance())).toString(), false) : null;
         items.add(new RideRoadHeaderViewItem(taxiFeeText, hourDistanceTitle, taxiDistance, taxiOrderFee, taxiTotalPrice, hourDurationTitle, taxiDuration));
      }

      return items;
   }

   /**
    * Returns a single RideTripHeaderViewItem for RIDE_TRIP orders and an empty list for every
    * other type. Unlike the road header, it adds no title item. Every missing text or template
    * turns into an empty string, so no field is null.
    */
   public static final ArrayList<ViewItem> createRideTripHeaderItems(OrderDetail detail, Map<String, String> texts) {
      Intrinsics.checkNotNullParameter(detail, "<this>");
      ArrayList<ViewItem> items = new ArrayList<>();
      if (detail.getServiceType() == Service.Type.RIDE_TRIP) {
         String durationTitle;
         if (detail.getStatus() == OrderDetail.Status.COMPLETED) {
            durationTitle = texts.get("intrip_ridetripduration_title");
         } else {
            durationTitle = texts.get("intrip_ridetripduration_title");
         }

         String durationTitleText = durationTitle == null ? "" : durationTitle;
         String durationDes = texts.get("intrip_ridetripduration_des");
         String distanceText = null;
         String durationText;
         if (durationDes != null) {
            // Uses the same rule as the road header: divide by 60 and keep at most one decimal, so
            // 90 gives 1.5.
            String duration = new DecimalFormat("###.#").format(JsonHelpers.doubleOrZero(detail.getEstimatedTravelTime()) / 60);
            Intrinsics.checkNotNullExpressionValue(duration, "format(...)");
            durationText = StringsKt.replace(durationDes, "{actual_duration}", duration, false);
         } else {
            durationText = null;
         }

         if (durationText == null) {
            durationText = "";
         }

         String distanceTitle = texts.get("intrip_ridetripdistance_title");
         if (distanceTitle == null) {
            distanceTitle = "";
         }

         String distanceDes = texts.get("intrip_ridetripdistance_des");
         if (distanceDes != null) {
            String distance = new DecimalFormat("###.#").format(JsonHelpers.doubleOrZero(detail.getDistance()));
            Intrinsics.checkNotNullExpressionValue(distance, "format(...)");
            distanceText = StringsKt.replace(distanceDes, "{actual_distance}", distance, false);
         }

         String distanceValue = distanceText == null ? "" : distanceText;
         // The first argument is a fixed identifier string for this item.
         items.add(new RideTripHeaderViewItem("GET_ESTIMATE_RIDE_TRIP_INFO", durationTitleText, durationText, distanceTitle, distanceValue));
      }

      return items;
   }

   /**
    * Treats the order time as seconds and scales it to milliseconds; for example, 90 gives 90000.
    * A null detail or a null time gives 0.
    */
   public static final long getOrderTimeMillis(OrderDetail detail) {
      return JsonHelpers.longOrDefault(0L, detail != null ? detail.getOrderTime() : null) * 1000L;
   }

   /**
    * Applies the same conversion to a history entry whose time is a string. A string that isn't a
    * valid long, such as "abc", gives 0.
    */
   public static final long getHistoryTimeMillis(OrderHistory history) {
      String orderTime;
      Long time;
      if (history != null && (orderTime = history.getOrderTime()) != null) {
         time = StringsKt.toLongOrNull(orderTime);
      } else {
         time = null;
      }

      return JsonHelpers.longOrDefault(0L, time) * 1000L;
   }

   /**
    * Builds the payment section in this order: method row plus divider, total fee, discount, total
    * pay. Each row appears only when its value is present, meaning non-blank text or a discount
    * above zero. If any row was added, an upper-cased title goes in at index 0. An order with no
    * method string and no fee therefore gives an empty list.
    */
   public static final ArrayList<ViewItem> createPaymentItems(OrderDetail detail, Map<String, String> texts) {
      Intrinsics.checkNotNullParameter(detail, "<this>");
      ArrayList<ViewItem> items = new ArrayList<>();
      OrderDetail.PaymentMethod paymentMethod = detail.getPaymentMethod();
      PaymentMethodTripViewItem.ValueLevel level;
      // The payment method must be non-null, because a switch on a null enum throws
      // NullPointerException. QR maps to LEVEL_3, CARD to LEVEL_1, VN_PAY_POS and business card to
      // LEVEL_2, and everything else to NORMAL.
      switch (paymentMethod) {
         case QR:
            level = PaymentMethodTripViewItem.ValueLevel.LEVEL_3;
            break;
         case CARD:
            level = PaymentMethodTripViewItem.ValueLevel.LEVEL_1;
            break;
         case VN_PAY_POS:
         case PHYSICAL_BUSINESS_CARD:
            level = PaymentMethodTripViewItem.ValueLevel.LEVEL_2;
            break;
         default:
            level = PaymentMethodTripViewItem.ValueLevel.NORMAL;
            break;
      }

      String paymentLabel;
      switch (detail.getPaymentMethod()) {
         case QR:
            paymentLabel = texts.get("acceptorder_vietqr_label");
            break;
         case CARD:
            paymentLabel = texts.get("acceptorder_cashless_label");
            break;
         case VN_PAY_POS:
            paymentLabel = texts.get("acceptorder_atmcard_label");
            break;
         case PHYSICAL_BUSINESS_CARD:
            paymentLabel = texts.get("acceptorder_bizcard_label");
            break;
         case CASH:
            paymentLabel = texts.get("acceptorder_cash_label");
            break;
         default:
            // Methods without a dedicated text key fall back to the raw method string.
            paymentLabel = detail.getPaymentMethodStr();
            break;
      }

      String paymentMethodStr = detail.getPaymentMethodStr();
      // The row depends on the raw method string, not on the label. A known method whose text is
      // missing still shows, with an empty label.
      if (paymentMethodStr != null && !StringsKt.isBlank(paymentMethodStr)) {
         String title = texts.get("routedetail_paymentmethod_title");
         String titleText = title == null ? "" : title;
         int titleStyle = StyleRes.Text_Body_Medium_Bold;
         String labelText = paymentLabel == null ? "" : paymentLabel;
         items.add(new PaymentMethodTripViewItem(titleText, titleStyle, labelText, StyleRes.Text_Body_Medium_Bold, level, ScreenSizes.getDimen16(), ScreenSizes.getDimen16(), null));
         int screenWidth = ScreenSizes.getDimen1();
         Integer lineBackground = DrawableRes.bg_line_horizontal;
         items.add(new SpaceViewItem("GET_PAYMENT_INFO", -1, screenWidth, lineBackground, 0));
      }

      Fee fee = detail.getFee();
      if (fee != null) {
         String totalFeeDisplay = fee.getTotalFeeDisplay();
         if (totalFeeDisplay != null && !StringsKt.isBlank(totalFeeDisplay)) {
            String label = texts.get("routedetail_totalfee_text");
            String labelText = label == null ? "" : label;
            int style = StyleRes.Text_Body_Medium;
            String totalFee = fee.getTotalFeeDisplay();
            String totalFeeText = totalFee == null ? "" : totalFee;
            items.add(new KeyValueViewItem(labelText, style, totalFeeText, StyleRes.Text_Body_Medium_Bold, ScreenSizes.getDimen16(), ScreenSizes.getDimen16(), ScreenSizes.getDimen16(), ScreenSizes.getDimen16(), null));
         }
      }

      if (fee != null) {
         FeeBreakdown feeBreakdown = fee.getFeeBreakdown();
         String discountDisplay = null;
         // doubleOrZero turns a missing breakdown or discount into 0. Only a strictly positive
         // discount adds the row.
         if (JsonHelpers.doubleOrZero(feeBreakdown != null ? feeBreakdown.getDiscount() : null) > 0.0) {
            String label = texts.get("routedetail_discount_text");
            String labelText = label == null ? "" : label;
            int style = StyleRes.Text_Body_Medium;
            FeeBreakdown currentBreakdown = fee.getFeeBreakdown();
            if (currentBreakdown != null) {
               discountDisplay = currentBreakdown.getDiscountDisplay();
            }

            String discountText = discountDisplay == null ? "" : discountDisplay;
            items.add(new KeyValueViewItem(labelText, style, discountText, StyleRes.Text_Body_Medium_Bold, ScreenSizes.getDimen16(), ScreenSizes.getDimen16(), ScreenSizes.getDimen16(), ScreenSizes.getDimen16(), null));
         }
      }

      if (fee != null) {
         String totalPayDisplay = fee.getTotalPayDisplay();
         if (totalPayDisplay != null && !StringsKt.isBlank(totalPayDisplay)) {
            String label = texts.get("routedetail_totalpay_text");
            String labelText = label == null ? "" : label;
            int style = StyleRes.Text_Body_Medium;
            String totalPay = fee.getTotalPayDisplay();
            String totalPayText = totalPay == null ? "" : totalPay;
            items.add(new KeyValueViewItem(labelText, style, totalPayText, StyleRes.Text_Body_Medium_Bold, ScreenSizes.getDimen16(), ScreenSizes.getDimen16(), ScreenSizes.getDimen16(), ScreenSizes.getDimen16(), null));
         }
      }

      // The title is added last, at position 0, so it exists only when some row does. For example,
      // a fee with only a total pay gives title, then total pay.
      if (items.size() > 0) {
         String title = texts.get("routedetail_payment_title");
         String upperTitle = (title != null ? title : "").toUpperCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(upperTitle, "toUpperCase(...)");
         items.add(0, new TitleViewItem(null, upperTitle, ""));
      }

      return items;
   }

   public static final boolean isOrderInFuture(OrderDetail detail) {
      // A missing time reads as 0, so it counts as past rather than future.
      return getOrderTimeMillis(detail) > System.currentTimeMillis();
   }

   public static final boolean isHistoryInFuture(OrderHistory history) {
      return getHistoryTimeMillis(history) > System.currentTimeMillis();
   }

   /**
    * Both calendars use the device's default time zone, so "today" is the local calendar day.
    */
   public static final boolean isOrderToday(OrderDetail detail) {
      Calendar orderCalendar = Calendar.getInstance();
      orderCalendar.setTimeInMillis(getOrderTimeMillis(detail));
      Calendar nowCalendar = Calendar.getInstance();
      // The year is compared as well as the day of the year, so the same day in another year does
      // not match.
      return orderCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)
              && orderCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR);
   }

   /**
    * Returns true while the driver lock time, a string in seconds, is still after now. A null
    * detail, a null time or non-numeric text gives 0, and therefore false.
    */
   public static final boolean isDriverLocked(OrderDetail detail) {
      String driverLockTime;
      Long lockTime;
      if (detail != null && (driverLockTime = detail.getDriverLockTime()) != null) {
         lockTime = StringsKt.toLongOrNull(driverLockTime);
      } else {
         lockTime = null;
      }

      return JsonHelpers.longOrDefault(0L, lockTime) * 1000L > System.currentTimeMillis();
   }

   /**
    * A null icon URL or display name becomes an empty string, while the tint passes through
    * unchanged, null included.
    */
   public static final AddonViewItem createAddonViewItem(AddonDetail detail, Integer tint) {
      Intrinsics.checkNotNullParameter(detail, "<this>");
      String iconUrl = detail.getIconUrl();
      if (iconUrl == null) {
         iconUrl = "";
      }

      String displayName = detail.getDisplayName();
      if (displayName == null) {
         displayName = "";
      }

      return new AddonViewItem(iconUrl, displayName, tint);
   }
}
