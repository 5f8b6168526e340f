/*
 * Drives screen-to-screen navigation for the onboarding flow. Callbacks from each screen arrive
 * here and become Flow history changes through the three private helpers goTo, goFromTo and
 * goToFromOneOf. onActivationStatus is the main branch point: depending on the returned state it
 * sends the user to the business address, intent, additional info, identity quiz, retry or error
 * screens. After approval, an asynchronous chain asks the vertical selection runner and then the
 * setup guide runner before moving on; those subscriptions sit in a CompositeDisposable that is
 * cleared on scope exit. onEnterScope must run first, since it captures the tree key later handed
 * to the setup guide.
 */
package com.squareup.ui.onboarding;

import com.squareup.adanalytics.AdAnalytics;
import com.squareup.addons.AddOnsUpdater;
import com.squareup.address.Address;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.dagger.SingleIn;
import com.squareup.logging.RemoteLog;
import com.squareup.merchantprofile.MerchantProfileUpdater;
import com.squareup.onboarding.ForOnboarding;
import com.squareup.onboarding.OnboardingScope;
import com.squareup.onboarding.OnboardingStarter;
import com.squareup.onboarding.OnboardingVerticalSelectionRunner;
import com.squareup.onboarding.common.ActivationEvent;
import com.squareup.protos.checklist.common.ActionItemName;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.referrals.ReferralScreen;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.server.account.MerchantProfileResponse;
import com.squareup.server.activation.ActivationStatus;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.MerchantLocationSettings;
import com.squareup.setupguide.SetupGuideIntegrationRunner;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.onboarding.contactless.ConfirmMagstripeAddressScreen;
import com.squareup.ui.onboarding.intent.IntentWhereScreen;
import com.squareup.widgets.warning.Warning;

import dagger.Lazy;

import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Manages navigation and monitors state while an activation flow is running.
 */
@SingleIn(OnboardingScope.class)
public class RealOnboardingActivityRunner implements OnboardingActivityRunner {

  private final Analytics analytics;
  private final AdAnalytics adAnalytics;
  /**
   * Resolved by each navigation helper at call time, so Flow is only looked up when a navigation
   * actually happens.
   */
  private final Lazy<Flow> lazyFlow;
  /**
   * A provider rather than an instance: methods call get() when they run, and methods that touch
   * the model several times take one reference up front.
   */
  private final Provider<OnboardingModel> onboardingModelProvider;
  private final AccountStatusSettings settings;
  private final Features features;
  private final FreeReaderStatus freeReaderStatus;
  // Services that need to be scoped to onboarding flow.
  private final Set<Scoped> onboardingScopedServices;
  private final Lazy<SetupGuideIntegrationRunner> setupGuideIntegrationRunner;
  private final OnboardingVerticalSelectionRunner verticalSelectionRunner;
  private final MerchantProfileUpdater profileUpdater;
  private final OnboardingFinisher onboardingFinisher;
  private final AddOnsUpdater addOnsUpdater;
  /**
   * Holds the asynchronous navigation chains started after approval; clearing it in onExitScope
   * disposes them so a late result cannot navigate after the scope is gone.
   */
  private final CompositeDisposable subscriptions = new CompositeDisposable();
  /**
   * Null until onEnterScope runs; it is passed to the setup guide's handleCompletion when
   * activation finishes.
   */
  private RegisterTreeKey treeKey;
  /**
   * Set from outside through setHasCompletedBusinessInfo and read only when the subcategory is
   * chosen, to skip a business info screen already filled in.
   */
  private boolean hasCompletedBusinessInfo = false;

