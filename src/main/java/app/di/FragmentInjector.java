/*
 * Injects fragment-scoped fields. Each injection method takes one fragment or dialog type and
 * assigns the AppComponent's authStorage value to one of its fields, whatever that field is
 * called. The nested Builder, which ActivityComponent.fragmentComponentBuilder() returns, creates
 * injectors and ignores the fragment passed to it. View model factory requests are forwarded to
 * the owning ActivityComponent, so all fragments of one activity use that activity's set of view
 * model names.
 */
package app.di;

import config.ConfigFragment;
import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;
import net.zallerel.driver.app.ui.common.notify_e_receipt.EReceiptDialogFragment;
import net.zallerel.driver.app.ui.common.order_qr.QrOrderFragment;
import net.zallerel.driver.app.ui.common.permission.PermissionDialogFragment;
import net.zallerel.driver.app.ui.common.permission.NotificationRationalePopup;
import net.zallerel.driver.app.ui.home.banned.BannedFragment;
import net.zallerel.driver.app.ui.home.onboarding.OnBoardingFragment;
import net.zallerel.driver.app.ui.home.submitted.SubmittedFragment;
import net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuFragment;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment;
import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment;
import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFrontFragment;
import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.business.scan.CalriRoFragment;
import net.zallerel.driver.app.ui.trip.fragment.business_delivery_service.ConfirmDeliveryDialog;
import net.zallerel.driver.app.ui.trip.fragment.payment.qr.QrPaymentFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet.VietQrPaymentFragment;
import net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanFragment;
import net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.WalletTransactionDetailFragment;
import app.ui3.ChildQrOrderFragment;

//
// Injectors
//

public final class FragmentInjector extends FeatureContract {

    //
    // Fields
    //

    public final AppComponent appComponent;
    /**
     * Kept only so getHiltInternalFactoryFactory can forward to it; no injection method reads it.
     */
    public final ActivityComponent activityComponent;

    //
    // Initializers
    //

    public FragmentInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    //
    // Extensions
    //

    @Override
    public void inject(PersonalizeFragment personalizeFragment) {
        // Every injection calls authStorage.get() again. Whether the same object comes back each
        // time depends on how the AppComponent built that provider.
        personalizeFragment.authSharedPrefs = appComponent.authStorage.get();
    }

    @Override
    public void inject(PersonalizeFrontFragment personalizeFragment) {
        personalizeFragment.authSharedPrefs = appComponent.authStorage.get();
    }

    @Override
    public void injectMainNavFragment(MainNavFragment mainNavFragment) {
        mainNavFragment.authSharedPrefs = appComponent.authStorage.get();
    }

    @Override
    public void injectOnBoardingFragment(OnBoardingFragment onBoardingFragment) {
        // Despite its name, fragmentHelper receives the authStorage value, like the other fields
        // in this class.
        onBoardingFragment.fragmentHelper = appComponent.authStorage.get();
    }

    @Override
    public void injectScanFragment(ScanFragment scanFragment) {
        // This overload takes the ScanFragment from the trip scan_qr package. The common.qr
        // ScanFragment has its own overload further down, and the compiler picks between them by
        // the argument's declared type.
        scanFragment.sharedPrefs = appComponent.authStorage.get();
    }

    @Override
    public void injectLeftMenuFragment(LeftMenuFragment leftMenuFragment) {
        // The field called factory also receives the authStorage value.
        leftMenuFragment.factory = appComponent.authStorage.get();
    }

    @Override
    public void accept(TripDetailFragment tripDetailFragment) {
        tripDetailFragment.authSharedPrefs = appComponent.authStorage.get();
    }

    @Override
    public void inject(HomeParkingFragment fragment) {
        // The viewModelFactory fields filled here and in the dialog, QR order, banned, CalriRo and
        // common scan overloads all receive the authStorage value.
        fragment.viewModelFactory = appComponent.authStorage.get();
    }

    @Override
    public void injectConfigFragment(ConfigFragment fragment) {
        fragment.authSharedPreferences = appComponent.authStorage.get();
    }

    @Override
    public void inject(TripFragment fragment) {
        fragment.authSharedPrefs = appComponent.authStorage.get();
    }

    @Override
    public void injectEReceiptDialog(EReceiptDialogFragment fragment) {
        fragment.authSharedPrefs = appComponent.authStorage.get();
    }

    @Override
    public void injectConfirmDeliveryDialog(ConfirmDeliveryDialog dialog) {
        dialog.viewModelFactory = appComponent.authStorage.get();
    }

    @Override
    public void injectFragment(ChildQrOrderFragment fragment) {
        fragment.viewModelFactory = appComponent.authStorage.get();
    }

    @Override
    public void injectFragment(BannedFragment fragment) {
        fragment.viewModelFactory = appComponent.authStorage.get();
    }

    @Override
    public void inject(VietQrPaymentFragment fragment) {
        fragment.authSharedPrefs = appComponent.authStorage.get();
    }

    @Override
    public void injectPermissionFragment(NotificationRationalePopup fragment) {
        fragment.authSharedPrefs = appComponent.authStorage.get();
    }

    @Override
    public void injectCalriRoFragment(CalriRoFragment fragment) {
        fragment.viewModelFactory = appComponent.authStorage.get();
    }

    @Override
    public void injectQrOrderFragment(QrOrderFragment qrOrderFragment) {
        qrOrderFragment.authSharedPrefs = appComponent.authStorage.get();
    }

    @Override
    public void injectPermissionDialog(PermissionDialogFragment fragment) {
        fragment.authSharedPrefs = appComponent.authStorage.get();
    }

    @Override
    public void inject(WalletTransactionDetailFragment walletFragment) {
        walletFragment.authSharedPrefs = appComponent.authStorage.get();
    }

    @Override
    public void injectInto(QrPaymentFragment fragment) {
        fragment.authSharedPrefs = appComponent.authStorage.get();
    }

    @Override
    public void injectChatFragment(ChatFragment fragment) {
        fragment.authPrefs = appComponent.authStorage.get();
    }

    @Override
    public void injectFragment(SubmittedFragment fragment) {
        fragment.authPrefs = appComponent.authStorage.get();
    }


    /**
     * Second ScanFragment overload, for the class in the common.qr package; it fills
     * viewModelFactory instead of sharedPrefs.
     */
    @Override
    public void injectScanFragment(net.zallerel.driver.app.ui.common.qr.ScanFragment fragment) {
        fragment.viewModelFactory = appComponent.authStorage.get();
    }

    @Override
    public void inject(app.ui.base2.ScanFragment2 fragment) {
        fragment.authSharedPreferences = appComponent.authStorage.get();
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Forwards to the activity component, so fragments share its name set. Each call still
        // builds a new factory factory there.
        return activityComponent.getHiltInternalFactoryFactory();
    }


    /**
     * Builds the fragment component for one fragment of this activity.
     */
    public static final class Builder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public final AppComponent appComponent;
        public final ActivityComponent activityComponent;

        /**
         * Holds both components until build() is called; nothing else is stored.
         */
        public Builder(AppComponent appComponent, ActivityComponent activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public Builder fragment(androidx.fragment.app.Fragment fragment) {
            // Returns this so fragment(...).build() can be chained; the fragment argument is
            // dropped, so injectors from one builder do not differ by fragment.
            return this;
        }

        @Override
        public FragmentInjector build() {
            // Each build() makes a new injector that shares the same app and activity components.
            return new FragmentInjector(appComponent, activityComponent);
        }
    }
}
