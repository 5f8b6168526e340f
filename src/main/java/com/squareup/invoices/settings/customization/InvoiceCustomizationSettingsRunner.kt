/*
 * Backs the invoice customization screen in settings. The color grid is built once from two string
 * arrays. The merchant profile stream and a busy relay are then merged into screen data, which is
 * Loading while busy or before any profile arrives. Choosing a color logs an analytics action.
 * Saving marks the screen busy, uploads the color through the onboarding helper, clears busy and
 * exits through the setup guide completion handler with a Flow goBack callback. The save and exit
 * subscriptions share one CompositeDisposable that is cleared when the Mortar scope exits.
 */
package com.squareup.invoices.settings.customization

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.analytics.event.v1.ViewEvent
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.invoices.analytics.InvoicesViewEvent
import com.squareup.invoices.onboarding.ui.LogoResult
import com.squareup.invoices.onboarding.ui.OnboardingData
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.BusyData
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.BusyData.Busy
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.CustomizationColor
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.InvoicesCustomizationScreenData
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.InvoicesCustomizationScreenData.CustomizationData
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.InvoicesCustomizationScreenData.Loading
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.SelectedColorResult
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen.SelectedColorResult.SelectedColor
import com.squareup.invoices.onboarding.ui.customization.InvoicesOnboardingHelper
import com.squareup.invoices.settings.analytics.InvoicesSettingsActionName
import com.squareup.invoices.settings.analytics.InvoicesSettingsAnalyticsActionEvent
import com.squareup.invoices.settings.analytics.InvoicesSettingsViewEvent
import com.squareup.invoices.settings.analytics.InvoicesSettingsViewName
import com.squareup.invoicesapp.settings.R
import com.squareup.merchantprofile.MerchantProfileState
import com.squareup.merchantprofile.MerchantProfileUpdater
import com.squareup.protos.checklist.common.ActionItemName
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.MerchantProfileResponse
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.setupguide.SetupGuideIntegrationRunner
import com.squareup.ui.main.MainActivityScope
import com.squareup.util.Colors
import com.squareup.util.Optional
import com.squareup.util.Res
import com.squareup.util.rx2.Observables
import com.squareup.util.rx2.plusAssign
import flow.Flow
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.math.min
import mortar.MortarScope
import mortar.Scoped