  @Inject public RealOnboardingActivityRunner(
      AdAnalytics adAnalytics,
      Analytics analytics,
      Lazy<Flow> lazyFlow,
      Provider<OnboardingModel> onboardingModelProvider,
      AccountStatusSettings settings,
      Features features,
      FreeReaderStatus freeReaderStatus,
      @ForOnboarding Set<Scoped> onboardingScopedServices,
      Lazy<SetupGuideIntegrationRunner> setupGuideIntegrationRunner,
      OnboardingVerticalSelectionRunner verticalSelectionRunner,
      MerchantProfileUpdater profileUpdater,
      OnboardingFinisher onboardingFinisher,
      AddOnsUpdater addOnsUpdater
  ) {
    this.analytics = analytics;
    this.adAnalytics = adAnalytics;
    this.lazyFlow = lazyFlow;
    this.onboardingModelProvider = onboardingModelProvider;
    this.settings = settings;
    this.features = features;
    this.freeReaderStatus = freeReaderStatus;
    this.onboardingScopedServices = onboardingScopedServices;
    this.setupGuideIntegrationRunner = setupGuideIntegrationRunner;
    this.verticalSelectionRunner = verticalSelectionRunner;
    this.profileUpdater = profileUpdater;
    this.onboardingFinisher = onboardingFinisher;
    this.addOnsUpdater = addOnsUpdater;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // The cast throws ClassCastException if the scope's key is not a RegisterTreeKey.
    this.treeKey = (RegisterTreeKey) RegisterTreeKey.get(scope);
    // Registering each service with this Mortar scope gives it enter and exit callbacks tied to
    // the onboarding scope's lifetime.
    for (Scoped scoped : onboardingScopedServices) {
      scope.register(scoped);
    }
  }

  @Override public void onExitScope() {
    subscriptions.clear();
  }

  @Override public void onShippedOrSkippedMagstripeReader() {
    // Throws IllegalStateException when the free reader feature is off, so this callback is only
    // valid with that feature enabled.
    assertOffersMagStripe();
    if (settings.getOnboardingSettings().showReferralAfterActivation()) {
      goTo(ReferralScreen.forOnboarding(LoggedInOnboardingScope.INSTANCE));
    } else {
      exit();
    }
  }

  @Override public void onReferralLaterOrLoadFailure() {
    exit();
  }

  @Override public void setHasCompletedBusinessInfo(boolean hasCompletedBusinessInfo) {
    this.hasCompletedBusinessInfo = hasCompletedBusinessInfo;
  }

  private Observable<ContainerTreeKey> afterActivationApprovalNoProductIntent() {
    return postOnboardingScreen();
  }

  @Override public Observable<ContainerTreeKey> afterIntentQuestions() {
    return postOnboardingScreen();
  }

  private Observable<ContainerTreeKey> postOnboardingScreen() {
    // fromCallable defers the work until subscription, so feature flags and reader status are read
    // when the chain runs, not when this method is called; it emits exactly one screen.
    return Observable.fromCallable(() -> {
      if (mayOfferMagstripe() && !freeReaderStatus.isAvailable()) {
        // Reader availability isn't known yet, so ask for it again.
        freeReaderStatus.refresh();
      }
      // screenAfterMainOnboarding checks availability again, so the free reader screen is chosen
      // only if the reader is reported available at this point.
      return screenAfterMainOnboarding(OnboardingFinishedScreen.INSTANCE);
    });
  }

  /**
   * Order the free reader if we're allowed to and it's available, else just referral or
   * {@code fallback}.
   */
  private ContainerTreeKey screenAfterMainOnboarding(ContainerTreeKey fallback) {
    // Priority is free reader, then referral, then fallback: with the feature on and a reader
    // available, the magstripe screen wins even if referrals are enabled.
    if (shouldProceedToFreeMagstripe()) {
      return ConfirmMagstripeAddressScreen.INSTANCE;
    }

    return settings.getOnboardingSettings().showReferralAfterActivation()
        ? ReferralScreen.forOnboarding(LoggedInOnboardingScope.INSTANCE)
        : fallback;
  }

  @Override public void onBusinessCategorySelected() {
    goFromTo(MerchantCategoryScreen.class, MerchantSubcategoryScreen.INSTANCE);
  }

