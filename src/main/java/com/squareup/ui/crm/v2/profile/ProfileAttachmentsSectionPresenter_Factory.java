/*
 * Builds ProfileAttachmentsSectionPresenter instances for dependency injection. It holds one
 * javax.inject Provider per constructor argument. get pulls a value from each provider and passes
 * them to newInstance, which calls the presenter's package-private constructor, so every get call
 * returns a new presenter. create and the public constructor are equivalent ways to assemble the
 * factory from providers.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.analytics.Analytics;
import com.squareup.crm.profileattachments.ProfileAttachmentsLauncher;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

/**
 * The two DateFormat providers share one type, so only position tells the medium date format from
 * the time format. Keep the argument order in step with the presenter constructor.
 */
public final class ProfileAttachmentsSectionPresenter_Factory
    implements Factory<ProfileAttachmentsSectionPresenter> {
  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<ProfileAttachmentsLauncher> profileAttachmentsLauncherProvider;

  private final Provider<ViewCustomerCoordinator.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<DateFormat> dateFormatterProvider;

  private final Provider<DateFormat> timeFormatterProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Analytics> analyticsProvider;

  public ProfileAttachmentsSectionPresenter_Factory(
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<ProfileAttachmentsLauncher> profileAttachmentsLauncherProvider,
      Provider<ViewCustomerCoordinator.Runner> runnerProvider, Provider<Res> resProvider,
      Provider<DateFormat> dateFormatterProvider, Provider<DateFormat> timeFormatterProvider,
      Provider<Locale> localeProvider, Provider<Device> deviceProvider,
      Provider<Analytics> analyticsProvider) {
    this.rolodexProvider = rolodexProvider;
    this.profileAttachmentsLauncherProvider = profileAttachmentsLauncherProvider;
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.localeProvider = localeProvider;
    this.deviceProvider = deviceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Calls every provider once per call, in constructor order; the factory itself caches nothing.
   */
  @Override
  public ProfileAttachmentsSectionPresenter get() {
    return newInstance(rolodexProvider.get(), profileAttachmentsLauncherProvider.get(),
        runnerProvider.get(), resProvider.get(), dateFormatterProvider.get(),
        timeFormatterProvider.get(), localeProvider.get(), deviceProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static ProfileAttachmentsSectionPresenter_Factory create(
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<ProfileAttachmentsLauncher> profileAttachmentsLauncherProvider,
      Provider<ViewCustomerCoordinator.Runner> runnerProvider, Provider<Res> resProvider,
      Provider<DateFormat> dateFormatterProvider, Provider<DateFormat> timeFormatterProvider,
      Provider<Locale> localeProvider, Provider<Device> deviceProvider,
      Provider<Analytics> analyticsProvider) {
    return new ProfileAttachmentsSectionPresenter_Factory(rolodexProvider,
        profileAttachmentsLauncherProvider, runnerProvider, resProvider, dateFormatterProvider,
        timeFormatterProvider, localeProvider, deviceProvider, analyticsProvider);
  }

  /**
   * Builds a presenter directly from ready values. It works because it sits in the presenter's
   * package and can reach the constructor, which is not public.
   */
  public static ProfileAttachmentsSectionPresenter newInstance(RolodexServiceHelper rolodex,
      ProfileAttachmentsLauncher profileAttachmentsLauncher,
      ViewCustomerCoordinator.Runner runner, Res res, DateFormat dateFormatter,
      DateFormat timeFormatter, Locale locale, Device device, Analytics analytics) {
    return new ProfileAttachmentsSectionPresenter(rolodex, profileAttachmentsLauncher, runner, res,
        dateFormatter, timeFormatter, locale, device, analytics);
  }
}
