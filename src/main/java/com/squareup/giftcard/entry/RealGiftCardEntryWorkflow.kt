/*
 * Drives gift card number entry from three inputs: typed text, card swipes from a worker, and
 * hardware barcode scans when a feature flag is on. Each input becomes a GiftCardEntryState. Typed
 * text, swipes and dismissed dialogs send the state's GiftCardData as output only when it differs
 * from the current state's data. Render turns the state into an edit-text body plus an optional
 * dialog. Invalid swipe and scan states show a blank field under an error dialog, and dismissing
 * it clears the text back to Entering. No snapshot is kept, so a restored workflow starts again
 * from the props' prefill.
 */
package com.squareup.giftcard.entry

import com.squareup.Pan
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.barcodescanner.BarcodeScanner
import com.squareup.dagger.ActivityScope
import com.squareup.giftcard.GiftCardBarcodeParser
import com.squareup.giftcard.GiftCardBarcodeParser.ParseResult.ValidGiftCardBarcode
import com.squareup.giftcard.GiftCardBarcodeParser.ParseResult.ValidGiftCardQrCode
import com.squareup.giftcard.GiftCards
import com.squareup.giftcard.entry.GiftCardEntryAnalytics.CodeType.BARCODE
import com.squareup.giftcard.entry.GiftCardEntryAnalytics.CodeType.QR
import com.squareup.giftcard.entry.GiftCardEntryAnalytics.ScannerType.Hardware
import com.squareup.giftcard.entry.GiftCardEntryProps.AnalyticsData
import com.squareup.giftcard.entry.GiftCardEntryRendering.GiftCardData
import com.squareup.giftcard.entry.GiftCardEntryRendering.GiftCardData.ManualGiftCard
import com.squareup.giftcard.entry.GiftCardEntryRendering.GiftCardData.NoValidGiftCard
import com.squareup.giftcard.entry.GiftCardEntryRendering.GiftCardData.ScannedBarcodeGiftCard
import com.squareup.giftcard.entry.GiftCardEntryState.Entering
import com.squareup.giftcard.entry.GiftCardEntryState.InvalidScan
import com.squareup.giftcard.entry.GiftCardEntryState.InvalidSwipe
import com.squareup.giftcard.entry.GiftCardEntryState.LoadingScannedQrCode
import com.squareup.giftcard.entry.GiftCardEntryState.SwipedGiftCard
import com.squareup.giftcard.entry.GiftCardSwipesWorker.Swipe.GiftCardSwipe
import com.squareup.giftcard.entry.GiftCardSwipesWorker.Swipe.NotGiftCardSwipe
import com.squareup.giftcard.entry.impl.R
import com.squareup.settings.server.Features
import com.squareup.ui.LinkSpanModel
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.removeSpaces
import com.squareup.workflow.pos.LayerDialogRendering
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

