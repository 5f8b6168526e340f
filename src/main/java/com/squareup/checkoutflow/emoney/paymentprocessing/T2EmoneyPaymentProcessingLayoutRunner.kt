/*
 * Renders an e-money transaction's progress into a Mosaic Root, mapping each rendering's state,
 * transaction type and brand onto one fixed vertical layout: an optional back icon, a center icon,
 * heading, subheading, title, optional body texts and an optional action button. showRendering
 * rebuilds the layout and rebinds the system back handler only when a new rendering differs from
 * the previous one. updateDisplay builds the outer frame, and mainContent fills it by calling one
 * get* function per section, each switching on the screen state or transaction type. Binding
 * registers the layout and screen hints and builds runners through Factory, which supplies the
 * money formatter and the reader text factory.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import android.view.View
import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.emoney.EmoneyBrandUtil
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.ReaderMessage
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.ServerMessage
import com.squareup.checkoutflow.emoney.impl.R
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.BalanceComplete
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Complete
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.FatalError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.MiryoError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.ReaderNotConnected
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.ReadyForTap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Retap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.RetryableError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.StartingReader
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.TransactionType
import com.squareup.mosaic.components.ButtonUiModel
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.components.SpinnerGlyphUiModel
import com.squareup.mosaic.components.ThemeUiModel
import com.squareup.mosaic.components.iconButton
import com.squareup.mosaic.components.label
import com.squareup.mosaic.drawables.animatedResource
import com.squareup.mosaic.drawables.resource
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoButtonType.DESTRUCTIVE
import com.squareup.noho.NohoButtonType.PRIMARY
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.mosaic.model
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import com.squareup.common.strings.R as CommonStringsR

/**
 * Shows the progression of an e-money transaction.
 */