  @Override public void onBusinessSubcategorySelected() {
    // Business info is shown only when the model doesn't skip it and it hasn't been completed
    // already; for example, returning after business info was set goes straight to the first-try
    // personal info screen.
    if (!onboardingModelProvider.get().skipBusinessInfo() && !hasCompletedBusinessInfo) {
      goFromTo(MerchantSubcategoryScreen.class, BusinessInfoScreen.INSTANCE);
    } else {
      goFromTo(MerchantSubcategoryScreen.class, PersonalInfoScreen.firstTry());
    }
  }

  @Override public void onBusinessInfoSet() {
    goFromTo(BusinessInfoScreen.class, PersonalInfoScreen.firstTry());
  }

  @Override public Single<SuccessOrFailure<MerchantProfileResponse>> setMobileBusiness() {
    // Mobile businesses send the mobile flag as true with an empty address; the caller subscribes
    // to the returned Single to perform the update.
    BusinessAddressAnalytics.logContinueMobile(analytics);
    return profileUpdater.updateBusinessAddress(true, Address.EMPTY);
  }

  @Override
  public Single<SuccessOrFailure<MerchantProfileResponse>> setBusinessAddress(Address businessAddress,
      boolean sameAsPersonal) {
    // Only the logged event differs; both branches send mobile as false with the given address.
    if (sameAsPersonal) {
      BusinessAddressAnalytics.logContinueSame(analytics);
    } else {
      BusinessAddressAnalytics.logContinueDifferent(analytics);
    }
    return profileUpdater.updateBusinessAddress(false, businessAddress);
  }

  @Override public void afterBusinessAddressSet() {
    goToNextScreenAfterBusinessAddress(new Class[] { BusinessAddressScreen.class });
  }

  @Override public void onActivationStatus(ActivationStatus status) {
    // The screens that may be on top when a status arrives; every navigation below replaces
    // whichever of these is showing.
    Class<? extends ContainerTreeKey>[] expected =
        new Class[] { PersonalInfoScreen.class, AdditionalInfoScreen.class,
            ConfirmIdentityScreen.class };
    OnboardingModel model = onboardingModelProvider.get();
    ActivationStatus.State state = status.getState();
    switch (state) {
      // On approval, settings and reader status are refreshed and the activation is recorded
      // before choosing the business address screen or the post-address chain.
      case APPROVED:
        refreshFlags();
        // Refreshed here so the later free-reader decision in postOnboardingScreen reads a newer
        // availability value.
        freeReaderStatus.refresh();

        MerchantLocationSettings merchantLocationSettings = settings.getMerchantLocationSettings();
        adAnalytics.recordActivation(merchantLocationSettings.getToken(),
            merchantLocationSettings.getCountryCode(),
            merchantLocationSettings.getMerchantToken());
        analytics.logEvent(new ActivationEvent());
        if (features.isEnabled(Features.Feature.REQUEST_BUSINESS_ADDRESS)) {
          goToFromOneOf(BusinessAddressScreen.INSTANCE, expected);
        } else {
          goToNextScreenAfterBusinessAddress(expected);
        }
        break;
      // No application yet, so the flow restarts at business category selection.
      case NO_APPLICATION:
        goToFromOneOf(MerchantCategoryScreen.INSTANCE, expected);
        break;
      case MORE_INFORMATION_REQUESTED:
        goToFromOneOf(AdditionalInfoScreen.INSTANCE, expected);
        break;
      case CONFIRMATION_REQUESTED:
        // The quiz questions are stored on the shared model before navigating, so they are in
        // place before the confirm identity screen is pushed.
        model.setQuizQuestions(status.getQuestions());
        goToFromOneOf(ConfirmIdentityScreen.INSTANCE, expected);
        break;
      case DECLINED:
      case UNDERWRITING_ERROR:
      case QUIZ_TIMED_OUT:
        // Retryable outcomes go to the retry screen; otherwise the model keeps the actual state
        // (DECLINED, UNDERWRITING_ERROR or QUIZ_TIMED_OUT) for the error screen.
        if (status.isRetryable()) {
          goToFromOneOf(ActivationRetryScreen.INSTANCE, expected);
        } else {
          model.setActivationErrorState(state);
          goToFromOneOf(OnboardingErrorScreen.INSTANCE, expected);
        }
        break;
      // Any other state is recorded as DECLINED and shown on the error screen.
      default:
        onboardingModelProvider.get().setActivationErrorState(ActivationStatus.State.DECLINED);
        goToFromOneOf(OnboardingErrorScreen.INSTANCE, expected);
    }
  }

