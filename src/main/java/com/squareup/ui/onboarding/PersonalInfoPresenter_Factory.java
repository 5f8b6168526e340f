/*
 * Builds PersonalInfoPresenter instances for Dagger from twelve providers, one per constructor
 * argument, kept in the same order the presenter's constructor takes them. create wraps the
 * providers in a factory. get pulls a value from each provider and hands them to newInstance.
 * newInstance calls the constructor directly, so code that already has the values can skip the
 * providers. The installation id is the one argument passed on as a Provider instead of being
 * resolved, so the presenter reads the string only when it asks for it.
 */
package com.squareup.ui.onboarding;

import com.squareup.analytics.Analytics;
import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.onboarding.ShareableReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.activation.ApplyBody;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, and every get call builds a new presenter; whether the
 * arguments are shared between presenters depends only on how each provider scopes its values.
 */
public final class PersonalInfoPresenter_Factory implements Factory<PersonalInfoPresenter> {
  private final Provider<Res> resProvider;

  private final Provider<OnboardingModel> modelProvider;

  private final Provider<OnboardingContainer> containerProvider;

  private final Provider<OnboardingActivityRunner> runnerProvider;

  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<SSNStrings> ssnStringsProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  /**
   * Kept as a Provider all the way into the presenter; get never calls get on this one, unlike the
   * other eleven.
   */
  private final Provider<String> installationIdProvider;

  private final Provider<ShareableReceivedResponse<ApplyBody, SimpleResponse>>
      shareableReceivedResponseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PhoneNumberHelper> phoneNumbersProvider;

  private final Provider<ActivationStatusPresenter<ApplyBody>> serverCallPresenterProvider;

  /**
   * Stores each provider without checks, so a null provider fails only later, with a
   * NullPointerException when get calls it.
   */
  public PersonalInfoPresenter_Factory(
      Provider<Res> resProvider,
      Provider<OnboardingModel> modelProvider,
      Provider<OnboardingContainer> containerProvider,
      Provider<OnboardingActivityRunner> runnerProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<SSNStrings> ssnStringsProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<String> installationIdProvider,
      Provider<ShareableReceivedResponse<ApplyBody, SimpleResponse>>
          shareableReceivedResponseProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PhoneNumberHelper> phoneNumbersProvider,
      Provider<ActivationStatusPresenter<ApplyBody>> serverCallPresenterProvider) {
    this.resProvider = resProvider;
    this.modelProvider = modelProvider;
    this.containerProvider = containerProvider;
    this.runnerProvider = runnerProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.ssnStringsProvider = ssnStringsProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.installationIdProvider = installationIdProvider;
    this.shareableReceivedResponseProvider = shareableReceivedResponseProvider;
    this.analyticsProvider = analyticsProvider;
    this.phoneNumbersProvider = phoneNumbersProvider;
    this.serverCallPresenterProvider = serverCallPresenterProvider;
  }

  @Override
  public PersonalInfoPresenter get() {
    // Resolves eleven providers in argument order on each call, and passes installationIdProvider
    // unresolved; if any provider throws, the presenter is never constructed.
    return newInstance(
        resProvider.get(),
        modelProvider.get(),
        containerProvider.get(),
        runnerProvider.get(),
        dateFormatProvider.get(),
        ssnStringsProvider.get(),
        deviceIdProvider.get(),
        installationIdProvider,
        shareableReceivedResponseProvider.get(),
        analyticsProvider.get(),
        phoneNumbersProvider.get(),
        serverCallPresenterProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the twelve providers in the same order.
   */
  public static PersonalInfoPresenter_Factory create(
      Provider<Res> resProvider,
      Provider<OnboardingModel> modelProvider,
      Provider<OnboardingContainer> containerProvider,
      Provider<OnboardingActivityRunner> runnerProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<SSNStrings> ssnStringsProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<String> installationIdProvider,
      Provider<ShareableReceivedResponse<ApplyBody, SimpleResponse>>
          shareableReceivedResponseProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PhoneNumberHelper> phoneNumbersProvider,
      Provider<ActivationStatusPresenter<ApplyBody>> serverCallPresenterProvider) {
    return new PersonalInfoPresenter_Factory(
        resProvider,
        modelProvider,
        containerProvider,
        runnerProvider,
        dateFormatProvider,
        ssnStringsProvider,
        deviceIdProvider,
        installationIdProvider,
        shareableReceivedResponseProvider,
        analyticsProvider,
        phoneNumbersProvider,
        serverCallPresenterProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, except installationIdProvider, which
   * is still a Provider; get goes through here, so both paths share one constructor call.
   */
  public static PersonalInfoPresenter newInstance(
      Res res,
      OnboardingModel model,
      OnboardingContainer container,
      OnboardingActivityRunner runner,
      DateFormat dateFormat,
      SSNStrings ssnStrings,
      DeviceIdProvider deviceIdProvider,
      Provider<String> installationIdProvider,
      ShareableReceivedResponse<ApplyBody, SimpleResponse> shareableReceivedResponse,
      Analytics analytics,
      PhoneNumberHelper phoneNumbers,
      ActivationStatusPresenter<ApplyBody> serverCallPresenter) {
    return new PersonalInfoPresenter(
        res,
        model,
        container,
        runner,
        dateFormat,
        ssnStrings,
        deviceIdProvider,
        installationIdProvider,
        shareableReceivedResponse,
        analytics,
        phoneNumbers,
        serverCallPresenter);
  }
}
