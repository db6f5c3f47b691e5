/*
 * Handles each Event wrapping a Resource from the scan flow. Consuming the Event returns null for
 * an already-consumed value, and that value is ignored. Any job held in jobHolder is cancelled
 * first, so repeated calls never leave two collectors launched here running at once. Loading
 * starts a new CalriRoDataCollector. Success navigates onward with the card code, transaction id
 * and checksum. Error logs an analytics event and shows the rescan dialog.
 */
package net.zallerel.driver.app.ui.trip.fragment.business.scan;

import kotlin.Pair;
import kotlin.Unit;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

import analytics.tracking.AnalyticsLogger;

import net.zallerel.driver.base.entity.BusinessCardInfo;
import net.zallerel.driver.base.entity.OrderDetail;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.resources2.ResourceIds;

import app.calriro.CalriRoDataCollector;

import app.core.queue.Resource;

import app.ui4.Event;
import app.ui4.NavigationSlideKt;

import androidx.core.os.BundleKt;

public final class CalriRoStateHandler extends Lambda implements Function1 {
    /**
     * Owned by the caller, so the running job persists between invocations of this handler.
     */
    public final ObjectRef<Job> jobHolder;
    public final CalriRoFragment fragment;

    public CalriRoStateHandler(ObjectRef<Job> objectRef, CalriRoFragment calriRoFragment) {
        super(1);
        this.jobHolder = objectRef;
        this.fragment = calriRoFragment;
    }

    @Override
    public final Object invoke( Object obj) {
        Resource resource = (Resource) ((Event) obj).consume();
        if (resource == null) {
            return Unit.INSTANCE;
        }
        ObjectRef<Job> objectRef = this.jobHolder;
        Job refreshJob = objectRef.element;
        String str = null;
        // Cancelled for every state, so a Success or Error also stops the collector started by an
        // earlier Loading.
        if (refreshJob != null) {
            refreshJob.cancel(null);
        }
        if (resource instanceof Resource.Loading) {
            // Launched in the view lifecycle scope, so the job also ends when the fragment's view
            // is destroyed.
            objectRef.element = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CalriRoDataCollector(this.fragment).invoke(continuation));
        }
        if (resource instanceof Resource.Success) {
            CalriRoViewModel.ResponseInfo responseInfo = (CalriRoViewModel.ResponseInfo) ((Resource.Success) resource).data;
            BusinessCardInfo.Card card = responseInfo.getBusinessCardInfo().getCard();
            // A missing card or a null code is sent as an empty CODE.
            String str2 = card != null ? card.getCode() : null;
            if (str2 == null) {
                str2 = "";
            }
            Pair<String, String> codePair = new Pair<>("CODE", str2);
            String transactionId = responseInfo.getOrderTransaction().getTransactionId();
            Bundle bundleOf = BundleKt.bundleOf(codePair, new Pair<>("TRANSACTION_ID", transactionId), new Pair<>("MIFARE_CHECK_SUM", responseInfo.getMifareChecksum()));
            NavigationSlideKt.navigateWithSlideAnimations(NavHostFragment.findNavController(this.fragment), ResourceIds.action_global_welteNexFragment, bundleOf, 60);
        }
        if (resource instanceof Resource.Error) {
            String str3 = "";
            Resource.Error error = (Resource.Error) resource;
            Throwable th = error.throwable;
            // A null message is logged as "", but the rescan dialog still receives the raw message.
            String message = th.getMessage();
            Pair<String, String> errorPair = new Pair<>("error", message == null ? "" : message);
            // The LiveData may hold no value yet, so the order id can be missing.
            OrderDetail orderDetail = this.fragment.getTripViewModel().getOrderDetail().getValue();
            if (orderDetail != null) {
                str = orderDetail.getId();
            }
            // order_id falls back to an empty string when there is no order detail or no id.
            AnalyticsLogger.logAnalytics("biz_qr_static_error", errorPair, new Pair<>("order_id", str != null ? str : str3));
            CalriRoFragment.Companion.showRescanDialog(this.fragment, th.getMessage());
        }
        return Unit.INSTANCE;
    }
}
