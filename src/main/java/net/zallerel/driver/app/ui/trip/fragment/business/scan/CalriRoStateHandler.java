package net.zallerel.driver.app.ui.trip.fragment.business.scan;

import al.Pair;
import al.Unit;

import android.os.Bundle;

import androidx.compose.foundation.lazy.layout.r0_2;

import com.google.android.material.internal.g_2;

import io.BuildersKt;
import io.RefreshJob;

import analytics.tracking.AnalyticsLogger;

import net.zallerel.driver.base.entity.BusinessCardInfo;
import net.zallerel.driver.base.entity.OrderDetail;

import nl.Function1;

import ol.Lambda;
import ol.ObjectRef;

import app.resources2.ResourceIds;

import app.calriro.CalriRoDataCollector;

import app.core.queue.Resource;

import app.ui4.Event;
import app.ui4.NavigationSlideKt;

import y4.BundleFactory;

/**
 * Handles one-shot scan results: loading, navigation to the PIN screen, or error reporting.
 */
public final class CalriRoStateHandler extends Lambda implements Function1 {
    public final ObjectRef<RefreshJob> jobHolder;
    public final CalriRoFragment fragment;

    public CalriRoStateHandler(ObjectRef<RefreshJob> objectRef, CalriRoFragment calriRoFragment) {
        super(1);
        this.jobHolder = objectRef;
        this.fragment = calriRoFragment;
    }

    @Override
    public final Object invoke( Object obj) {
        // Returns early when consume() yields null, so nothing below runs for that event.
        Resource resource = (Resource) ((Event) obj).consume();
        if (resource == null) {
            return Unit.INSTANCE;
        }
        ObjectRef<RefreshJob> objectRef = this.jobHolder;
        RefreshJob refreshJob = objectRef.element;
        String str = null;
        // Every new resource cancels the previous job, so at most one collector started by Loading
        // is active.
        if (refreshJob != null) {
            refreshJob.cancel(null);
        }
        if (resource instanceof Resource.Loading) {
            // The job is stored in jobHolder so the next resource can cancel it.
            objectRef.element = BuildersKt.launch(r0_2.f(this.fragment.getViewLifecycleOwner()), null, null, new CalriRoDataCollector(this.fragment, null), 3);
        }
        if (resource instanceof Resource.Success) {
            CalriRoViewModel.ResponseInfo responseInfo = (CalriRoViewModel.ResponseInfo) ((Resource.Success) resource).data;
            BusinessCardInfo.Card card = responseInfo.cardInfo.card;
            String str2 = card != null ? card.code : null;
            // A missing card or code is passed on as an empty CODE.
            if (str2 == null) {
                str2 = "";
            }
            Pair<String, String> codePair = new Pair<>("CODE", str2);
            String transactionId = responseInfo.transaction.transactionId;
            Bundle bundleOf = BundleFactory.bundleOf(codePair, new Pair<>("TRANSACTION_ID", transactionId), new Pair<>("MIFARE_CHECK_SUM", responseInfo.mifareCheckSum));
            // The bundle keys CODE, TRANSACTION_ID and MIFARE_CHECK_SUM are what the PIN screen
            // receives.
            NavigationSlideKt.navigate$default(g_2.b(this.fragment), ResourceIds.action_global_welteNexFragment, bundleOf, 60);
        }
        if (resource instanceof Resource.Error) {
            String str3 = "";
            Resource.Error error = (Resource.Error) resource;
            int i2 = CalriRoFragment.$stable;
            Throwable th = error.throwable;
            // A null message is logged as "", but showError still receives the raw message.
            String message = th.getMessage();
            Pair<String, String> errorPair = new Pair<>("error", message == null ? "" : message);
            OrderDetail orderDetail = this.fragment.getTripViewModel().orderDetail.getValue();
            if (orderDetail != null) {
                str = orderDetail.getId();
            }
            // The order id is "" when the trip has no order detail.
            AnalyticsLogger.logAnalytics("biz_qr_static_error", errorPair, new Pair<>("order_id", str != null ? str : str3));
            CalriRoFragment.showError$default(this.fragment, th.getMessage(), 1);
        }
        return Unit.INSTANCE;
    }
}
