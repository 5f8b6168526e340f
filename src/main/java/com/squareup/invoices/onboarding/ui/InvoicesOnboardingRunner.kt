/*
 * Drives the invoices onboarding flow across the business name, logo and customization screens,
 * keeping everything entered in one relay of OnboardingData. Each screen callback logs analytics,
 * copies a new value into that relay, and then navigates with Flow or finishes. Screens read state
 * through observables that combine the busy relay with the data relay, so each accept re-renders
 * them. Entering the scope registers the camera listener, which feeds picked images through
 * Picasso into the relay. Finishing uploads the relay's current data once and then reports
 * completion to the activity runner.
 */
package com.squareup.invoices.onboarding.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.analytics.event.v1.ViewEvent
import com.squareup.camerahelper.CameraHelper
import com.squareup.container.ContainerTreeKey
import com.squareup.container.goFromTo
import com.squareup.dagger.SingleIn
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.InvoicesViewEvent
import com.squareup.invoices.analytics.OnboardingAddLogo
import com.squareup.invoices.analytics.OnboardingChoseCustomColor
import com.squareup.invoices.analytics.OnboardingClickSkipLogo
import com.squareup.invoices.analytics.OnboardingCompleteCustomizeInvoice
import com.squareup.invoices.analytics.OnboardingCustomizeYourInvoice
import com.squareup.invoices.onboarding.analytics.InvoicesOnboardingActionName.COMPLETE_BUSINESS_NAME
import com.squareup.invoices.onboarding.analytics.InvoicesOnboardingActionName.COMPLETE_INVOICE_COLOR
import com.squareup.invoices.onboarding.analytics.InvoicesOnboardingActionName.COMPLETE_LOGO
import com.squareup.invoices.onboarding.analytics.InvoicesOnboardingActionName.SET_INVOICE_COLOR
import com.squareup.invoices.onboarding.analytics.InvoicesOnboardingActionName.SET_LOGO
import com.squareup.invoices.onboarding.analytics.InvoicesOnboardingActionName.SKIP_LOGO
import com.squareup.invoices.onboarding.analytics.InvoicesOnboardingAnalyticsActionEvent
import com.squareup.invoices.onboarding.analytics.InvoicesOnboardingViewEvent
import com.squareup.invoices.onboarding.analytics.InvoicesOnboardingViewName
import com.squareup.invoices.onboarding.ui.LogoResult.LogoBitmap
import com.squareup.invoices.onboarding.ui.LogoResult.NoLogo
import com.squareup.invoices.onboarding.ui.businessname.InvoicesBusinessNameScreen
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.BusyData
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.CustomizationColor
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.InvoicesCustomizationScreenData
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.InvoicesCustomizationScreenData.CustomizationData
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.SelectedColorResult.SelectedColor
import com.squareup.invoices.onboarding.ui.customization.InvoicesOnboardingHelper
import com.squareup.invoices.onboarding.ui.logo.InvoicesLogoScreen
import com.squareup.invoices.onboarding.ui.logo.InvoicesLogoScreen.InvoicesLogoScreenData
import com.squareup.invoicesapp.onboarding.R
import com.squareup.merchantprofile.MerchantProfileState
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.squareup.server.account.MerchantProfileResponse
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.FULL_LOGO_BRANDING
import com.squareup.thread.Main
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.onboarding.ModelHolder
import com.squareup.ui.onboarding.OnboardingActivityRunner
import com.squareup.util.Colors
import com.squareup.util.Optional
import com.squareup.util.Res
import com.squareup.util.rx2.Observables
import com.squareup.util.rx2.plusAssign

import flow.Flow

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import mortar.MortarScope
import mortar.Scoped

