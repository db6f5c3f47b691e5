/*
 * Declares the account operations in the Kotlin suspend calling style. Each call that hands back
 * work takes a continuation as its last argument and returns Object or Serializable, so a caller
 * gets either a finished value or the suspension marker and is later resumed through that
 * continuation. The three observe methods with a boolean, and observeUserProfile, take no
 * continuation and return an lo.e_2 at once. The continuation types come from several packages.
 * CheckInContinuation has no import, so it has to live in this same package.
 */
package account.repository.async;

import app.faceid.coroutine.UpdateEnrollCoroutine;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import net.zallerel.driver.base.api.account.request.faceId.CheckInRequest;
import net.zallerel.driver.base.api.account.request.faceId.EnrolRequest;
import net.zallerel.driver.base.entity.PlaceDetail;
import net.zallerel.driver.base.entity.UpdateSupplierParam;

import app.valdevik.reject.RejectGodEyeAction;

import app.usecase.DeleteContinuation;
import app.usecase.UpdateAddonStatusContinuation;
import app.usecase.UpdateAutoAcceptStatusContinuation;
import app.usecase.UpdateCodUsaContinuation;
import app.usecase.UpdateDriverStatusContinuation;
import app.usecase.UpdateFavoriteDestinationContinuation;
import app.usecase.UpdateServiceStatusContinuation;
import app.usecase.UpdateStopAcceptStatusContinuation;
import app.usecase.UpdateSupplierDocumentContinuation;

public interface AccountDataSource {
	Object updateSupplier(UpdateSupplierParam updateSupplierParam, UpdateSupplierDocumentContinuation continuation);

	Object enrolFace(EnrolRequest request, UpdateEnrollCoroutine continuation);

	Serializable getSupplierDocument(ContinuationImpl continuation);

	/**
	 * services, and the addons list in updateAddons, are raw ArrayLists, so their element types
	 * are not checked when the code compiles.
	 */
	Object updateServices(ArrayList services, UpdateServiceStatusContinuation continuation);

	Serializable getUserProfile(ContinuationImpl continuation);

	Object updateAutoAccept(boolean enabled, UpdateAutoAcceptStatusContinuation continuation);

	Object faceVerification(ContinuationImpl continuation);

	/**
	 * The six strings are positional and share one type, so passing two of them in swapped order
	 * still compiles with no warning.
	 */
	Serializable createUser(String first, String second, String third, String fourth, String fifth, String sixth, ContinuationImpl continuation);

	Object deleteAccount(DeleteContinuation continuation);

	Object updateStatus(String status, UpdateDriverStatusContinuation continuation);

	Object refreshAccount(ContinuationImpl continuation);

	Object checkIn(CheckInRequest checkInRequest, CheckInContinuation continuation);

	lo.e_2 observeAutoAccept(boolean refresh);

	Object updateCod(double amount, boolean enabled, UpdateCodUsaContinuation continuation);

	Object updateAddons(ArrayList addons, UpdateAddonStatusContinuation continuation);

	lo.e_2 observeStopAccept(boolean refresh);

	lo.e_2 observeDriverStatus(boolean refresh);

	Object rejectGodEye(String deviceID, String driverID, RejectGodEyeAction continuation);

	Object updateStopAccept(boolean enabled, UpdateStopAcceptStatusContinuation continuation);

	Object updateFavoriteDestination(boolean enabled, PlaceDetail placeDetail, UpdateFavoriteDestinationContinuation continuation);

	lo.e_2 observeUserProfile();
}
