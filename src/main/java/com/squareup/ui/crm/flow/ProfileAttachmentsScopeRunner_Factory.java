/*
 * Dagger Factory that builds ProfileAttachmentsScopeRunner instances from thirteen providers, one
 * for each runner constructor parameter and in the same order. The providers are stored at
 * construction and read only when get is called, so each get call pulls fresh values and
 * constructs a new runner. Keeping one runner per scope is left to whatever uses this factory.
 * create and newInstance are static entry points: create wraps the factory's constructor, and
 * newInstance wraps the runner's constructor.
 */
package com.squareup.ui.crm.flow;

import com.squareup.camerahelper.CameraHelper;
import com.squareup.crm.analytics.CustomerProfileAnalytics;
import com.squareup.crm.profileattachments.ProfileAttachmentsLauncher;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.cards.ProfileAttachmentsUploadState;
import com.squareup.util.Res;
import com.squareup.util.ToastFactory;

import dagger.internal.Factory;

import flow.Flow;

import io.reactivex.Scheduler;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

/**
 * The factory holds no runner itself; its fields are only the providers that get resolves.
 */
public final class ProfileAttachmentsScopeRunner_Factory implements Factory<ProfileAttachmentsScopeRunner> {

    private final Provider<Flow> flowProvider;

    private final Provider<RolodexServiceHelper> rolodexProvider;

    private final Provider<ProfileAttachmentsLauncher> profileAttachmentsLauncherProvider;

    private final Provider<CameraHelper> cameraHelperProvider;

    private final Provider<ProfileAttachmentsUploadState> uploadStateProvider;

    private final Provider<Res> resProvider;

    private final Provider<ToastFactory> toastFactoryProvider;

    /**
     * The two DateFormat providers differ only by position. The first feeds the runner's date
     * format and the second its time format, so swapping the arguments would swap the formats
     * without any error.
     */
    private final Provider<DateFormat> dateFormatterProvider;

    private final Provider<DateFormat> timeFormatterProvider;

    private final Provider<Locale> localeProvider;

    /**
     * Main-thread scheduler; the runner uses it only to build its auto-close watchdog.
     */
    private final Provider<Scheduler> mainSchedulerProvider;

    /**
     * The runner passes this enforcer to its watchdog and calls confine on it in its UI callbacks.
     */
    private final Provider<ThreadEnforcer> threadEnforcerProvider;

    private final Provider<CustomerProfileAnalytics> profileAnalyticsProvider;

    /**
     * Stores the providers without calling them, so no dependency is resolved until get runs.
     */
    public ProfileAttachmentsScopeRunner_Factory(Provider<Flow> flowProvider,
                                                 Provider<RolodexServiceHelper> rolodexProvider,
                                                 Provider<ProfileAttachmentsLauncher> profileAttachmentsLauncherProvider,
                                                 Provider<CameraHelper> cameraHelperProvider,
                                                 Provider<ProfileAttachmentsUploadState> uploadStateProvider,
                                                 Provider<Res> resProvider,
                                                 Provider<ToastFactory> toastFactoryProvider,
                                                 Provider<DateFormat> dateFormatterProvider,
                                                 Provider<DateFormat> timeFormatterProvider,
                                                 Provider<Locale> localeProvider,
                                                 Provider<Scheduler> mainSchedulerProvider,
                                                 Provider<ThreadEnforcer> threadEnforcerProvider,
                                                 Provider<CustomerProfileAnalytics> profileAnalyticsProvider) {
        this.flowProvider = flowProvider;
        this.rolodexProvider = rolodexProvider;
        this.profileAttachmentsLauncherProvider = profileAttachmentsLauncherProvider;
        this.cameraHelperProvider = cameraHelperProvider;
        this.uploadStateProvider = uploadStateProvider;
        this.resProvider = resProvider;
        this.toastFactoryProvider = toastFactoryProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.timeFormatterProvider = timeFormatterProvider;
        this.localeProvider = localeProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.threadEnforcerProvider = threadEnforcerProvider;
        this.profileAnalyticsProvider = profileAnalyticsProvider;
    }

    @Override
    public ProfileAttachmentsScopeRunner get() {
        // Each call resolves every provider and returns a new runner. The argument order must stay
        // in step with the parameters of newInstance.
        return newInstance(flowProvider.get(), rolodexProvider.get(),
                profileAttachmentsLauncherProvider.get(), cameraHelperProvider.get(),
                uploadStateProvider.get(), resProvider.get(), toastFactoryProvider.get(),
                dateFormatterProvider.get(), timeFormatterProvider.get(), localeProvider.get(),
                mainSchedulerProvider.get(), threadEnforcerProvider.get(),
                profileAnalyticsProvider.get());
    }

    /**
     * Static builder equal to calling the constructor, with the providers in the same order.
     */
    public static ProfileAttachmentsScopeRunner_Factory create(Provider<Flow> flowProvider,
                                                               Provider<RolodexServiceHelper> rolodexProvider,
                                                               Provider<ProfileAttachmentsLauncher> profileAttachmentsLauncherProvider,
                                                               Provider<CameraHelper> cameraHelperProvider,
                                                               Provider<ProfileAttachmentsUploadState> uploadStateProvider,
                                                               Provider<Res> resProvider,
                                                               Provider<ToastFactory> toastFactoryProvider,
                                                               Provider<DateFormat> dateFormatterProvider,
                                                               Provider<DateFormat> timeFormatterProvider,
                                                               Provider<Locale> localeProvider,
                                                               Provider<Scheduler> mainSchedulerProvider,
                                                               Provider<ThreadEnforcer> threadEnforcerProvider,
                                                               Provider<CustomerProfileAnalytics> profileAnalyticsProvider) {
        return new ProfileAttachmentsScopeRunner_Factory(flowProvider, rolodexProvider,
                profileAttachmentsLauncherProvider, cameraHelperProvider, uploadStateProvider,
                resProvider, toastFactoryProvider, dateFormatterProvider, timeFormatterProvider,
                localeProvider, mainSchedulerProvider, threadEnforcerProvider,
                profileAnalyticsProvider);
    }

    /**
     * Builds a runner straight from resolved values; get delegates here. The qualifiers for main
     * thread, medium date and time format are not checked here, so a caller must pass the matching
     * instances itself.
     */
    public static ProfileAttachmentsScopeRunner newInstance(Flow flow,
                                                            RolodexServiceHelper rolodex,
                                                            ProfileAttachmentsLauncher profileAttachmentsLauncher,
                                                            CameraHelper cameraHelper,
                                                            ProfileAttachmentsUploadState uploadState,
                                                            Res res, ToastFactory toastFactory,
                                                            DateFormat dateFormatter,
                                                            DateFormat timeFormatter, Locale locale,
                                                            Scheduler mainScheduler,
                                                            ThreadEnforcer threadEnforcer,
                                                            CustomerProfileAnalytics profileAnalytics) {
        return new ProfileAttachmentsScopeRunner(flow, rolodex, profileAttachmentsLauncher,
                cameraHelper, uploadState, res, toastFactory, dateFormatter, timeFormatter, locale,
                mainScheduler, threadEnforcer, profileAnalytics);
    }
}