  private void goToNextScreenAfterBusinessAddress(
      Class<? extends ContainerTreeKey>[] expected) {
    // Captured once so the lambda below updates the same model instance it read the category from.
    OnboardingModel model = onboardingModelProvider.get();
    subscriptions.add(
        verticalSelectionRunner.onActivationCompleted(model.getBusinessCategory().key)
            .map(result -> {
              // The vertical runner can require a logout, recorded as LOGIN as the destination
              // after onboarding.
              if (result.getShouldLogoutOnComplete()) {
                model.setDestinationAfterOnboarding(
                    OnboardingStarter.DestinationAfterOnboarding.LOGIN);
              }
              // Intent questions are shown only when the feature is enabled and the vertical
              // runner doesn't ask to skip them.
              if (features.isEnabled(Features.Feature.ONBOARDING_ASK_INTENT)
                  && !result.getShouldSkipProductIntentScreens()) {
                goToFromOneOf(IntentWhereScreen.INSTANCE, expected);
              } else {
                goToNextScreenAfterActivationNoProductIntent(expected);
              }
              // Navigation is a side effect inside map; Unit is just the value the map must
              // return.
              return Unit.INSTANCE;
            })
            .subscribe());
  }

  private void goToNextScreenAfterActivationNoProductIntent(
      Class<? extends ContainerTreeKey>[] expected) {
    subscriptions.add(
        afterActivationApprovalNoProductIntent()
            .switchMapCompletable(next -> setupGuideIntegrationRunner.get()
                .handleCompletion(ActionItemName.FINISH_ACTIVATING, treeKey, () -> {
                  // Runs only when handleCompletion invokes the callback, so the next screen
                  // depends on the setup guide completing.
                  this.goToFromOneOf(next, expected);
                  return Unit.INSTANCE;
                }))
            .subscribe());
  }

  @Override public void onActivationCallFailed() {
    // A failed activation call is treated as DECLINED; goTo sets the error screen without checking
    // which screen is on top.
    onboardingModelProvider.get().setActivationErrorState(ActivationStatus.State.DECLINED);
    goTo(OnboardingErrorScreen.INSTANCE);
  }

  @Override public void onOnboardingError() {
    exit();
  }

  @Override public void onOnboardingFinished() {
    // The home screen is the EXIT key, reached by replacing the finished screen.
    goToHomeScreenFrom(OnboardingFinishedScreen.class);
  }

  @Override public void onActivateViaWebLater() {
    goToHomeScreenFrom(ActivateViaWebScreen.class);
  }

  @Override public void onActivateAccountContinued() {
    goFromTo(ActivateYourAccountScreen.class, getFirstNativeOnboardingScreen());
  }

  @Override public void onActivateAccountLater() {
    goToHomeScreenFrom(ActivateYourAccountScreen.class);
  }

  @Override public void onMerchantCategoryLater() {
    analytics.logAction(RegisterActionName.ONBOARDING_LATER_IN_MCC);
    goToHomeScreenFrom(MerchantCategoryScreen.class);
  }