@ContributesBinding(
  ActivityScope::class,
  boundType = GiftCardEntryWorkflow::class
)
class RealGiftCardEntryWorkflow @Inject constructor(
  private val giftCardEntryHelper: GiftCardEntryHelper,
  private val giftCardSwipesWorker: GiftCardSwipesWorker,
  private val giftCards: GiftCards,
  private val features: Features,
  private val barcodeScanner: BarcodeScanner,
  private val giftCardBarcodeParser: GiftCardBarcodeParser,
  private val giftCardEntryAnalytics: GiftCardEntryAnalytics
) : StatefulWorkflow<GiftCardEntryProps, GiftCardEntryState, GiftCardData, GiftCardEntryRendering>(),
  GiftCardEntryWorkflow {

  /**
   * Both flags are read on every access, so a flag change takes effect at the next render instead
   * of being fixed at construction.
   */
  private val showPlastic: Boolean
    get() = features.isEnabled(Features.Feature.GIFT_CARDS_SHOW_PLASTIC_GIFT_CARDS)
  private val barcodeEnabled: Boolean
    get() = features.isEnabled(Features.Feature.GIFT_CARDS_CAN_REDEEM_WITH_BARCODE_SQUID)

  override fun initialState(
    props: GiftCardEntryProps,
    snapshot: Snapshot?
  ): GiftCardEntryState {
    // A prefill is formatted and classified through toGiftCardData exactly like typed text, so a
    // valid prefilled number starts with valid data. A missing prefill gives an empty field.
    val formattedInitialValue: String = props.optionalPrefill
        ?.let { giftCardEntryHelper.formatGan(it, props) }
      ?: ""
    return Entering(
      formattedGan = formattedInitialValue,
      giftCardData = toGiftCardData(formattedInitialValue, props)
    )
  }

  override fun render(
    renderProps: GiftCardEntryProps,
    renderState: GiftCardEntryState,
    context: RenderContext
  ): GiftCardEntryRendering {
    // The swipe worker runs in every state, so a swipe replaces whatever state is current, error
    // states included.
    context.runningWorker(giftCardSwipesWorker, "GIFT_CARD_SWIPES_WORKER_KEY") { swipe ->
      action {
        val newState = when (swipe) {
          is GiftCardSwipe -> SwipedGiftCard(swipe.card)
          is NotGiftCardSwipe -> InvalidSwipe
        }
        // The comparison uses equals on the data, so the parent hears about changes in the entered
        // card rather than about every swipe.
        if (newState.giftCardData != state.giftCardData) {
          setOutput(newState.giftCardData)
        }
        state = newState
      }
    }

    // Barcode workers run only while the flag is on. When the flag turns off, they drop out of the
    // next render and the lifecycle worker stops the scanner.
    if (barcodeEnabled) {
      context.runningBarcodeWorkers(renderProps.analyticsData)
    }

    return when (renderState) {
      is Entering -> renderState.toRendering(context, renderProps, null)

      is SwipedGiftCard -> {
        // Only the last four digits of the swiped card are shown.
        GiftCardEntryBodyRendering(
            text = context.renderEditText1(
                editableText = giftCardEntryHelper.formatGan(
                    "\u2022".repeat(12) + renderState.card.pan.unsafeUnmasked(4),
                    renderProps
                ),
                key = "gan"
            ) {
              // The new text is ignored: any edit of the masked swiped number clears the field and
              // returns to Entering with empty text.
              handleText("")
            },
            showError = false,
            helpMessage = helpMessage,
            allowAlphanumeric = acceptThirdPartyGiftCard(renderProps)
        ).let { fullBodyRendering ->
          GiftCardEntryRendering(
              renderState.giftCardData,
              fullBodyRendering,
              null
          )
        }
      }

      is InvalidSwipe -> {
        // The state stays InvalidSwipe until the dialog is dismissed, and the body under it is a
        // blank entry field.
        errorDialogRendering(
          context,
          renderProps,
          ResourceString(R.string.giftcard_entry_swipe_error),
          ResourceString(R.string.giftcard_entry_swipe_error_description)
        )
      }

      is InvalidScan -> {
        // Same layout as the swipe error, with barcode scan wording.
        errorDialogRendering(
          context,
          renderProps,
          ResourceString(R.string.giftcard_entry_barcode_scan_error),
          ResourceString(R.string.giftcard_entry_barcode_scan_error_description)
        )
      }

      is LoadingScannedQrCode -> {
        TODO("GC-2497")
      }
    }
  }

  /**
   * Shared by the Entering state and both error dialogs. The dialog is null for plain entry.
   */
  private fun Entering.toRendering(
    context: RenderContext,
    renderProps: GiftCardEntryProps,
    dialog: LayerDialogRendering<*>?
  ) = GiftCardEntryBodyRendering(
      text = context.renderEditText1(
          editableText = formattedGan,
          key = "gan",
          workflowActions = { newValue ->
            handleText(newValue)
          }
      ),
      showError = shouldShowErrorHint(),
      helpMessage = helpMessage,
      allowAlphanumeric = acceptThirdPartyGiftCard(renderProps)
  ).let { fullScreen ->
    GiftCardEntryRendering(this.giftCardData, fullScreen, dialog)
  }

  /**
   * The Entering built here is never stored as state. It only supplies an empty body beneath the
   * dialog, and onDismissed sends a clearing action that makes Entering real.
   */
  private fun errorDialogRendering(
    context: RenderContext,
    renderProps: GiftCardEntryProps,
    titleResourceString: ResourceString,
    descriptionResourceString: ResourceString
  ): GiftCardEntryRendering =
    Entering("", NoValidGiftCard).toRendering(
        context,
        renderProps,
        GiftCardEntryErrorDialogRendering(
            titleResourceString,
            descriptionResourceString,
            onDismissed = {
              context.actionSink.send(handleText(""))
            })
    )

  /**
   * fromBarcodeScan decides whether valid data is ScannedBarcodeGiftCard or ManualGiftCard.
   */
  private fun handleText(
    newValue: String,
    analyticsBlock: () -> Unit = {},
    fromBarcodeScan: Boolean = false
  ) = action {
    // The analytics block runs when the action is applied, not when it is created, so a scan is
    // logged only as it updates state.
    analyticsBlock()

    // Validation below sees the helper's formatted text, and spaces are stripped before each
    // check.
    val formattedGan = giftCardEntryHelper.formatGan(newValue, props)

    val newState = Entering(formattedGan, toGiftCardData(formattedGan, props, fromBarcodeScan))
    // Output is skipped when the data is unchanged, so typing that keeps a number invalid sends
    // nothing new.
    if (state.giftCardData != newState.giftCardData) {
      setOutput(newState.giftCardData)
    }
    state = newState
  }

  /**
   * Third-party cards are only accepted when the props allow them; otherwise the
   * number has to be a Square gift card.
   */
  fun toGiftCardData(
    formattedGan: String,
    props: GiftCardEntryProps,
    fromBarcodeScan: Boolean = false
  ): GiftCardData {
    // Both accepted branches build the same kind of data, so the order only decides which check
    // runs first. With third-party cards disabled, every number goes straight to the Square check.
    return if (acceptThirdPartyGiftCard(props) && isValidThirdParty(formattedGan)) {
      createGiftCardData(fromBarcodeScan, formattedGan)
    } else if (giftCards.isPanStringSquareGiftCard(formattedGan.removeSpaces())) {
      createGiftCardData(fromBarcodeScan, formattedGan)
    } else {
      NoValidGiftCard
    }
  }

  /**
   * The global third-party feature and the per-use prop must both be true.
   */
  private fun acceptThirdPartyGiftCard(props: GiftCardEntryProps): Boolean {
    return giftCards.isThirdPartyGiftCardFeatureEnabled() && props.supportsThirdPartyGiftCards
  }

  /**
   * The hint needs at least 16 non-space characters, so a partly typed number shows no error. For
   * example, "6061 2345 6789" has 12 characters after removing spaces and shows no hint even
   * though it is invalid.
   */
  private fun Entering.shouldShowErrorHint() =
    !this.giftCardData.isValid && formattedGan.removeSpaces().length >= 16

  private fun isValidThirdParty(formattedGan: String) =
    giftCards.isValidThirdPartyGiftCardPan(Pan.fromUnmaskedDigits(formattedGan.removeSpaces()))

  private fun createGiftCardData(
    fromBarcodeScan: Boolean,
    formattedGan: String
  ): GiftCardData = if (fromBarcodeScan) {
    ScannedBarcodeGiftCard(formattedGan)
  } else {
    ManualGiftCard(formattedGan)
  }

  /**
   * The getter is recomputed on each render from the two flags. Barcode plus plastic and plastic
   * alone get a learn-more link, barcode alone gets plain text, and neither flag gives empty text.
   */
  private val helpMessage: TextModel<CharSequence>
    get() {
      val (helpRes, hasLearnMoreLink) = when {
        barcodeEnabled && showPlastic -> R.string.giftcard_entry_help_message_barcode_plastic to true
        barcodeEnabled -> R.string.giftcard_entry_help_message_barcode to false
        showPlastic -> R.string.giftcard_entry_help_message_legacy to true
        else -> return TextModel.empty
      }
      return when {
        hasLearnMoreLink -> {
          val learnMoreLink = LinkSpanModel(
              linkTextRes = com.squareup.common.strings.R.string.learn_more_lowercase_more,
              url = com.squareup.common.strings.R.string.gift_card_hint_url
          )
          // The phrase's learn_more_link placeholder is filled with a span linking the hint URL.
          PhraseModel(helpRes).with("learn_more_link", learnMoreLink)
        }
        else -> ResourceString(helpRes)
      }
    }

  private fun RenderContext.runningBarcodeWorkers(analyticsData: AnalyticsData) {
    // The scanner is started when this worker starts and stopped when it leaves the render.
    runningWorker(barcodeScannerLifecycleWorker())
    // Scans are buffered when the Rx stream becomes a flow, so scans arriving while one is handled
    // are not dropped.
    runningWorker(
        worker = barcodeScanner.barcodeScanned
            .toFlowable(BackpressureStrategy.BUFFER)
            .asFlow()
            .asWorker(),
        key = "BARCODE_SCANNER_WORKER_KEY"
    ) { value ->
      when (val result = giftCardBarcodeParser.parse(value)) {
        is ValidGiftCardBarcode -> result.gan
            .let { gan ->
              handleText(
                  newValue = gan,
                  analyticsBlock = {
                    giftCardEntryAnalytics.logValidScan(
                        analyticsData = analyticsData,
                        codeType = BARCODE,
                        scannerType = Hardware,
                        giftCardToken = null
                    )
                  },
                  fromBarcodeScan = true
              )
            }
        is ValidGiftCardQrCode -> action {
          // A QR code is logged as a valid scan, but state and output stay as they are.
          giftCardEntryAnalytics.run {
            logValidScan(analyticsData, QR, Hardware, null)
          }
        }
        // A null parse result logs an invalid scan and switches to the InvalidScan error dialog.
        null -> action {
          giftCardEntryAnalytics.logInvalidScan(analyticsData)
          // No output is sent here, so the parent keeps the last data it received until the dialog
          // is dismissed or new input arrives.
          state = InvalidScan
        }
      }
    }
  }

  /**
   * A new object is made on each render call. The worker keeps running across renders while the
   * barcode flag stays on.
   */
  private fun barcodeScannerLifecycleWorker(): LifecycleWorker = object : LifecycleWorker() {
    override fun onStarted() = barcodeScanner.start()

    override fun onStopped() = barcodeScanner.stop()
  }

  /**
   * Returning null means restoration always goes back through initialState with the current props.
   */
  override fun snapshotState(state: GiftCardEntryState): Snapshot? = null
}
