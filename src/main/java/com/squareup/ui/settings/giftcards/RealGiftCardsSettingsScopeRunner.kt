/*
 * Holds the state and navigation for the gift card settings screens. The replayed screenData
 * stream merges three sources: the server configuration, which is fetched again after each
 * successful design upload; locally edited Settings pushed into updatedSetting; and copies of
 * failed saves. Every screen reads from that stream, and every edit pushes a new Settings that is
 * also debounced and sent to the server. An upload pairs a bitmap with the current configuration
 * and shows a spinner. onEnterScope connects both replayed streams and sets the camera listener
 * that onExitScope drops.
 */
package com.squareup.ui.settings.giftcards

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.camerahelper.CameraHelper
import com.squareup.container.goBackPast
import com.squareup.container.goBackPastAndAdd
import com.squareup.dagger.SingleIn
import com.squareup.egiftcard.activation.isEGiftCardVisible
import com.squareup.giftcard.GiftCardServiceHelper
import com.squareup.mortar.disposeOnExit
import com.squareup.mortar.subscribeWith
import com.squareup.protos.client.giftcards.EGiftOrderConfiguration
import com.squareup.protos.client.giftcards.EGiftTheme
import com.squareup.protos.client.giftcards.GetEGiftOrderConfigurationResponse
import com.squareup.protos.common.Money
import com.squareup.receiving.SuccessOrFailure
import com.squareup.register.widgets.GlassSpinner
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.GIFT_CARDS_SHOW_PLASTIC_GIFT_CARDS
import com.squareup.settingsv2.legacy.SettingsActionBarConfig
import com.squareup.settingsv2.legacy.SettingsBackHandler
import com.squareup.thread.Main
import com.squareup.ui.settings.giftcards.AddDesignsSettingsScreen.AddDesignsScreenData
import com.squareup.ui.settings.giftcards.ScreenData.Settings
import com.squareup.ui.settings.giftcards.UploadCustomDesignDialogScreen.UploadCustomDesignDialogScreenData
import com.squareup.util.Device
import com.squareup.util.Rx2Tuples
import com.squareup.util.disposeOnDetach
import com.squareup.util.rx2.Observables
import flow.Direction
import flow.Flow
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.observables.ConnectableObservable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mortar.MortarScope

private const val SAVE_DEBOUNCE_MS: Long = 200