class InvoiceCustomizationSettingsRunner @Inject constructor(
  private val merchantProfileState: MerchantProfileState,
  private val merchantProfileUpdater: MerchantProfileUpdater,
  private val accountStatusSettings: AccountStatusSettings,
  private val invoicesOnboardingHelper: InvoicesOnboardingHelper,
  private val flow: Flow,
  private val analytics: Analytics,
  private val res: Res,
  private val setupGuideIntegrationRunner: SetupGuideIntegrationRunner
) : Scoped, InvoicesCustomizationScreen.Runner {
  /**
   * Holds one entry for each index present in both arrays, pairing a display name with its hex
   * string; it is built once in init and never changes.
   */
  private val colorGridColors: List<CustomizationColor>
  /**
   * Starts NotBusy so content shows as soon as a profile arrives; onInvoiceCustomized switches it
   * to Busy only while a save runs.
   */
  private val busy: BehaviorRelay<BusyData> = BehaviorRelay.createDefault(BusyData.NotBusy)
  /**
   * Collects the save and exit subscriptions so that onExitScope can cancel them together.
   */
  private val disposables = CompositeDisposable()

  init {
    val customizationColors = res.getStringArray(
        com.squareup.invoicesapp.onboarding.R.array.invoices_onboarding_customization_color_names
    )
    val customizationHexValues = res.getStringArray(
        com.squareup.invoicesapp.onboarding.R.array.invoices_onboarding_customization_colors
    )
    // Uses the shorter length so a mismatch between the arrays never indexes past either end; with
    // 3 names and 4 hex values, only 3 colors are built.
    val colorCount = min(
        customizationColors.size,
        customizationHexValues.size
    )

    colorGridColors = (0 until colorCount).map { i ->
      CustomizationColor(
          customizationColors[i],
          customizationHexValues[i]
      )
    }
  }

  override fun onEnterScope(scope: MortarScope) {
  }

  override fun onExitScope() {
    // Disposing a pending save here means its subscribe block never runs, so busy is not reset and
    // exitScreen is not reached for that save.
    disposables.clear()
  }

  override fun customizationScreenData(): Observable<InvoicesCustomizationScreenData> {
    // Each new profile or busy value rebuilds the screen data, and Busy takes priority by showing
    // Loading with its message. startWith emits Loading before the first profile result, and
    // distinctUntilChanged drops repeats of equal data.
    return Observables.combineLatest(merchantProfileState(), busy)
        .map { (merchantProfileState, busyData) ->
          return@map when (busyData) {
            is BusyData.Busy -> Loading(busyData.messageId)
            // The primary button is hidden here; the logo, selected color and preview all come
            // from the latest profile state.
            BusyData.NotBusy -> CustomizationData(
                title = res.getString(R.string.invoice_appearance_title),
                showPrimaryButton = false,
                logoResult = getLogo(merchantProfileState),
                colorGridColors = colorGridColors,
                selectedColorResult = getSelectedColor(merchantProfileState),
                previewData = invoicesOnboardingHelper.getPreviewData(
                    Optional.ofNullable(merchantProfileState.businessName)
                )
            )
          }
        }
        .startWith(Loading(com.squareup.common.strings.R.string.loading))
        .distinctUntilChanged()
  }

  /**
   * Only logs the action; the chosen color is saved later, through onInvoiceCustomized.
   */
  override fun onColorSelected() {
    analytics.logEvent(
        InvoicesSettingsAnalyticsActionEvent(
            InvoicesSettingsActionName.SET_INVOICE_COLOR
        )
    )
  }

  override fun onInvoiceCustomized(colorInt: Int) {
    // Setting Busy first makes the screen show the saving message while the upload runs.
    busy.accept(Busy(com.squareup.invoicesapp.onboarding.R.string.invoices_onboarding_saving))

    // Upload failures are swallowed so the screen still closes.
    disposables += merchantProfileState()
        .switchMapCompletable { merchantProfileState ->
          invoicesOnboardingHelper.uploadOnboardingData(
              OnboardingData(colorInt = Optional.of(colorInt)),
              merchantProfileState
          )
        }
        .onErrorComplete()
        .subscribe {
          // Busy is cleared before leaving, so the screen stream no longer shows the saving
          // message.
          busy.accept(BusyData.NotBusy)
          exitScreen()
        }
  }

  /**
   * Reports the CUSTOMIZE_INVOICE_RECEIPTS item to the setup guide and passes flow.goBack as its
   * callback; the subscription is kept so a scope exit can cancel it.
   */
  override fun exitScreen() {
    disposables += setupGuideIntegrationRunner.handleCompletion(
        name = ActionItemName.CUSTOMIZE_INVOICE_RECEIPTS,
        parentTreeKey = MainActivityScope.INSTANCE
    ) { flow.goBack() }
        .subscribe()
  }

  /**
   * Builds a new view event on each read, naming the settings customization view.
   */
  override val customizationAnalyticsName: ViewEvent
    get() = InvoicesSettingsViewEvent(InvoicesSettingsViewName.SETTINGS_CUSTOMIZATION)

  /**
   * Both success and failure become a state; a failure loads MerchantProfileResponse.failure(), so
   * subscribers still receive a MerchantProfileState and not an error.
   */
  private fun merchantProfileState(): Observable<MerchantProfileState> =
    merchantProfileUpdater.merchantProfile.map {
      when (it) {
        is SuccessOrFailure.HandleSuccess<*> -> onMerchantProfileResponse(it.response as MerchantProfileResponse)
        is SuccessOrFailure.ShowFailure<*> -> onMerchantProfileResponse(MerchantProfileResponse.failure())
      }
    }.toObservable()

  /**
   * Reloads the single injected state object from the response plus the stored merchant profile
   * settings, then returns that same instance, so every emission refers to one shared, mutable
   * object.
   */
  private fun onMerchantProfileResponse(
    merchantProfileResponse: MerchantProfileResponse
  ): MerchantProfileState {
    merchantProfileState.loadFrom(
        merchantProfileResponse,
        accountStatusSettings.merchantProfileSettings
    )
    return merchantProfileState
  }

  /**
   * Compares the profile color, as an RGB hex string, against the grid's hex values. On a match
   * that color stays selected; otherwise the first grid color's hex is parsed and selected. This
   * needs at least one grid color, because first() throws on an empty list.
   */
  private fun getSelectedColor(merchantProfileState: MerchantProfileState): SelectedColorResult {
    val cardColor = Colors.toRGBHex(merchantProfileState.cardColor)
    val isCardColorOneOfTheColorOptions = colorGridColors.map { it.colorHex }.contains(cardColor)
    return if (isCardColorOneOfTheColorOptions) {
      SelectedColor(merchantProfileState.cardColor)
    } else {
      SelectedColor(Colors.parseHex(colorGridColors.first().colorHex))
    }
  }

  /**
   * Null, empty and whitespace-only URLs all count as no logo; any other string is passed through
   * unchanged.
   */
  private fun getLogo(merchantProfileState: MerchantProfileState): LogoResult {
    val logo = merchantProfileState.profileImageUrl
    return if (logo.isNullOrBlank()) {
      LogoResult.NoLogo
    } else {
      LogoResult.LogoUrl(logo)
    }
  }

  /**
   * This runner supplies neither an app event nor an invoices view event; its view event comes
   * from customizationAnalyticsName.
   */
  override val analyticsAppEvent: EventStreamEvent? get() = null

  override val invoicesViewEvent: InvoicesViewEvent? get() = null
}
