/*
 * Drives the merchant profile settings screen: it fetches the profile once, fills the view,
 * collects the user's edits into the shared MerchantProfileState, and saves when the scope exits.
 * onEnterScope registers the state for bundle persistence and follows the business address stream.
 * onLoad binds the photo popup, the camera listener and the logo bitmap stream to the view, and
 * starts the load if none has succeeded yet. Logo and featured image picks share one popup and one
 * camera/gallery listener; requestEditFeaturedImage decides which image a result applies to.
 * Validation failures at save time are reported through a system notification, and nothing is
 * sent.
 */
package com.squareup.ui.settings.merchantprofile;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.squareup.account.LoggedInStatusProvider;
import com.squareup.address.Address;
import com.squareup.analytics.Analytics;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.merchantimages.CuratedImage;
import com.squareup.merchantprofile.ContactInfo;
import com.squareup.merchantprofile.MerchantProfileSnapshot;
import com.squareup.merchantprofile.MerchantProfileState;
import com.squareup.merchantprofile.MerchantProfileUpdater;
import com.squareup.mortar.MortarScopes;
import com.squareup.mortar.PopupPresenter;
import com.squareup.notification.Channels;
import com.squareup.notification.NotificationWrapper;
import com.squareup.protos.checklist.common.ActionItemName;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.requestingbusinessaddress.RequestBusinessAddressMonitor;
import com.squareup.server.account.MerchantProfileResponse;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.setupguide.SetupGuideIntegrationRunner;
import com.squareup.text.Emails;
import com.squareup.ui.main.MainActivityScope;
import com.squareup.ui.main.PosIntentParser;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.merchantprofile.logo.MerchantProfileEditLogoScreen;
import com.squareup.util.AppNameFormatter;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Rx2Tuples;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.warning.WarningIds;
import com.squareup.widgets.warning.WarningStrings;

import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import mortar.MortarScope;
import mortar.bundler.BundleService;

/**
 * Also acts as the CameraHelper listener, so camera and gallery results come back through
 * onImagePicked and onImageCanceled.
 */