@SingleIn(GiftCardsSettingsScope::class)
class RealGiftCardsSettingsScopeRunner @Inject constructor(
    private val flow: Flow,
    private val settingsBackHandler: SettingsBackHandler,
    private val giftCardServiceHelper: GiftCardServiceHelper,
    private val giftCardsSettingsHelper: GiftCardsSettingsHelper,
    private val eGiftCardImageUploadHelper: EGiftCardImageUploader,
    @Main private val mainScheduler: Scheduler,
    private val device: Device,
    private val settingsActionBarConfig: SettingsActionBarConfig,
    private val maybeCameraHelper: CameraHelper,
    private val uploadSpinner: GlassSpinner,
    features: Features
) : GiftCardsSettingsScopeRunner,
    ViewDesignsSettingsScreen.Runner,
    AddDesignsSettingsScreen.Runner,
    CropCustomDesignSettingsScreen.Runner,
    UploadCustomDesignDialogScreen.Runner {
  /**
   * Carries each locally edited Settings. It feeds screenData directly so edits show at once, and
   * saveChangesErrors sends the same values to the server.
   */
  private val updatedSetting = PublishRelay.create<Settings>()
  /**
   * Themes picked on the add-designs screen but not saved yet. It starts empty and is reset when
   * leaving that screen or after a successful upload, so its value is non-null for the !! reads
   * below.
   */
  private val themesToBeAdded = BehaviorRelay.createDefault<List<EGiftTheme>>(listOf())

  /**
   * Each bitmap pushed here starts one upload in uploadingTheme.
   */
  private val uploadBitmap = PublishRelay.create<Bitmap>()
  /**
   * Image picked from the gallery for the crop screen. The camera listener sets it, imageUri reads
   * it, and it is cleared after a successful upload or on leaving the crop screen.
   */
  var customImageUri: Uri? = null
  /**
   * Drops repeated values from the action bar config, so the back button only changes when the
   * answer changes.
   */
  private val showBackButton =
    settingsActionBarConfig.shouldShowBackButtonForCategory.distinctUntilChanged()
  val minMinLoadAmount = giftCardsSettingsHelper.minMinLoadAmount
  val maxMaxLoadAmount = giftCardsSettingsHelper.maxMaxLoadAmount
  /**
   * Picks the description string once, at construction, from the plastic gift card feature flag.
   */
  val orderCardsDescriptionResId = if (
    features.isEnabled(GIFT_CARDS_SHOW_PLASTIC_GIFT_CARDS)) {
    R.string.giftcards_settings_plastic_description
  } else {
    R.string.giftcards_settings_description_no_plastic
  }

  private val cameraListener = object : CameraHelper.Listener {
    override fun onImagePicked(image: Uri) {
      customImageUri = image

      if (customImageUri != null) {
        flow.set(CropCustomDesignSettingsScreen.INSTANCE)
      }
    }

    override fun onImageCanceled() {
    }
  }

  /**
   * Emits Loading, then a Settings built from a successful response or ErrorLoading for any
   * failure. The whole chain, Loading included, runs again each time an upload succeeds.
   */
  private fun requestConfig(): Observable<ScreenData> {
    return giftCardServiceHelper.getEGiftCardOrderConfiguration()
        .map { result ->
          if (result is SuccessOrFailure.HandleSuccess) result.response.toSettings()
          else ScreenData.ErrorLoading
        }
        .toObservable()
        .startWith(ScreenData.Loading)
        .repeatWhen {
          // Refresh the configuration after a theme is uploaded successfully, so that the latest
          // state including the new theme is returned from the backend.
          uploadingTheme.ofType(EGiftCardImageUploader.UploadResult.Success::class.java)
        }
  }

  /**
   * Merges the three sources, drops consecutive equal values and replays the latest value to each
   * subscriber once onEnterScope connects it. Because Settings is a data class, an edit equal to
   * the shown state is not emitted again.
   */
  private val screenData: ConnectableObservable<ScreenData> =
    Observable.merge(requestConfig(), updatedSetting, saveChangesErrors())
        .distinctUntilChanged()
        .replay(1)

  /**
   * Assigned in init after screenData because it reads screenData. requestConfig refers to it only
   * inside the repeatWhen lambda, which runs on subscription, after init has finished.
   */
  private val uploadingTheme: ConnectableObservable<EGiftCardImageUploader.UploadResult>

  init {
    // Pairs each bitmap with the latest non-null configuration, and a bitmap arriving before any
    // such configuration is dropped by withLatestFrom. switchMap drops the result of an upload
    // still running when a newer bitmap comes.
    uploadingTheme = uploadBitmap
        .withLatestFrom(
            screenData.ofType(Settings::class.java)
                .filter { it.order_configuration != null }
                .map { it.order_configuration!! }, Rx2Tuples.toPair()
        )
        .switchMap { (bitmap, config) ->
          eGiftCardImageUploadHelper.uploadImage(config, bitmap)
              .toObservable()
              .compose<EGiftCardImageUploader.UploadResult>(
                  uploadSpinner.spinnerTransform(-1, 800, TimeUnit.MILLISECONDS)
              )
        }
        .replay(1)
  }

  /**
   * Connects both replayed streams for the scope's lifetime, then reacts to each upload result.
   */
  override fun onEnterScope(scope: MortarScope) {
    screenData.connect().disposeOnExit(scope)
    uploadingTheme.connect().disposeOnExit(scope)
    uploadingTheme.subscribeWith(scope) { result ->
      when (result) {
        is EGiftCardImageUploader.UploadResult.Success -> {
          // In one transition: go back past the crop and add-designs screens, show
          // UploadCustomDesignDialogScreen, and empty themesToBeAdded so that the refreshed
          // configuration provides the latest settings state.
          customImageUri = null
          flow.goBackPastAndAdd(Direction.REPLACE, UploadCustomDesignDialogScreen.INSTANCE,
              CropCustomDesignSettingsScreen::class.java, AddDesignsSettingsScreen::class.java
          )
          themesToBeAdded.accept(emptyList())
        }
        else -> {
          // Any non-success result opens the dialog without first going back past the crop and
          // add-designs screens.
          flow.set(UploadCustomDesignDialogScreen.INSTANCE)
        }
      }
    }
    // Set here and dropped in onExitScope, so gallery results reach this runner only while the
    // scope is alive.
    maybeCameraHelper.setListener(cameraListener)
  }

  override fun onExitScope() {
    maybeCameraHelper.dropListener(cameraListener)
  }

  /**
   * Only failures emit, as a copy of the attempted setting flagged failedToSave. A successful save
   * adds nothing, so the locally edited state stays shown. switchMap drops the outcome of an
   * earlier save once a newer one starts.
   */
  private fun saveChangesErrors(): Observable<Settings> {
    // The debounce timer runs on mainScheduler. With edits at 0 ms and 150 ms, only the second is
    // sent, 200 ms after it.
    return updatedSetting
        // Don't send two saves in quick succession.
        .debounce(200, TimeUnit.MILLISECONDS, mainScheduler)
        .switchMap { newSetting ->
          giftCardServiceHelper.setEGiftCardOrderConfig(newSetting.order_configuration)
              .filter { it is SuccessOrFailure.ShowFailure }
              .map { newSetting.copy(failedToSave = true) }
              .toObservable()
        }
  }

  /**
   * Every caller shares the one replayed stream, so it gets the latest state as soon as it
   * subscribes.
   */
  override fun screenData(): Observable<ScreenData> {
    return screenData.distinctUntilChanged()
  }

  /**
   * Rebuilds the add-designs data whenever the settings or the pending list change. Available
   * themes are the themes whose token is not already enabled, which assumes order_configuration is
   * non-null. Gallery availability is checked again on each emission.
   */
  override fun addDesignsScreenData(): Observable<AddDesignsScreenData> {
    return Observables.combineLatest(
        screenData().ofType(Settings::class.java),
        themesToBeAdded.distinctUntilChanged()
    )
        .map { (settings, toBeAddedList) ->
          val availableThemeList = settings.all_egift_themes.filter { theme ->
            !settings.order_configuration!!.enabled_theme_tokens.contains(theme.read_only_token)
          }

          val isGalleryAvailable = maybeCameraHelper.isCameraOrGalleryAvailable()
          AddDesignsScreenData(availableThemeList, isGalleryAvailable, settings, toBeAddedList)
        }
  }

  override fun showBackButton(): Observable<Boolean> {
    return showBackButton
  }

  /**
   * Uses only the first screen size: 2 columns on phones or on portrait screens under 10 inches,
   * otherwise 3.
   */
  override fun gridColumnCount() = device.screenSize
      .map { if (it.isPhoneOrPortraitLessThan10Inches()) 2 else 3 }
      .take(1)
      .singleOrError()

  /**
   * The helper fills in configuration defaults when enabling, and the result then takes the same
   * display and save path as other edits.
   */
  override fun updateEnabledInPosSettings(oldState: Settings, enabled: Boolean) =
      updatedSetting.accept(giftCardsSettingsHelper.enableSellEGiftCardInPos(oldState, enabled))

  override fun updateMinAmount(oldState: Settings, newMin: Money) {
    copyConfig(oldState) { it.min_load_amount(newMin) }
  }

  override fun updateMaxAmount(oldState: Settings, newMax: Money) {
    copyConfig(oldState) { it.max_load_amount(newMax) }
  }

  override fun updatePolicy(oldState: Settings, newPolicy: String) {
    copyConfig(oldState) { it.custom_policy(newPolicy) }
  }

  /**
   * For example, with enabled tokens [a, b], disabling b leaves [a]; with [a] alone, nothing is
   * emitted.
   */
  override fun disableTheme(oldState: Settings, theme: EGiftTheme) {
    val enabledThemeTokens = oldState.order_configuration!!.enabled_theme_tokens
    // The last enabled theme can't be disabled.
    if (enabledThemeTokens.size > 1) {
      copyConfig(oldState) { it.enabled_theme_tokens(enabledThemeTokens.filterNot { it == theme.read_only_token }) }
    }
  }

  /**
   * List plus adds a theme even if it is already pending; removeTheme's minus drops only its first
   * occurrence.
   */
  override fun addTheme(theme: EGiftTheme) {
    themesToBeAdded.accept(themesToBeAdded.value!! + theme)
  }

  override fun removeTheme(theme: EGiftTheme) {
    themesToBeAdded.accept(themesToBeAdded.value!! - theme)
  }

  /**
   * Appends the pending themes' tokens to the enabled ones and drops repeats. For example, enabled
   * [a, b] with pending b and c gives [a, b, c]. It then leaves the screen, which also clears the
   * pending list.
   */
  override fun saveAddThemes(oldState: Settings) {
    copyConfig(oldState) {
      it.enabled_theme_tokens(
          (oldState.order_configuration!!.enabled_theme_tokens + themesToBeAdded.value!!.map { it.read_only_token })
              .distinct()
      )
    }
    exitAddDesignsScreen()
  }

  /**
   * Every configuration edit goes through here. It builds a changed copy of oldState's
   * configuration and pushes it, so the shown state updates at once and a debounced save follows.
   * It requires a non-null order_configuration.
   */
  private fun copyConfig(
    oldState: Settings,
    modify: (EGiftOrderConfiguration.Builder) -> EGiftOrderConfiguration.Builder
  ) {
    updatedSetting.accept(
        oldState.copy(
            order_configuration = modify(
                oldState.order_configuration!!.newBuilder()
            ).build()
        )
    )
  }

  override fun showViewDesigns() {
    flow.set(ViewDesignsSettingsScreen.INSTANCE)
  }

  override fun showAddDesigns() {
    flow.set(AddDesignsSettingsScreen.INSTANCE)
  }

  /**
   * Goes through the settings back handler rather than Flow, going back past this section's first
   * screen.
   */
  override fun goBack() {
    settingsBackHandler.goBackPast(GiftCardsSettingsScreen::class.java)
  }

  override fun exitViewDesignsSettings() {
    flow.goBackPast(ViewDesignsSettingsScreen::class.java)
  }

  /**
   * Clearing after navigation means the screen starts with nothing pending the next time it opens.
   */
  override fun exitAddDesignsScreen() {
    flow.goBackPast(AddDesignsSettingsScreen::class.java)
    themesToBeAdded.accept(listOf())
  }

  override fun showUploadCustom() {
    maybeCameraHelper.startGallery()
  }

  /**
   * Valid only after an image has been picked and before it is cleared; otherwise the !! throws.
   */
  override fun imageUri(): Uri {
    return customImageUri!!
  }

  override fun uploadImage(bitmap: Bitmap) {
    uploadBitmap.accept(bitmap)
  }

  override fun showUploadSpinnerEvents(view: View) {
    // The spinner subscription lasts only while the view stays attached.
    uploadSpinner.showOrHideSpinner(view.context).disposeOnDetach(view)
  }

  override fun exitCropCustomDesignsScreen() {
    // Cleared before leaving so the old Uri is not shown again on the crop screen.
    customImageUri = null
    flow.goBackPast(CropCustomDesignSettingsScreen::class.java)
  }

  override fun uploadCustomDesignDialogScreenData(): Observable<UploadCustomDesignDialogScreenData> {
    // Reports only whether the latest upload succeeded. Because uploadingTheme replays one result,
    // a new subscriber sees the last outcome.
    return uploadingTheme.map { UploadCustomDesignDialogScreenData(it is EGiftCardImageUploader.UploadResult.Success) }
  }

  /**
   * Maps a fetched response to Settings. Visibility is derived from the configuration, and
   * failedToSave starts false.
   */
  private fun GetEGiftOrderConfigurationResponse.toSettings() = Settings(
      all_egift_themes = all_egift_themes,
      denomination_amounts = denomination_amounts,
      order_configuration = order_configuration,
      isEGiftCardVisible = order_configuration.isEGiftCardVisible(),
      failedToSave = false
  )
}