  @Override public void onRetrySucceeded() {
    OnboardingModel model = onboardingModelProvider.get();
    // Clears name and phone so the retry form starts blank, and turns on its Later option.
    model.setPersonalFirstName(null);
    model.setPersonalLastName(null);
    model.setPhoneNumber(null);
    model.setShowLaterInPersonalInfo();
    goFromTo(ActivationRetryScreen.class, PersonalInfoScreen.retry());
  }

  @Override public void onRetryLater() {
    exit();
  }

  @Override public void onPersonalInfoLater() {
    exit();
  }

  @Override public void onSilentExit() {
    exit();
  }

  @Override public void onLoadingFinished() {
    // Loading can be reached from either screen, so category selection replaces whichever is on
    // top.
    goToFromOneOf(MerchantCategoryScreen.INSTANCE,
        LoadingScreen.class, ActivateYourAccountScreen.class);
  }

  @Override public void onSelectorScreenCompleted() {
    goTo(getFirstScreen());
  }

  @Override public void warn(Warning warning) {
    goTo(new WarningDialogScreen(warning));
  }

  /**
   * Order matters: web activation wins over the activation prompt, which wins over native
   * onboarding.
   */
  @Override public ContainerTreeKey getFirstScreen() {
    OnboardingModel model = onboardingModelProvider.get();
    if (settings.getOnboardingSettings().shouldActivateOnTheWeb()) {
      return ActivateViaWebScreen.INSTANCE;
    }
    if (model.shouldPromptActivate()) {
      return ActivateYourAccountScreen.INSTANCE;
    }
    return getFirstNativeOnboardingScreen();
  }

  private boolean shouldProceedToFreeMagstripe() {
    return mayOfferMagstripe() && freeReaderStatus.isAvailable();
  }

  private void refreshFlags() {
    // Called on approval and on exit so later decisions see updated account settings.
    settings.refresh();
  }

  @Override public void exit() {
    // Settings are refreshed and add-ons updated before leaving, then history is set to the EXIT
    // key.
    refreshFlags();
    addOnsUpdater.update();
    goTo(OnboardingContainerKt.EXIT);
  }

  private boolean mayOfferMagstripe() {
    return features.isEnabled(Features.Feature.ONBOARDING_FREE_READER);
  }

  private void assertOffersMagStripe() {
    if (!mayOfferMagstripe()) {
      throw new IllegalStateException("This device should offer mag-stripe readers.");
    }
  }

  /**
   * Starting screen for the native onboarding flow.
   */
  private ContainerTreeKey getFirstNativeOnboardingScreen() {
    OnboardingModel model = onboardingModelProvider.get();
    // Native onboarding needs showInAppActivationPostSignup; a restarted flow begins at
    // LoadingScreen instead of category selection.
    if (settings.getOnboardingSettings().showInAppActivationPostSignup()) {
      if (model.isRestart()) {
        return LoadingScreen.INSTANCE;
      }
      return MerchantCategoryScreen.INSTANCE;
    }
    // With no usable start screen, a warning is logged remotely and the flow leaves silently.
    RemoteLog.w(new IllegalStateException("Got to onboarding but unable to do anything"));
    return SilentExitScreen.INSTANCE;
  }

  private void goToHomeScreenFrom(Class<? extends ContainerTreeKey> from) {
    goFromTo(from, OnboardingContainerKt.EXIT);
  }

  private void goTo(ContainerTreeKey screen) {
    Flow flow = lazyFlow.get();
    // set makes the given key the current screen without first checking what is on top.
    flow.set(screen);
  }

  private void goFromTo(Class<? extends ContainerTreeKey> type, ContainerTreeKey to) {
    Flows.goFromTo(lazyFlow.get(), type, to);
  }

  @SafeVarargs private final void goToFromOneOf(ContainerTreeKey to,
      Class<? extends ContainerTreeKey>... types) {
    Flows.goToFromOneOf(lazyFlow.get(), to, types);
  }
}