class MerchantProfilePresenter extends SettingsSectionPresenter<MerchantProfileView>
    implements CameraHelper.Listener {

  /**
   * Minimum featured image size in pixels; featuredImageChosen rejects an image if either side is
   * smaller, so 600x280 fails because 280 < 290, while exactly 580x290 passes.
   */
  static final int MIN_FEATURED_IMAGE_WIDTH = 580;
  static final int MIN_FEATURED_IMAGE_HEIGHT = 290;

  /**
   * Bundle key for requestEditFeaturedImage, so a camera or gallery result that arrives after a
   * restore still goes to the right image.
   */
  private static final String REQUEST_EDIT_FEATURED_IMAGE = "REQUEST_EDIT_FEATURED_IMAGE";

  /**
   * Accepts an optional http or https scheme and an optional www, in any letter case, then
   * facebook.com/ with at least one more character. matches() must cover the whole string, so a
   * bare "facebook.com/" fails.
   */
  private static final Pattern FACEBOOK_PATTERN = Pattern.compile(
      "(https?://)?(www\\.)?facebook\\.com/.+",
      Pattern.CASE_INSENSITIVE);

  private final CameraHelper cameraHelper;
  private final MerchantProfileState state;
  private final Res res;
  private final AccountStatusSettings settings;
  private final NotificationManager notificationManager;
  private final Application application;
  private final LoggedInStatusProvider loggedInStatusProvider;
  private final MerchantProfileUpdater merchantProfileUpdater;
  private final CuratedImage curatedImage;
  private final RequestBusinessAddressMonitor monitor;
  private final NotificationWrapper notificationWrapper;
  private final Flow flow;
  private final SetupGuideIntegrationRunner setupGuideIntegrationRunner;
  private final Analytics analytics;
  private final Features features;
  private final AppNameFormatter appNameFormatter;
  /**
   * Set only by a successful profile load. It gates restoreContent, the Facebook and email checks,
   * saveProfile, and whether onLoad fetches again.
   */
  boolean loaded;
  /**
   * True when the popup was opened for the featured image, false for the logo; set just before the
   * popup is shown.
   */
  private boolean requestEditFeaturedImage;
  /**
   * Set when the user was sent to the address screen for validation; a later successful save then
   * marks the address verified in the monitor.
   */
  private boolean requiresBusinessAddressValidation;

  private final PopupPresenter<MerchantProfileEditPhotoPopup.Params, MerchantProfileEditPhotoPopup.Choice>
      merchantEditPhotoPresenter =
      new PopupPresenter<MerchantProfileEditPhotoPopup.Params, MerchantProfileEditPhotoPopup.Choice>() {
        @Override protected void onPopupResult(
            MerchantProfileEditPhotoPopup.Choice photoEditChoice) {
          switch (photoEditChoice) {
            case TAKE_PHOTO:
              // The camera start stream is kept in disposables, so it is disposed when the scope
              // exits.
              disposables.add(cameraHelper.tryStartCamera().subscribe());
              break;
            case CHOOSE_PHOTO:
              cameraHelper.startGallery();
              break;
            case CLEAR_PHOTO:
              // Clear removes whichever image the popup was opened for: the local logo, or the
              // pending featured image.
              if (!requestEditFeaturedImage) {
                clearMerchantLogoState();
                MerchantProfilePresenter.this.getView().clearMerchantLogo();
              } else {
                clearFeaturedImageState();
                MerchantProfilePresenter.this.getView().clearFeaturedImage(false);
              }
              break;
            case CANCEL:
              break;
            default:
              // A Choice value without a case fails loudly here instead of being silently ignored.
              throw new AssertionError("Unexpected choice for editing item.");
          }
        }
      };

  /**
   * Lives as long as the view; cleared in dropView.
   */
  private final CompositeDisposable subscriptions = new CompositeDisposable();
  /**
   * Lives as long as the scope; disposed in onExitScope.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  @Inject MerchantProfilePresenter(
      CoreParameters params,
      CameraHelper cameraHelper,
      MerchantProfileState state,
      Res res,
      AccountStatusSettings settings,
      NotificationManager notificationManager,
      Application application,
      LoggedInStatusProvider loggedInStatusProvider,
      MerchantProfileUpdater merchantProfileUpdater,
      CuratedImage curatedImage,
      NotificationWrapper notificationWrapper,
      RequestBusinessAddressMonitor monitor,
      SetupGuideIntegrationRunner setupGuideIntegrationRunner,
      Analytics analytics,
      Features features,
      AppNameFormatter appNameFormatter) {
    super(params);
    this.cameraHelper = cameraHelper;
    this.state = state;
    this.res = res;
    this.settings = settings;
    this.notificationManager = notificationManager;
    this.application = application;
    this.loggedInStatusProvider = loggedInStatusProvider;
    this.merchantProfileUpdater = merchantProfileUpdater;
    this.curatedImage = curatedImage;
    this.monitor = monitor;
    this.notificationWrapper = notificationWrapper;
    this.flow = params.getFlow();
    this.setupGuideIntegrationRunner = setupGuideIntegrationRunner;
    this.analytics = analytics;
    this.features = features;
    this.appNameFormatter = appNameFormatter;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // Registering with the bundle service lets the profile edits survive saved-instance-state
    // restores along with the scope.
    BundleService.getBundleService(scope).register(state);
    // This subscription is tied to the scope, not the view, so businessAddressChanged must check
    // hasView itself.
    MortarScopes.disposeOnExit(scope, state.businessAddress().subscribe(this::businessAddressChanged));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    if (savedInstanceState != null) {
      requestEditFeaturedImage =
          savedInstanceState.getBoolean(REQUEST_EDIT_FEATURED_IMAGE, false);
      // Content is restored from state only if a load had succeeded; otherwise the loadState call
      // below fills the view.
      if (loaded) {
        getView().restoreContent(state);
      }
    }

    merchantEditPhotoPresenter.takeView(getView().getMerchantEditPhotoPopup());
    cameraHelper.setListener(this);

    // Each new temporary logo bitmap redraws the logo; the subscription ends in dropView.
    subscriptions.add(state.tempLogoBitmap().subscribe(this::refreshBusinessLogo));

    MerchantProfileView view = getView();
    // Without a camera or gallery, no featured image click listener is set and the change-logo
    // container is hidden.
    if (cameraHelper.isCameraOrGalleryAvailable()) {
      view.setFeaturedClickListener();
      view.showChangeLogoContainer();
    } else {
      view.hideChangeLogoContainer();
    }

    // loaded outlives the view, so a re-attached view reuses the loaded state; only the first
    // attach or an attach after a failure fetches.
    if (!loaded) {
      loadState();
    }
  }

  /**
   * The pair carries the mobile business flag first and the address second.
   */
  void businessAddressChanged(Pair<Boolean, Address> address) {
      if (!hasView()) {
        return;
      }
      getView().setMobileBusinessContent(address.getFirst());
      refreshBusinessAddress(address.getSecond());
  }

  @Override protected void onSave(Bundle outState) {
    outState.putBoolean(REQUEST_EDIT_FEATURED_IMAGE, requestEditFeaturedImage);
    super.onSave(outState);
  }

  @Override public void dropView(MerchantProfileView view) {
    subscriptions.clear();
    // The camera listener is dropped only when the view being dropped is the current one; the
    // popup is unbound from the given view either way.
    if (view == getView()) {
      cameraHelper.dropListener(this);
    }
    merchantEditPhotoPresenter.dropView(view.getMerchantEditPhotoPopup());
    super.dropView(view);
  }

  /**
   * Disposes the scope streams first, then saves. The update subscription made inside saveProfile
   * is not held in disposables, so it is unaffected. Finally the pending featured image is
   * cleared.
   */
  @Override protected void onExitScope() {
    disposables.dispose();
    saveProfile();
    clearFeaturedImageState();
  }

  @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
    return MerchantProfileScreen.class;
  }

  @Override public void onUpPressedAction() {
    goBack();
  }

  /**
   * Left empty; persisting happens in saveProfile when the scope exits.
   */
  @Override protected void saveSettings() {
  }

  @Override public TextModel getActionbarText() {
    return new ResourceString(PublicProfileSection.TITLE_ID);
  }

  @Override public void onImageCanceled() {
    // Called for gallery or camera cancelation
  }

  /**
   * The logo path needs a non-null URI and opens the logo editing screen. The featured image path
   * decodes the dimensions asynchronously and validates them in featuredImageChosen.
   */
  @Override public void onImagePicked(final Uri image) {
    // Null when there is no view, if the user selects an image immediately after launch/while the
    // screen is loading. In that case they can re-select the image later.
    if (!hasView()) {
      return;
    }
    if (!requestEditFeaturedImage) {
      Preconditions.nonNull(image, "image");
      flow.set(new MerchantProfileEditLogoScreen(image));
    } else {
      // The decode callback can arrive after the view detaches, so the view is checked again
      // before using it.
      getView().decodeImageDimensions(image, (imageWidth, imageHeight, mimeType) -> {
        if (hasView()) {
          featuredImageChosen(image, imageWidth, imageHeight, mimeType);
        }
      });
    }
  }

  /**
   * Always returns true, marking the back press as handled after the keyboard is hidden.
   */
  boolean onBackPressed() {
    Views.hideSoftKeyboard(getView());
    goBack();
    return true;
  }

  void retryClicked() {
    loadState();
  }

  void mobileBusinessChanged(boolean mobileBusiness) {
    state.setMobileBusiness(mobileBusiness);
    if (mobileBusiness) {
      SettingsBusinessAddressAnalytics.logMobileBusiness(analytics);
    } else {
      SettingsBusinessAddressAnalytics.logNotMobileBusiness(analytics);
    }
    // Only with the badge feature on, when switching to a non-mobile business whose current
    // address is invalid: the monitor is marked unverified and the user is routed to the address
    // screen.
    if (features.isEnabled(Features.Feature.REQUEST_BUSINESS_ADDRESS_BADGE)
        && !mobileBusiness
        && !isAddressValid(state.getAddress())) {
      // Refresh the monitor as an address verification is required
      // Merchant just toggled off mobile business; let them set their address first
      monitor.setBusinessAddressUnverified();
      onAddressValidationRequired();
    }
  }

  /**
   * A null address is invalid. With the PO box validation feature on, a complete address that is a
   * PO box is also invalid.
   */
  private boolean isAddressValid(Address address) {
    return address != null
        && (features.isEnabled(Features.Feature.REQUEST_BUSINESS_ADDRESS_POBOX_VALIDATION)
        ? address.isCompleteAndWithoutPoBox()
        : address.isComplete());
  }

  /**
   * These setters only write into the shared state; saveProfile reads them through toSnapshot.
   */
  void photoOnReceiptChanged(boolean isEnabled) {
    state.photoOnReceipt = isEnabled;
  }

  void businessNameChanged(String name) {
    state.businessName = name;
  }

  void nicknameChanged(String nickname) {
    state.nickname = nickname;
  }

  void descriptionChanged(String description) {
    state.description = description;
  }

  void contactInfoChanged(ContactInfo info) {
    state.contactInfo = info;
  }

  /**
   * The target is set to the logo before the popup opens, so the popup choice and any picked image
   * apply to the logo.
   */
  void merchantPhotoClicked() {
    requestEditFeaturedImage = false;
    merchantEditPhotoPresenter.show(
        new MerchantProfileEditPhotoPopup.Params(MerchantProfileEditPhotoPopup.Mode.ADDING));
  }

  void showFeaturedImageTooSmallError() {
    String title = res.getString(
        com.squareup.settingsapplet.R.string.merchant_profile_featured_image_error_small_title);
    // The message fills in the same minimum dimensions that featuredImageChosen enforces.
    String message = res.phrase(com.squareup.settingsapplet.R.string.merchant_profile_featured_image_error_small)
        .put("min_width", MIN_FEATURED_IMAGE_WIDTH)
        .put("min_height", MIN_FEATURED_IMAGE_HEIGHT)
        .format()
        .toString();
    WarningStrings strings = new WarningStrings(title, message);
    flow.set(new WarningDialogScreen(strings));
  }

  void showFeaturedImageWrongMimeTypeError() {
    WarningIds ids = new WarningIds(
        com.squareup.settingsapplet.R.string.merchant_profile_featured_image_error_wrong_type_title,
        com.squareup.settingsapplet.R.string.merchant_profile_featured_image_error_wrong_type);
    flow.set(new WarningDialogScreen(ids));
  }

  void editBusinessAddressClicked() {
    SettingsBusinessAddressAnalytics.logEditAddress(analytics);
    flow.set(MerchantProfileBusinessAddressScreen.INSTANCE);
  }

  /**
   * Setting the flag means the next successful save marks the business address verified.
   */
  void onAddressValidationRequired() {
    requiresBusinessAddressValidation = true;
    flow.set(MerchantProfileBusinessAddressScreen.INSTANCE);
  }

  /**
   * The target is set to the featured image before the popup opens, so onImagePicked decodes
   * dimensions instead of opening the logo editor.
   */
  void featuredImageClicked() {
    requestEditFeaturedImage = true;
    merchantEditPhotoPresenter.show(
        new MerchantProfileEditPhotoPopup.Params(MerchantProfileEditPhotoPopup.Mode.ADDING));
  }

  /**
   * The type is checked before the size, so a 1000x1000 image/gif gets the wrong-type error. An
   * accepted image is stored as pending, and the view receives both the current URL with its size
   * and the new pending image.
   */
  void featuredImageChosen(Uri featuredImage, int imageWidth, int imageHeight, String mimeType) {
    if (!isSupportedImageType(mimeType)) {
      getView().showFeaturedImageWrongMimeTypeError();
      return;
    }

    if (imageWidth < MIN_FEATURED_IMAGE_WIDTH || imageHeight < MIN_FEATURED_IMAGE_HEIGHT) {
      getView().showFeaturedImageTooSmallError();
      return;
    }

    state.pendingFeaturedImage = featuredImage;
    state.pendingFeaturedImageWidth = imageWidth;
    state.pendingFeaturedImageHeight = imageHeight;
    getView().setFeaturedImage(state.featuredImageUrl,
        state.featuredImageWidth, state.featuredImageHeight,
        featuredImage, imageWidth, imageHeight);
  }

  /**
   * A null contact info or an empty Facebook field counts as valid; otherwise the whole field must
   * match FACEBOOK_PATTERN.
   */
  boolean hasValidFacebookURL() {
    // skip validation until the profile has loaded
    if (!loaded) {
      return true;
    }
    return state.contactInfo == null
        || state.contactInfo.facebook.isEmpty()
        || FACEBOOK_PATTERN.matcher(state.contactInfo.facebook).matches();
  }

  /**
   * As with Facebook, an empty email or null contact info passes; otherwise Emails.isValid
   * decides.
   */
  boolean hasValidEmail() {
    // skip validation until the profile has loaded
    if (!loaded) {
      return true;
    }
    return state.contactInfo == null
        || state.contactInfo.email.isEmpty()
        || Emails.isValid(state.contactInfo.email);
  }

  /**
   * Does nothing unless the profile loaded, the user is logged in and validation passes. It then
   * sends the snapshot to the server, stores photoOnReceipt locally, and sets any pending featured
   * image URI as the curated image override.
   */
  void saveProfile() {
    Boolean loggedIn = loggedInStatusProvider.isLoggedIn();
    if (loaded && loggedIn && !showValidationError()) {
      MerchantProfileSnapshot profileSnapshot = state.toSnapshot();
      merchantProfileUpdater.updateProfile(profileSnapshot).subscribe(result -> {
        // Marks the address verified only after a successful update that followed a validation
        // prompt.
        if (result instanceof SuccessOrFailure.HandleSuccess && requiresBusinessAddressValidation) {
          monitor.setBusinessAddressVerified();
        }
      });

      settings.getMerchantProfileSettings()
          .set(profileSnapshot.getPhotoOnReceipt());

      if (profileSnapshot.getPendingFeaturedImage() != null) {
        curatedImage.setLocalUriOverride(profileSnapshot.getPendingFeaturedImage().toString());
      }
    }
  }

  private void goBack() {
    // The up action goes through the setup guide runner for the business details item; the
    // parent's up action runs as its completion callback.
    disposables.add(setupGuideIntegrationRunner.handleCompletion(ActionItemName.UPDATE_BUSINESS_DETAILS,
        MainActivityScope.INSTANCE,
        () -> {
          super.onUpPressedAction();
          return Unit.INSTANCE;
        }).subscribe());
  }

  /**
   * When the profile should appear in the market, it needs a logo, an address and a non-blank
   * business name; otherwise this check always passes.
   */
  private boolean canPublishOrNotInMarket() {
    return !state.appearInMarket
        || (state.hasLogo() && hasAddress() && !Strings.isBlank(state.businessName));
  }

  /**
   * A mobile business counts as having an address. Otherwise street, city, state and postal code
   * must all be non-blank, which is a separate check from isAddressValid.
   */
  private boolean hasAddress() {
    Address address = state.getAddress();
    return state.isMobileBusiness()
        || (address != null
        && !Strings.isBlank(address.getStreet())
        && !Strings.isBlank(address.getCity())
        && !Strings.isBlank(address.getState())
        && !Strings.isBlank(address.getPostalCode()));
  }

  private void clearMerchantLogoState() {
    state.clearLocalLogo();
  }

  /**
   * Resets the pending image to null and zero size, so the next snapshot carries no pending
   * featured image.
   */
  private void clearFeaturedImageState() {
    state.pendingFeaturedImage = null;
    state.pendingFeaturedImageWidth = 0;
    state.pendingFeaturedImageHeight = 0;
  }

  private boolean showValidationError() {
    // Autofill must be resolved before validating,
    // since resolving may change the Facebook Url
    if (hasView() && getView().isFacebookFocused()) {
      getView().resolveFacebookAutofill();
    }

    // On failure a notification is sent and true is returned, so saveProfile skips the update.
    if (!hasValidFacebookURL() || !hasValidEmail() || !canPublishOrNotInMarket()) {
      sendErrorNotification();
      return true;
    }

    return false;
  }

  protected void sendErrorNotification() {
    // The title includes the app name; tapping the notification opens settings. The fixed
    // notification id makes a repeated failure replace the earlier one.
    CharSequence text = appNameFormatter.getStringWithAppName(
        com.squareup.merchantprofile.R.string.merchant_profile_saving_profile_failed_title);

    Notification notification = notificationWrapper.getNotificationBuilder(application, Channels.MERCHANT_PROFILE)
        .setContentTitle(text)
        .setContentText(res.getString(com.squareup.merchantprofile.R.string.merchant_profile_saving_profile_failed_text))
        .setContentIntent(PosIntentParser.createPendingIntent(application, "SETTINGS"))
        .build();

    notificationManager.notify(com.squareup.merchantprofile.R.id.notification_profile_error, notification);
  }

  private void loadState() {
    // Pairs the profile result with the address validation flag and takes only the first pair, so
    // later monitor emissions do not reload. retryClicked calls this again after a failure.
    disposables.add(Observable
        .combineLatest(merchantProfileUpdater.getMerchantProfile().toObservable(),
            monitor.addressRequiresValidation(), Rx2Tuples.toPair())
        .take(1)
        .subscribe(Rx2Tuples.expandPair((merchantProfileResult, requiresValidation) -> {
          if (merchantProfileResult instanceof SuccessOrFailure.HandleSuccess) {
            onLoadMerchantProfileState(
                (MerchantProfileResponse) ((SuccessOrFailure.HandleSuccess) merchantProfileResult).getResponse());
            if (requiresValidation) {
              onAddressValidationRequired();
            }
          } else {
            onMerchantProfileStateLoadFailure();
          }
        })));
  }

  /**
   * loaded is set before the state is filled. A null contact info is passed to the view as
   * ContactInfo.EMPTY.
   */
  private void onLoadMerchantProfileState(MerchantProfileResponse merchantProfile) {
    // Null when there is no view, if the screen is destroyed while the response is propagating.
    if (!hasView()) {
      return;
    }
    loaded = true;
    state.loadFrom(merchantProfile, settings.getMerchantProfileSettings());
    getView().setContent(state.isMobileBusiness(), state.photoOnReceipt,
        state.getAddress(), state.getLocalLogo(), state.profileImageUrl,
        state.featuredImageUrl, state.featuredImageWidth, state.featuredImageHeight,
        state.pendingFeaturedImage,
        state.pendingFeaturedImageWidth, state.pendingFeaturedImageHeight,
        state.businessName, state.nickname,
        state.contactInfo == null ? ContactInfo.EMPTY : state.contactInfo,
        state.description);
  }

  /**
   * Runs on each temporary logo emission, together with the stored local logo and the profile
   * image URL.
   */
  private void refreshBusinessLogo(Bitmap logo) {
    getView().setMerchantLogoBitmap(
        state.getLocalLogo(), logo, state.profileImageUrl);
  }

  private void refreshBusinessAddress(Address address) {
    getView().setBusinessAddress(address);
  }

  /**
   * Resetting loaded lets retry and a later onLoad fetch again, and keeps saveProfile from sending
   * anything.
   */
  private void onMerchantProfileStateLoadFailure() {
    // Null when there is no view, if the screen is destroyed while the response is propagating.
    if (!hasView()) {
      return;
    }
    loaded = false;
    getView().setErrorContent();
  }

  /**
   * Only PNG and JPEG pass, in any letter case; a null mimeType returns false because
   * equalsIgnoreCase is called on the literal.
   */
  static boolean isSupportedImageType(String mimeType) {
    return ("image/png".equalsIgnoreCase(mimeType) || "image/jpeg".equalsIgnoreCase(mimeType));
  }
}