internal class T2EmoneyPaymentProcessingLayoutRunner(
  private val view: View,
  private val moneyFormatter: Formatter<Money>,
  private val t2EmoneyDisplayRequestTextFactory: T2EmoneyDisplayRequestTextFactory,
) : LayoutRunner<EmoneyPaymentProcessingScreen> {

  private val context = view.context
  /**
   * The Mosaic root inside the inflated layout; each changed rendering replaces its whole model
   * through root.update.
   */
  private val root: Root = view.findViewById(R.id.t2_emoney_payment_validation_container)
  /**
   * Null until the first showRendering call, so the first (non-null) rendering always compares
   * unequal and is drawn.
   */
  private var previousRendering: EmoneyPaymentProcessingScreen? = null

  /**
   * Pairs the legacy screen key for EmoneyPaymentProcessingScreen with the layout resource and a
   * ScreenHint of buyerSpot BUYER_RIGHT with the print spot enabled; the coordinator calls
   * factory::create for each inflated view.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by
  BasePosViewBuilder.RealLayoutBinding(
      EmoneyPaymentProcessingScreen::class.asLegacyScreenKey(),
      R.layout.t2_emoney_payment_validation,
      ScreenHint(buyerSpot = BuyerSpots.BUYER_RIGHT, enablePrintSpot = true),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )

  override fun showRendering(
    rendering: EmoneyPaymentProcessingScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The comparison uses equals, so a rendering equal to the last one skips both the layout
    // rebuild and the back-handler rebinding.
    if (rendering != previousRendering) {
      updateDisplay(rendering)

      // The lambda captures this rendering; when getBackHandler returns null the safe call makes a
      // system back press do nothing here.
      view.setBackHandler {
        getBackHandler(rendering)?.invoke(Unit)
      }
    }
    // Updated on every call, including calls where nothing was redrawn.
    previousRendering = rendering
  }

  /**
   * Rebuilds the whole blueprint each time; customOnce applies the background colour only once
   * rather than on every rebuild.
   */
  private fun updateDisplay(screen: EmoneyPaymentProcessingScreen) = root.update {
    blueprint {
      customOnce {
        setBackgroundColor(resources.getColor(R.color.t2_emoney_processing_background_color))
      }
      inset(horizontal = dimen(R.dimen.t2_emoney_processing_horizontal_padding)) {
        bottomInset = dimen(R.dimen.t2_emoney_processing_bottom_padding)
        topInset = dimen(R.dimen.t2_emoney_processing_top_padding)
        vertical {
          // Calls the same getBackHandler as showRendering, so the on-screen back icon appears
          // exactly when the system back press has a handler.
          getBackHandler(screen)
            ?.let { onClickHandler ->
              backIconModel(onClickHandler)
            }
            ?: run {
              // Keeps the content at the same height when there is no back icon
              spacing(dimen(R.dimen.t2_emoney_processing_back_icon_height))
            }

          // extend gives the main content all remaining height, which lets the flexible spacer
          // inside mainContent push the title, bodies and button toward the bottom.
          extend {
            mainContent(screen)
          }
        }
      }
    }
  }

  /**
   * Top group (icon, heading, subheading) and bottom group (title, bodies, button) are separated
   * by an extended empty model that absorbs the spare height. When both body texts exist, the
   * additional body comes first; only MiryoError produces one.
   */
  internal fun <P> BlueprintContext<P>.mainContent(screen: EmoneyPaymentProcessingScreen) {
    vertical {
      inset(horizontal = ResourceDimen(R.dimen.t2_emoney_processing_icon_horizontal_padding)) {
        centerIconModel(getCenterIconState(screen))
      }

      spacing(dimen(R.dimen.t2_emoney_processing_icon_heading_space))
      headingModel(getHeading(screen))

      spacing(dimen(R.dimen.t2_emoney_processing_heading_subheading_space))
      subHeadingModel(getSubheading(screen))

      extend {
        spacerModel()
      }

      titleModel(getTitle(screen))

      spacing(dimen(R.dimen.t2_emoney_processing_message_title_body_space))

      getAdditionalBody(screen)
          ?.let { additionalBody ->
            bodyModel(additionalBody)
          }

      getBody(screen)
          ?.let { body ->
            bodyModel(body)
          }

      // This gap is added even when no button follows, so the bottom margin below the body stays
      // the same.
      spacing(dimen(R.dimen.t2_emoney_processing_message_body_button_space))

      // A null ActionButton adds no button; otherwise its string resource is wrapped in a
      // ResourceString for the label.
      getActionButton(screen)
          ?.let { actionButton ->
            buttonModel(
                textModel = ResourceString(actionButton.textRes),
                nohoButtonType = actionButton.type,
                onClickHandler = actionButton.onClickHandler
            )
          }
    }
  }

  /**
   * An empty model with no content, used only as stretchable filler inside extend blocks.
   */
  internal fun <P> BlueprintContext<P>.spacerModel() {
    model {}
  }

  /**
   * The icon button is built inside a ThemeUiModel using the e-money processing theme and the
   * current locals, so it is styled by that theme; checkInitialized runs before the model is
   * added. The extended spacer to its right keeps the icon at the left edge.
   */
  internal fun <P> BlueprintContext<P>.backIconModel(onClickHandler: (Unit) -> Unit) {
    horizontal {
      model {
        val themeModel = ThemeUiModel(createParams(), R.style.Theme_T2_EmoneyProcessing)
        themeModel.locals(locals)
        themeModel.iconButton {
          resource(R.drawable.icon_chevron_left_24)
          onClick = { onClickHandler(Unit) }
        }
        themeModel.checkInitialized()
        add(themeModel)
      }

      extend {
        spacerModel()
      }
    }
  }

  /**
   * Shows the icon type's drawable resource as a still image.
   */
  private fun <P> BlueprintContext<P>.staticTapIconModel(iconType: CenterIconState.IconType) {
    model {
      val imageModel = ImageUiModel(createParams())
      imageModel.resource(iconType.drawableRes)
      add(imageModel)
    }
  }

  /**
   * The animated contactless border receives !Views.noAnimationsForInstrumentation() as its second
   * argument, tying its animation to that check.
   */
  private fun <P> BlueprintContext<P>.blinkingTapIconModel() {
    model {
      val imageModel = ImageUiModel(createParams())
      imageModel.animatedResource(
          R.drawable.icon_contactless_animated_border_336, !Views.noAnimationsForInstrumentation()
      )
      add(imageModel)
    }
  }

  /**
   * A light (dark = false) spinner padded vertically, shown instead of the tap icon while the
   * reader starts or a payment is cancelling.
   */
  private fun <P> BlueprintContext<P>.spinnerGlyphModel() {
    inset(
        vertical = ResourceDimen(R.dimen.t2_emoney_processing_spinner_vertical_padding)
    ) {
      model {
        val spinnerGlyphUiModel = SpinnerGlyphUiModel(createParams())
        spinnerGlyphUiModel.dark = false
        add(spinnerGlyphUiModel)
      }
    }
  }

  internal fun <P> BlueprintContext<P>.centerIconModel(centerIconState: CenterIconState) {
    when (centerIconState) {
      is CenterIconState.Spinner -> spinnerGlyphModel()
      is CenterIconState.BlinkingTapIcon -> blinkingTapIconModel()
      is CenterIconState.StaticTapIcon -> staticTapIconModel(centerIconState.iconType)
    }
  }

  /**
   * The heading, subheading, title and body builders differ only in the label style resource they
   * apply.
   */
  private fun <P> BlueprintContext<P>.headingModel(textModel: TextModel<CharSequence>) {
    model {
      label {
        styleRes = R.style.Widget_T2_EmoneyProcessing_Heading
        text = textModel
      }
    }
  }

  private fun <P> BlueprintContext<P>.subHeadingModel(textModel: TextModel<CharSequence>) {
    model {
      label {
        styleRes = R.style.Widget_T2_EmoneyProcessing_Subheading
        text = textModel
      }
    }
  }

  private fun <P> BlueprintContext<P>.titleModel(textModel: TextModel<CharSequence>) {
    model {
      label {
        styleRes = R.style.Widget_T2_EmoneyProcessing_Title
        text = textModel
      }
    }
  }

  private fun <P> BlueprintContext<P>.bodyModel(textModel: TextModel<CharSequence>) {
    model {
      label {
        styleRes = R.style.Widget_T2_EmoneyProcessing_Body
        text = textModel
      }
    }
  }

  /**
   * Adapts the screen's (Unit) -> Unit callback to the button's click listener by calling it with
   * Unit.
   */
  private fun <P> BlueprintContext<P>.buttonModel(
    textModel: TextModel<CharSequence>,
    nohoButtonType: NohoButtonType,
    onClickHandler: (Unit) -> Unit
  ) {
    model {
      val button = ButtonUiModel(createParams())
      button.type = nohoButtonType
      button.text = textModel
      button.onClick { onClickHandler(Unit) }
      add(button)
    }
  }

  /**
   * @return The [CenterIconState] to represent the progression of the current workflow
   */
  internal fun getCenterIconState(screen: EmoneyPaymentProcessingScreen): CenterIconState =
    when (screen.state) {
      is StartingReader -> CenterIconState.Spinner
      is ReaderNotConnected -> CenterIconState.StaticTapIcon(CenterIconState.IconType.ERROR)
      is ReadyForTap -> CenterIconState.BlinkingTapIcon
      is Retap -> CenterIconState.BlinkingTapIcon
      is Processing -> {
        // Processing sub-states are checked in order: Cancelling shows a spinner; Online with the
        // Id brand shows a static INACTIVE icon; every other processing case, including Online
        // with Quicpay, keeps the blinking tap icon.
        when {

          // screen.state is tested again because the outer branch only narrowed it to Processing.
          screen.state is Processing.Cancelling -> CenterIconState.Spinner

          // The icon should continue to blink in Quicpay online processing
          screen.state is Processing.Online && screen.brand is EmoneyBrand.Id -> CenterIconState.StaticTapIcon(
              CenterIconState.IconType.INACTIVE
          )

          else -> CenterIconState.BlinkingTapIcon
        }
      }
      is Complete -> CenterIconState.StaticTapIcon(CenterIconState.IconType.ACTIVE)
      is BalanceComplete -> CenterIconState.StaticTapIcon(CenterIconState.IconType.ACTIVE)
      is RetryableError -> CenterIconState.StaticTapIcon(
          if ((screen.state as RetryableError).errorMessage is ReaderMessage.PollingTimeout) {
            // A reader polling timeout is shown with the inactive icon rather than the error icon;
            // every other retryable error uses ERROR.
            CenterIconState.IconType.INACTIVE
          } else {
            CenterIconState.IconType.ERROR
          }
      )
      is FatalError -> CenterIconState.StaticTapIcon(CenterIconState.IconType.ERROR)
      is MiryoError -> CenterIconState.StaticTapIcon(CenterIconState.IconType.ERROR)
    }

  /**
   * The heading that shows the type of transaction being represented by the current workflow:
   * the formatted amount for a payment, or the check balance text for a CheckBalance screen.
   *
   * @return The [TextModel] to display in the heading of the current screen.
   */
  private fun getHeading(screen: EmoneyPaymentProcessingScreen): TextModel<CharSequence> {
    // Payment and Miryo both show the formatted transaction amount; CheckBalance shows a fixed
    // string instead of an amount.
    return when (screen.transactionType) {
      is TransactionType.Payment -> FixedText(moneyFormatter.format(screen.transactionType.money).toString())
      is TransactionType.Miryo -> FixedText(moneyFormatter.format(screen.transactionType.money).toString())
      is TransactionType.CheckBalance -> ResourceString(
          R.string.emoney_check_balance
      )
    }
  }

  /**
   * The subheading that shows details about the transaction being represented by the current
   * workflow, such as the brand being used.
   *
   * @return The [TextModel] to display in the subheading of the current screen.
   */
  private fun getSubheading(screen: EmoneyPaymentProcessingScreen): TextModel<CharSequence> {
    // String resource for the brand's display name
    val nameForBrand = EmoneyBrandUtil.getDisplayNameForBrand(screen.brand)
    // The brand's display-name resource fills the brand placeholder; Miryo switches to the
    // balance-check phrase when showingBalanceCheck is true, and CheckBalance shows the brand name
    // alone.
    return when (screen.transactionType) {
      is TransactionType.Payment -> PhraseModel(R.string.emoney_payment_title)
          .with("brand", nameForBrand)
      is TransactionType.Miryo -> PhraseModel(
          if (screen.transactionType.showingBalanceCheck) {
            R.string.emoney_payment_title_with_balance_check
          } else {
            R.string.emoney_payment_title
          }
      ).with("brand", nameForBrand)
      is TransactionType.CheckBalance -> ResourceString(nameForBrand)
    }
  }

  /**
   * Title to show primary purpose of screen (includes completion and error states).
   *
   * @return The [TextModel] to display in the title of the current screen.
   */
  private fun getTitle(screen: EmoneyPaymentProcessingScreen): TextModel<CharSequence> =
    when (screen.state) {
      is StartingReader -> ResourceString(
          R.string.t2_emoney_reader_preparing_title
      )
      is ReaderNotConnected -> ResourceString(
          R.string.emoney_reader_disconnected_title
      )
      is ReadyForTap -> ResourceString(R.string.t2_emoney_tap_title)
      is Retap -> ResourceString(R.string.t2_emoney_tap_again_title)
      is Processing -> {
        // Cancelling is tested first; any Processing.Generic, or a state equal to
        // Processing.Online, asks the buyer to keep the card still; remaining processing states
        // get the generic processing title.
        when {
          screen.state is Processing.Cancelling -> ResourceString(
              R.string.t2_emoney_canceling_title
          )
          screen.state is Processing.Generic || screen.state == Processing.Online ->
            ResourceString(R.string.t2_emoney_keep_still_title)
          else -> ResourceString(R.string.t2_emoney_processing_title)
        }
      }
      is Complete -> ResourceString(R.string.t2_emoney_payment_complete_title)
      is BalanceComplete -> PhraseModel(R.string.t2_emoney_current_balance_title).with(
          "balance", moneyFormatter.format((screen.state as BalanceComplete).balance).toString()
      )
      is RetryableError -> titleForErrorState(
          screen.transactionType,
          (screen.state as RetryableError).errorMessage
      )
      is FatalError -> titleForErrorState(
          screen.transactionType,
          (screen.state as FatalError).errorMessage
      )
      is MiryoError -> ResourceString(R.string.emoney_unknown_error)
    }

  /**
   * Chooses a base failure title by transaction type (balance check versus payment); a
   * ReaderMessage is passed with that base title to the text factory, while any other message uses
   * the base title directly.
   */
  private fun titleForErrorState(
    transactionType: TransactionType,
    errorMessage: EmoneyErrorMessage
  ): TextModel<CharSequence> {
    val emoneyErrorTitle =
      if (transactionType is TransactionType.CheckBalance)
        R.string.emoney_verify_balance_failed_title
      else R.string.t2_emoney_transaction_failed_title
    return when (errorMessage) {
      is ReaderMessage -> t2EmoneyDisplayRequestTextFactory.getErrorTitleForReaderMessage(
          errorMessage, emoneyErrorTitle
      )
      else -> ResourceString(emoneyErrorTitle)
    }
  }

  /**
   * Optional body text to show, only present for a MIRYO error.
   *
   * @return The [TextModel] to display in the additional body of the current screen.
   */
  private fun getAdditionalBody(screen: EmoneyPaymentProcessingScreen): TextModel<CharSequence>? =
    if (screen.state is MiryoError) {
      // Returns null for every other state, so mainContent adds no additional body.
      ResourceString(R.string.emoney_miryo_error_subtitle)
    } else null

  /**
   * Body text to show.
   *
   * @return The [TextModel] to display in the body of the current screen.
   */
  private fun getBody(body: EmoneyPaymentProcessingScreen): TextModel<CharSequence>? {
    // Stays null for StartingReader, ReadyForTap and BalanceComplete, for Processing outside the
    // Online case below, and for a Complete state with neither fromMiryo nor a balance; a null
    // result adds no body label.
    var message: TextModel<CharSequence>? = null

    when (body.state) {
      is StartingReader -> {
        // Do Nothing
      }
      is ReaderNotConnected -> {
        message = ResourceString(R.string.emoney_reader_disconnected_subtitle)
      }
      is ReadyForTap -> {
        // Do Nothing
      }
      is Retap -> {
        // A Retap without an error message yields null, so no body is shown.
        message = getMessageFromError((body.state as Retap).errorMessage)
      }
      is Processing -> {
        when {
          // Only online processing for the Id or Quicpay brands gets a body message; other brands
          // and processing sub-states leave it null.
          body.state is Processing.Online && (body.brand is EmoneyBrand.Id || body.brand is EmoneyBrand.Quicpay) ->
            message = ResourceString(R.string.emoney_online_processing)
        }
      }
      is Complete -> {
        val completeState = body.state as Complete
        // Three of the four fromMiryo/balance combinations choose a message; a non-Miryo
        // completion without a balance falls through every branch and leaves the body empty.
        when {
          completeState.fromMiryo && completeState.balance != null -> {
            message = PhraseModel(
                R.string.t2_emoney_payment_complete_miryo_with_balance_body
            ).with("balance", moneyFormatter.format(completeState.balance).toString())
          }
          completeState.fromMiryo && completeState.balance == null -> {
            message = ResourceString(
                R.string.t2_emoney_payment_complete_miryo_body
            )
          }
          !completeState.fromMiryo && completeState.balance != null -> {
            message = PhraseModel(R.string.t2_emoney_payment_complete_body).with(
                "balance", moneyFormatter.format(completeState.balance).toString()
            )
          }
        }
      }
      is BalanceComplete -> {
        // Do Nothing
      }
      is RetryableError -> {
        message = getMessageFromError((body.state as RetryableError).errorMessage)
      }
      is FatalError -> {
        val fatalState = body.state as FatalError
        // A known balance is formatted into the try-again phrase; without one the plain try-again
        // text is used.
        message = if (fatalState.balance != null) {
          PhraseModel(R.string.t2_emoney_try_again_with_balance_body).with(
              "balance", moneyFormatter.format(fatalState.balance).toString()
          )
        } else {
          ResourceString(R.string.t2_emoney_try_again_body)
        }
      }
      is MiryoError -> {
        val miryoState = body.state as MiryoError
        // The no-reader variant is chosen only for NoValidReaderConnected; both variants fill
        // previous_balance with the formatted previous balance.
        message = PhraseModel(
            if (miryoState.miryoInteractions is MiryoError.MiryoInteractions.NoValidReaderConnected)
              R.string.emoney_miryo_error_no_reader
            else R.string.emoney_miryo_error
        ).with("previous_balance", moneyFormatter.format(miryoState.previousBalance).toString())
      }
    }

    return message
  }

  /**
   * The primary button to show on the current screen.
   *
   * @return The [ActionButton] that represents the button to display.
   */
  private fun getActionButton(screen: EmoneyPaymentProcessingScreen): ActionButton? =
    when (screen.state) {
      is Complete ->
        ActionButton(
            CommonStringsR.string.continue_label, PRIMARY,
            (screen.state as Complete).onContinue
        )
      is RetryableError ->
        ActionButton(
            R.string.emoney_payment_error_retry, PRIMARY,
            (screen.state as RetryableError).onRetry
        )
      is FatalError ->
        ActionButton(
            R.string.emoney_payment_error_cancel, DESTRUCTIVE,
            (screen.state as FatalError).onCancel
        )
      is MiryoError -> {
        // Both attempted and not-attempted Miryo interactions offer the same verify-balance button
        // wired to their onRetry; with no valid reader connected there is no button.
        val interactions = (screen.state as MiryoError).miryoInteractions
        when (interactions) {
          is MiryoError.MiryoInteractions.HasNotAttemptedMiryo ->
            ActionButton(R.string.emoney_verify_balance, PRIMARY, interactions.onRetry)
          is MiryoError.MiryoInteractions.HasAttemptedMiryo ->
            ActionButton(R.string.emoney_verify_balance, PRIMARY, interactions.onRetry)
          is MiryoError.MiryoInteractions.NoValidReaderConnected -> null
        }
      }
      else -> null
    }

  /**
   * Handler to run when user taps the back-arrow on the top of the screen.
   */
  internal fun getBackHandler(screen: EmoneyPaymentProcessingScreen): ((Unit) -> Unit)? =
    when (screen.state) {
      is StartingReader -> (screen.state as StartingReader).onBackPressed
      is ReaderNotConnected -> (screen.state as ReaderNotConnected).onBackPressed
      is ReadyForTap -> (screen.state as ReadyForTap).onBackPressed
      is BalanceComplete -> (screen.state as BalanceComplete).onBackPressed
      is RetryableError -> (screen.state as RetryableError).onBackPressed
      is FatalError -> (screen.state as FatalError).onCancel
      is MiryoError -> {

        // HasNotAttemptedMiryo has no back handler, so no back icon is drawn and system back is
        // ignored; the other two interactions expose onBackPressed. Outside MiryoError, Retap,
        // Processing and Complete fall to else and also get none, while FatalError reuses
        // onCancel, the same callback as its cancel button.
        val interactions = (screen.state as MiryoError).miryoInteractions

        when (interactions) {
          is MiryoError.MiryoInteractions.HasNotAttemptedMiryo -> null
          is MiryoError.MiryoInteractions.NoValidReaderConnected ->
            interactions.onBackPressed
          is MiryoError.MiryoInteractions.HasAttemptedMiryo ->
            interactions.onBackPressed
        }

      }
      else -> null
    }

  /**
   * Gets the [TextModel] for the appropriate error message from the passed in [EmoneyErrorMessage].
   * If there is no error message, no text is returned.
   */
  private fun getMessageFromError(errorMessage: EmoneyErrorMessage?): TextModel<CharSequence>? =
    errorMessage?.let {
      // Inside the null check, each message type maps to text: reader messages go to the text
      // factory, server messages show their genericMessage as fixed text, generic and network
      // messages use fixed string resources, and CurrentBalanceMessage formats its balance into a
      // phrase.
      when (errorMessage) {
        is ReaderMessage ->
          t2EmoneyDisplayRequestTextFactory.getErrorMessageForReaderMessage(errorMessage)
        is ServerMessage -> FixedText(errorMessage.genericMessage)
        is EmoneyErrorMessage.GenericMessage -> ResourceString(R.string.emoney_something_went_wrong)
        is EmoneyErrorMessage.GenericNetworkErrorMessage -> ResourceString(CommonStringsR.string.network_error_message)
        is EmoneyErrorMessage.CurrentBalanceMessage -> PhraseModel(
            R.string.emoney_miryo_failure_subtitle
        ).with(
            "balance", moneyFormatter.format(errorMessage.balance).toString()
        )
      }
    }

  /**
   * Injected once and shared, so every runner created for a new view gets the same formatter and
   * reader text factory.
   */
  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val t2EmoneyDisplayRequestTextFactory: T2EmoneyDisplayRequestTextFactory
  ) {

    fun create(view: View): T2EmoneyPaymentProcessingLayoutRunner =
      T2EmoneyPaymentProcessingLayoutRunner(view, moneyFormatter, t2EmoneyDisplayRequestTextFactory)
  }
}
