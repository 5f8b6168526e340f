/*
 * Declares the app-scoped Dagger component for this point-of-sale app and the module that wires
 * its app-wide choices: interface-to-implementation bindings, set contributions for crash logging
 * and app-scope Scoped services, and qualifier aliases for version values. The component extends
 * four parent interfaces, so its graph must satisfy all of their accessors. Its nested module
 * installs the listed modules alongside its own bindings.
 */
package com.squareup;

import com.squareup.analytics.AnalyticsModule;
import com.squareup.barcodescanners.BarcodeScannersModule;
import com.squareup.cardreader.dipper.FirmwareUpdateNotificationService;
import com.squareup.cardreader.dipper.FirmwareUpdateNotificationServiceStarter;
import com.squareup.cardreader.dipper.StatusBarFirmwareUpdateNotificationServiceStarter;
import com.squareup.cdphelper.CdpHelperModule;
import com.squareup.crash.CrashAdditionalLogger;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.ForScope;
import com.squareup.hardware.UsbModule;
import com.squareup.http.useragent.NoReaderSdkBucketBinIdModule;
import com.squareup.location.analytics.LocationAnalyticsModule;
import com.squareup.log.CrashNotificationDisplay;
import com.squareup.log.EventStreamCommonCrashLogger;
import com.squareup.log.RemoteLoggerModule;
import com.squareup.loggedout.CommonLoggedOutActivityComponent;
import com.squareup.loggedout.LoggedOutFeatureComponent;
import com.squareup.noho.NightModeManager;
import com.squareup.onboarding.OnboardingActivityStarter;
import com.squareup.ui.LocationActivityBackHandler;
import com.squareup.ui.MainActivityBackHandler;
import com.squareup.ui.PaymentActivity;
import com.squareup.ui.ResetTaskOnBack;
import com.squareup.ui.main.PosIntentParserModule;
import com.squareup.ui.onboarding.RealOnboardingActivityStarter;
import com.squareup.util.AddAppNameFormatter;
import com.squareup.util.AppNameFormatter;
import com.squareup.util.PosSdkVersionCode;
import com.squareup.util.PosSdkVersionName;
import com.squareup.util.ProductVersionCode;
import com.squareup.util.ProductVersionName;
import com.squareup.util.bitmap.BitmapConverterModule;

import dagger.Binds;
import dagger.multibindings.IntoSet;

import mortar.Scoped;

public interface PosAppComponent extends CommonAppComponent, FirmwareUpdateNotificationService.Component, LoggedOutFeatureComponent, PaymentActivity.AppComponent {
    /**
     * Exposes the logged-out activity component, which is built from this component's bindings.
     */
    CommonLoggedOutActivityComponent loggedOutActivityComponent();

    @dagger.Module(includes = {AnalyticsModule.class, BarcodeScannersModule.class, BitmapConverterModule.class, CrashNotificationDisplay.RealModule.class, CdpHelperModule.class, LocationAnalyticsModule.class, NoReaderSdkBucketBinIdModule.class, PosIntentParserModule.class, RemoteLoggerModule.class, UsbModule.class})
    abstract class Module {
        // ResetTaskOnBack also serves as the LocationActivityBackHandler below, so both back
        // handlers use one implementation type.
        @Binds
        abstract MainActivityBackHandler bindActivityBackHandler(ResetTaskOnBack activityBackHandlerReal);

        // @IntoSet adds this logger as one element of the multibound set of CrashAdditionalLogger
        // rather than making it the only binding for that type.
        @Binds
        @IntoSet
        abstract CrashAdditionalLogger bindEventStreamCommonCrashLogger(EventStreamCommonCrashLogger eventStreamCommonCrashLogger);

        @Binds
        abstract LocationActivityBackHandler bindLocationCanceledHandler(ResetTaskOnBack locationCanceledHandlerReal);

        @Binds
        abstract OnboardingActivityStarter bindOnboardingActivityStarter(RealOnboardingActivityStarter realOnboardingActivityStarter);

        @Binds
        abstract AppNameFormatter provideAppNameFormatter(AddAppNameFormatter addAppNameFormatter);

        @Binds
        abstract FirmwareUpdateNotificationServiceStarter provideFirmwareNotifications(StatusBarFirmwareUpdateNotificationServiceStarter impl);

        // The @ForScope(AppScope.class) qualifier puts this contribution in a Scoped set kept
        // apart from sets with other scope qualifiers, such as the logged-in one.
        @ForScope(AppScope.class)
        @Binds
        @IntoSet
        abstract Scoped provideNightModeManager(NightModeManager nightModeManager);

        // Aliases the PosSdkVersionCode int under the ProductVersionCode qualifier, so a request
        // for the product version code receives the SDK version code. The next binding does the
        // same for the version name.
        @Binds
        @ProductVersionCode
        abstract int provideProductVersionCode(@PosSdkVersionCode int i);

        @Binds
        @ProductVersionName
        abstract String provideProductVersionName(@PosSdkVersionName String str);
    }
}