@SingleIn(InvoicesOnboardingScope::class)
class InvoicesOnboardingRunner @Inject constructor(
  private val onboardingActivityRunner: OnboardingActivityRunner,
  private val accountStatusSettings: AccountStatusSettings,
  private val merchantProfileState: MerchantProfileState,
  private val invoicesOnboardingHelper: InvoicesOnboardingHelper,
  private val modelHolder: ModelHolder,
  private val cameraHelper: CameraHelper,
  private val picasso: Picasso,
  @Main private val mainScheduler: Scheduler,
  private val flow: Flow,
  private val analytics: Analytics,
  private val res: Res,
  private val features: Features,
  private val invoicesCdpLogger: InvoicesCdpLogger
) : Scoped,
  InvoicesBusinessNameScreen.Runner,
  InvoicesLogoScreen.Runner,
  InvoicesCustomizationScreen.Runner {
  /**
   * Marks a save in progress, and screens show a loading state while it is Busy; starting as
   * NotBusy lets combineLatest emit at once.
   */
  private val busy = BehaviorRelay.createDefault<BusyData>(BusyData.NotBusy)
  /**
   * Always holds a value from creation on, which is why the callers below copy from value!!.
   */
  private val onboardingDataRelay = BehaviorRelay.createDefault(OnboardingData())
  private val disposables = CompositeDisposable()

  /**
   * One Target instance receives every Picasso load and writes the loaded or failed logo into the
   * data relay.
   */
  private val logoTarget = LogoTarget(onboardingDataRelay)
  /**
   * Pairs each color name with the hex at the same index; zip stops at the shorter array, so names
   * [A, B, C] with colors [x, y] give two colors.
   */
  private val colorGridColors: List<CustomizationColor> =
    res.getStringArray(R.array.invoices_onboarding_customization_color_names)
      .zip(res.getStringArray(R.array.invoices_onboarding_customization_colors))
      .map { (name, colorHex) -> CustomizationColor(name, colorHex) }

  /**
   * Set in init and dropped in onExitScope; a picked image is loaded asynchronously, and a cancel
   * leaves the stored logo unchanged.
   */
  private val cameraListener: CameraHelper.Listener = object : CameraHelper.Listener {
    override fun onImagePicked(image: Uri) {
      analytics.logEvent(InvoicesOnboardingAnalyticsActionEvent(SET_LOGO))
      picasso.load(image).into(logoTarget)
    }

    override fun onImageCanceled() {}
  }

  /**
   * Must run before any gallery pick, since init is what attaches the camera listener.
   */
  override fun onEnterScope(scope: MortarScope?) {
    init()
  }

  /**
   * Dropping the listener stops later picks from reaching this runner; clear() cancels a pending
   * upload but leaves the container usable.
   */
  override fun onExitScope() {
    cameraHelper.dropListener(cameraListener)
    disposables.clear()
  }

  /**
   * Emits again on every busy or data change, and the back-button flag is recomputed from the
   * current history on each emission.
   */
  override fun logoScreenData(): Observable<InvoicesLogoScreenData> {
    return Observables.combineLatest(busy.map { it is BusyData.Busy }, onboardingDataRelay)
      .observeOn(mainScheduler)
      .map {
        InvoicesLogoScreenData(
          isBusy = it.first,
          logoResult = it.second.logo,
          canGoBack = canShowBackButton(InvoicesLogoScreen)
        )
      }
  }

  override fun customizationScreenData(): Observable<InvoicesCustomizationScreenData> {
    // Unlike the logo stream, this one is not moved onto the main scheduler here.
    return Observables.combineLatest(busy, onboardingDataRelay)
      .map { (busyData, onboardingData) ->
        when (busyData) {
          is BusyData.Busy -> InvoicesCustomizationScreenData.Loading(busyData.messageId)
          // With no color stored yet, the first grid color is preselected, so first() throws if
          // the grid is empty.
          BusyData.NotBusy -> CustomizationData(
            res.getString(R.string.invoices_onboarding_title),
            showPrimaryButton = true,
            logoResult = onboardingData.logo,
            colorGridColors = colorGridColors,
            selectedColorResult = SelectedColor(
              colorInt = onboardingData.colorInt.valueOrNull ?: Colors.parseHex(colorGridColors.first().colorHex)
            ),
            previewData = invoicesOnboardingHelper.getPreviewData(onboardingData.businessName)
          )
        }
      }
  }

  /**
   * A blank name is ignored but the step still advances, leaving any earlier name in the relay and
   * model.
   */
  override fun onBusinessNameEntered(businessName: String) {
    analytics.logEvent(InvoicesOnboardingAnalyticsActionEvent(COMPLETE_BUSINESS_NAME))
    if (businessName.isNotBlank()) {
      modelHolder.model.businessName = businessName
      onboardingDataRelay.accept(
        onboardingDataRelay.value!!.copy(businessName = Optional.of(businessName))
      )
    }
    when {
      // With full logo branding on, the logo and customization screens are skipped and the data is
      // uploaded at once.
      features.isEnabled(FULL_LOGO_BRANDING) -> onInvoicesOnboardingFinished()
      else -> flow.goFromTo(InvoicesBusinessNameScreen::class.java, InvoicesLogoScreen)
    }
  }

  /**
   * The picked image comes back through cameraListener rather than as a return value.
   */
  override fun onAddLogoClicked() {
    cameraHelper.startGallery()
  }

  /**
   * Only a bitmap replaces the stored logo; NoLogo leaves whatever logo was loaded before.
   */
  override fun onLogoSet(logo: LogoResult) {
    analytics.logEvent(InvoicesOnboardingAnalyticsActionEvent(COMPLETE_LOGO))
    if (logo is LogoBitmap) {
      analytics.logEvent(OnboardingAddLogo)
      invoicesCdpLogger.logInvoicesClickEvent(OnboardingAddLogo)
      onboardingDataRelay.accept(onboardingDataRelay.value!!.copy(logo = logo))
    }
    // Advances to customization whether or not a logo was set.
    flow.goFromTo(InvoicesLogoScreen::class.java, InvoicesCustomizationScreen(InvoicesOnboardingScope))
  }

  override fun onLogoSkipped() {
    analytics.logEvent(InvoicesOnboardingAnalyticsActionEvent(SKIP_LOGO))
    analytics.logEvent(OnboardingClickSkipLogo)
    invoicesCdpLogger.logInvoicesClickEvent(OnboardingClickSkipLogo)
    // A skip also logs the completion event inside onLogoSet.
    onLogoSet(NoLogo)
  }

  /**
   * Only logs; the chosen color is stored later by onInvoiceCustomized.
   */
  override fun onColorSelected() {
    analytics.logEvent(
      InvoicesOnboardingAnalyticsActionEvent(SET_INVOICE_COLOR)
    )
    analytics.logEvent(OnboardingChoseCustomColor)
    invoicesCdpLogger.logInvoicesClickEvent(OnboardingChoseCustomColor)
  }

  override fun onInvoiceCustomized(colorInt: Int) {
    analytics.logEvent(
      InvoicesOnboardingAnalyticsActionEvent(COMPLETE_INVOICE_COLOR)
    )
    analytics.logEvent(OnboardingCompleteCustomizeInvoice)
    invoicesCdpLogger.logInvoicesClickEvent(OnboardingCompleteCustomizeInvoice)
    // Stored before finishing so that the upload, which reads the relay's current value, includes
    // this color.
    onboardingDataRelay.accept(
      onboardingDataRelay.value!!.copy(colorInt = Optional.of(colorInt))
    )
    onInvoicesOnboardingFinished()
  }

  override val customizationAnalyticsName: ViewEvent
    get() = InvoicesOnboardingViewEvent(InvoicesOnboardingViewName.ONBOARDING_CUSTOMIZATION)

  override val analyticsAppEvent: EventStreamEvent? get() = OnboardingCustomizeYourInvoice

  override val invoicesViewEvent: InvoicesViewEvent get() = OnboardingCustomizeYourInvoice

  /**
   * True only when a bitmap logo is held; a null relay value counts as false.
   */
  override fun shouldGenerateBitmap(): Boolean = onboardingDataRelay.value?.let { it.logo is LogoBitmap } ?: false

  override fun exitScreen() {
    flow.goBack()
  }

  /**
   * Marks business info done, attaches the camera listener, and loads merchantProfileState from a
   * failure response together with the stored merchant profile settings.
   */
  private fun init() {
    onboardingActivityRunner.setHasCompletedBusinessInfo(true)
    cameraHelper.setListener(cameraListener)
    merchantProfileState.loadFrom(
      MerchantProfileResponse.failure(),
      accountStatusSettings.getMerchantProfileSettings()
    )
  }

  /**
   * Shows the saving message, then takes the relay's current value once (firstOrError emits a
   * BehaviorRelay's value immediately) and uploads it. On success busy clears and the activity
   * runner moves on. On error busy only clears, which leaves the user on the current screen. The
   * subscription is kept in disposables, so leaving the scope cancels it.
   */
  private fun onInvoicesOnboardingFinished() {
    busy.accept(BusyData.Busy(R.string.invoices_onboarding_saving))
    disposables += onboardingDataRelay.firstOrError()
      .flatMapCompletable { invoicesOnboardingHelper.uploadOnboardingData(it, merchantProfileState) }
      .subscribe({
        busy.accept(BusyData.NotBusy)
        onboardingActivityRunner.onSelectorScreenCompleted()
      }, {
        busy.accept(BusyData.NotBusy)
      })

  }

  /**
   * Customization always allows back, the logo screen allows it only when the business name screen
   * is somewhere in the history, and any other key or null gives false.
   */
  private fun canShowBackButton(screen: RegisterTreeKey?) = when (screen) {
    is InvoicesCustomizationScreen -> true // We can always go back from customization
    is InvoicesLogoScreen ->
      // We can go back from the logo screen if the business name screen is in the backstack
      flow.history.framesFromBottom<ContainerTreeKey>()
        .any { it === InvoicesBusinessNameScreen }
    else -> false
  }

  /**
   * Writes Picasso results into the data relay; a failed load sets NoLogo and replaces any earlier
   * logo.
   */
  private class LogoTarget(private val relay: BehaviorRelay<OnboardingData>) : Target {
    override fun onBitmapFailed(errorDrawable: Drawable?) {
      relay.accept(relay.value!!.copy(logo = NoLogo))
    }

    override fun onBitmapLoaded(
      bitmap: Bitmap,
      from: Picasso.LoadedFrom
    ) {
      relay.accept(relay.value!!.copy(logo = LogoBitmap(bitmap)))
    }

    /**
     * The relay stays unchanged until the load succeeds or fails.
     */
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
  }
}
