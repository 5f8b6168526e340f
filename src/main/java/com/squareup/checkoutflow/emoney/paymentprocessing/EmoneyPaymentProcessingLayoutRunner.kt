/*
 * Renders the e-money payment screen from workflow renderings: each rendering carries a
 * transaction type, which sets the buyer action bar, and a screen state, which drives the glyph
 * area, texts and single action button. On every rendering the click and back handlers are
 * rebound, but the views are redrawn only when the rendering differs from the last one shown. A
 * redraw first resets the shared views, then fills them for the current state, with both error
 * states going through one helper that picks a title and turns the error into text. A nested
 * Factory supplies the injected formatter and warning-text factory, and Binding ties the screen to
 * its layout in the buyer's right spot.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.squareup.checkout.PAYMENT_PROCESSING_PRIMARY_BUTTON_ID
import com.squareup.checkoutflow.emoney.EmoneyBrandUtil.getDisplayNameForBrand
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.CurrentBalanceMessage
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.GenericMessage
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.GenericNetworkErrorMessage
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.ReaderMessage
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.ServerMessage
import com.squareup.checkoutflow.emoney.impl.R
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyDisplayRequestTextFactory.getErrorMessageForReaderMessage
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyDisplayRequestTextFactory.getErrorTitleForReaderMessage
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.BalanceComplete
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Complete
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.FatalError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.MiryoError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.MiryoError.MiryoInteractions
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.MiryoError.MiryoInteractions.NoValidReaderConnected
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing.Authorizing
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing.Cancelling
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing.CheckingBalance
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing.Generic
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing.Online
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing.ReceivingError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.ReaderNotConnected
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.ReadyForTap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Retap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.RetryableError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.StartingReader
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.TransactionType
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.TransactionType.CheckBalance
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.TransactionType.Miryo
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.TransactionType.Payment
import com.squareup.debounce.onClickDebounced
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinSpinnerGlyph
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoButtonType.DESTRUCTIVE
import com.squareup.noho.NohoButtonType.PRIMARY
import com.squareup.phrase.Phrase
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.model.resources.FixedText
import com.squareup.util.setVisibleOrInvisible
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * Looks up every child view once, at construction, from the given inflated layout, so the layout
 * must contain all these ids or the non-null fields fail on first access.
 */
internal class EmoneyPaymentProcessingLayoutRunner(
  private val view: View,
  private val moneyFormatter: Formatter<Money>,
  private val emoneyGlyphTextFactory: EmoneyGlyphTextFactory
) : LayoutRunner<EmoneyPaymentProcessingScreen> {

  /**
   * Stays null until the first showRendering call, so the first rendering is always drawn; later
   * renderings are compared with it using equals.
   */
  private var previousRendering: EmoneyPaymentProcessingScreen? = null
  private val context: Context = view.context

  private val buyerActionBar: BuyerNohoActionBar =
    view.findViewById(com.squareup.marin.R.id.buyer_action_bar)
  private val titleView: TextView = view.findViewById(com.squareup.checkout.R.id.glyph_title)
  private val subtitleView: TextView = view.findViewById(com.squareup.checkout.R.id.glyph_subtitle)
  private val messageView: MessageView = view.findViewById(com.squareup.checkout.R.id.glyph_message)
  private val warningView: MessageView = view.findViewById(com.squareup.checkout.R.id.glyph_warning)
  private val spinnerContainer: ViewGroup =
    view.findViewById(com.squareup.checkout.R.id.glyph_container)
  /**
   * One spinner instance, inflated without a parent, is reused by every spinner state; it can be
   * added to the container again only because updateDisplay empties the container first, since
   * Android refuses to add a view that already has a parent.
   */
  private val spinnerGlyph: MarinSpinnerGlyph =
    View.inflate(view.context, com.squareup.checkout.R.layout.auth_spinner_glyph, null) as MarinSpinnerGlyph
  /**
   * The one button is shared by every state that needs it; updateHandlers sets what it does and
   * updateDisplay sets its text, style and visibility.
   */
  private val actionButton: NohoButton = view.findViewById(PAYMENT_PROCESSING_PRIMARY_BUTTON_ID)

  override fun showRendering(
    rendering: EmoneyPaymentProcessingScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Handlers are rebound even when the display is skipped, so the button, device back and up
    // glyph always call the callbacks of the newest rendering.
    updateHandlers(rendering)
    // Skipping an equal rendering avoids re-running the glyph reset and transition calls and
    // rebuilding the container on every pass.
    if (rendering != previousRendering) {
      updateDisplay(rendering)
    }

    previousRendering = rendering
  }

  /**
   * Picks per state whether the back press and up glyph call a callback or are disabled, and which
   * callback the action button runs; states that show no button leave the button's listener as it
   * was, since updateDisplay hides the button for them.
   */
  private fun updateHandlers(rendering: EmoneyPaymentProcessingScreen) {
    when (rendering.state) {
      is StartingReader -> setupBackHandling(rendering.state.onBackPressed)
      is ReaderNotConnected -> setupBackHandling(rendering.state.onBackPressed)
      is ReadyForTap -> setupBackHandling(rendering.state.onBackPressed)
      is BalanceComplete -> setupBackHandling(rendering.state.onBackPressed)
      is Retap, is Processing -> disconnectBackHandling()
      is Complete -> {
        // Once a payment is complete, back is disabled and only the continue button moves the flow
        // on.
        setupActionButton(rendering.state.onContinue)
        disconnectBackHandling()
      }
      is RetryableError -> {
        setupActionButton(rendering.state.onRetry)
        setupBackHandling(rendering.state.onBackPressed)
      }
      is FatalError -> {
        setupActionButton(rendering.state.onCancel)
        // A fatal error sends both the button and back to the same cancel callback.
        setupBackHandling(rendering.state.onCancel)
      }
      is MiryoError -> {
        when (val interaction = rendering.state.miryoInteractions) {
          is MiryoInteractions.HasNotAttemptedMiryo -> {
            setupActionButton(interaction.onRetry)
            disconnectBackHandling()
          }
          is MiryoInteractions.NoValidReaderConnected -> {
            setupBackHandling(interaction.onBackPressed)
          }
          is MiryoInteractions.HasAttemptedMiryo -> {
            setupActionButton(interaction.onRetry)
            setupBackHandling(interaction.onBackPressed)
          }
        }
      }
    }
  }

  /**
   * Works in two passes: the action bar from the transaction type, then the glyph area, texts and
   * button from the screen state.
   */
  private fun updateDisplay(data: EmoneyPaymentProcessingScreen) {
    val state = data.state
    when (val transactionType = data.transactionType) {
      is Payment -> {
        // The subtitle shows the balance only for states that carry one (Complete, RetryableError,
        // FatalError); for example a Complete state with a balance fills both the brand and
        // balance placeholders, while Processing falls back to the brand-only title.
        val subtitle =
          getBalanceFromScreenState(state)?.let {
            FixedText<CharSequence>(Phrase.from(
              context.getString(R.string.emoney_payment_title_with_balance)
            )
              .put("brand", context.getString(getDisplayNameForBrand(data.brand)))
              .put("balance", moneyFormatter.format(it)).format()
              .toString())
          } ?: FixedText<CharSequence>(Phrase.from(context.getString(R.string.emoney_payment_title))
            .put("brand", context.getString(getDisplayNameForBrand(data.brand)))
            .format()
            .toString())
        buyerActionBar.setTitle(FixedText(moneyFormatter.format(transactionType.money).toString()))
        buyerActionBar.setSubtitle(subtitle)
      }
      is Miryo -> {
        // Only the brand placeholder is filled here, whichever of the two strings is chosen.
        val title =
          if (transactionType.showingBalanceCheck) {
            R.string.emoney_payment_title_with_balance_check
          } else {
            R.string.emoney_payment_title
          }
        buyerActionBar.setTitle(FixedText(moneyFormatter.format(transactionType.money).toString()))
        buyerActionBar.setSubtitle(
          FixedText(
            Phrase.from(context.getString(title))
              .put("brand", context.getString(getDisplayNameForBrand(data.brand)))
              .format()
              .toString()
          )
        )
      }
      is CheckBalance -> {
        // Balance checks have no amount, so the title is fixed text and the subtitle is just the
        // brand's display name.
        buyerActionBar.setTitle(
          FixedText(context.getString(R.string.emoney_check_balance))
        )
        buyerActionBar.setSubtitle(
          FixedText(context.getString(getDisplayNameForBrand(data.brand)))
        )
      }
    }

    // This reset must come before the state branch: each branch adds exactly one view to the
    // emptied container and turns on only the button or subtitle it needs.
    spinnerContainer.removeAllViews()
    actionButton.visibility = GONE
    subtitleView.visibility = GONE
    messageView.visibility = VISIBLE
    // The warning is computed from the whole screen, independent of the state branch below.
    updateWarningView(data)

    when (state) {
      is StartingReader -> {
        spinnerGlyph.reset()
        spinnerContainer.addView(spinnerGlyph)
        titleView.text = context.getString(R.string.emoney_reader_not_ready_title)
        messageView.text = null // No message yet
      }
      is ReaderNotConnected -> {
        spinnerGlyph.transitionToFailure()
        spinnerContainer.addView(spinnerGlyph)
        titleView.text = context.getString(R.string.emoney_reader_disconnected_title)
        messageView.text = context.getString(R.string.emoney_reader_disconnected_subtitle)
      }
      is ReadyForTap -> {
        // The static card image is built anew on each redraw instead of reusing the spinner.
        spinnerContainer.addCardReaderImage()
        titleView.text =
          Phrase.from(context.getString(when (state.checkingBalance) {
            true -> R.string.emoney_tap_card_prompt
            false -> R.string.emoney_tap_card_wait_for_beep_prompt
          })).put("card", context.getString(getDisplayNameForBrand(data.brand)))
            .format()
            .toString()
        messageView.text = null // No message while waiting for card.
      }
      is Retap -> {
        spinnerContainer.addCardReaderImage()
        titleView.text =
          Phrase.from(context.getString(R.string.emoney_tap_again))
            .put(
              "card",
              context.getString(getDisplayNameForBrand(data.brand))
            )
            .format()
            .toString()
        // The retap message comes from the previous error and is null when there was none.
        messageView.text = getMessageFromError(state.errorMessage)
      }
      is Processing -> {
        spinnerGlyph.reset()
        spinnerContainer.addView(spinnerGlyph)

        // Because these when blocks are expressions, they must cover every Processing subtype;
        // ReceivingError clears both title and message.
        titleView.text =
          when (state) {
            is Generic, is Online -> context.getString(R.string.emoney_processing_message)
            is CheckingBalance -> context.getString(R.string.emoney_processing)
            is Authorizing -> context.getString(R.string.emoney_authorizing)
            is ReceivingError -> null
            is Cancelling -> context.getString(R.string.emoney_canceling)
          }

        messageView.text =
          when (state) {
            is Generic -> context.getString(R.string.emoney_processing)
            is Online -> context.getString(R.string.emoney_online_processing)
            is ReceivingError, is Authorizing, is CheckingBalance, is Cancelling -> null
          }
      }
      is Complete -> {
        spinnerGlyph.transitionToSuccess()
        spinnerContainer.addView(spinnerGlyph)
        titleView.text = context.getString(R.string.emoney_payment_complete)
        messageView.text =
          if (state.fromMiryo) {
            context.getString(R.string.emoney_payment_complete_miryo_subtitle)
          } else {
            null
          }
        // Complete is the only success state with a button; BalanceComplete leaves it hidden and
        // relies on the back callback.
        actionButton.visibility = VISIBLE
        actionButton.text = context.getString(com.squareup.common.strings.R.string.continue_label)
        actionButton.apply(PRIMARY)
      }
      is BalanceComplete -> {
        spinnerGlyph.transitionToSuccess()
        spinnerContainer.addView(spinnerGlyph)
        titleView.text =
          Phrase.from(context.getString(R.string.emoney_current_balance_message))
            .put("balance", moneyFormatter.format(state.balance))
            .format()
            .toString()
        messageView.text = null
      }
      is RetryableError -> setUpErrorView(
        data.transactionType, state.errorMessage, R.string.emoney_payment_error_retry, PRIMARY
      )
      is FatalError -> setUpErrorView(
        data.transactionType, state.errorMessage, R.string.emoney_payment_error_cancel, DESTRUCTIVE
      )
      is MiryoError -> {
        // The subtitle view is shown only for this state; every redraw hides it again first.
        subtitleView.visibility = VISIBLE
        val detailedError =
          if (state.miryoInteractions is NoValidReaderConnected) {
            R.string.emoney_miryo_error_no_reader
          } else {
            R.string.emoney_miryo_error
          }
        spinnerGlyph.transitionToFailure()
        spinnerContainer.addView(spinnerGlyph)
        titleView.text = context.getString(R.string.emoney_unknown_error)
        subtitleView.text = context.getString(R.string.emoney_miryo_error_subtitle)
        messageView.text =
          Phrase.from(context.getString(detailedError))
            .put("previous_balance", moneyFormatter.format(state.previousBalance))
            .format()
            .toString()
        // Hidden when no valid reader is connected, matching updateHandlers, which gives that case
        // no retry callback.
        actionButton.setVisibleOrInvisible(
          state.miryoInteractions !is NoValidReaderConnected
        )
        actionButton.text = context.getString(R.string.emoney_verify_balance)
        actionButton.apply(PRIMARY)
      }
    }
  }

  /**
   * Passes null when the factory returns no warning text for this screen.
   */
  private fun updateWarningView(screen: EmoneyPaymentProcessingScreen) =
    warningView.setTextAndVisibility(
      emoneyGlyphTextFactory.getWarningText(screen)?.evaluate(
        context
      )
    )

  /**
   * Adds a static card reader icon, themed with Cardreader.Dark.
   */
  private fun ViewGroup.addCardReaderImage() {
    // Draws the reader icon as a vector drawable under a new theme with the Cardreader Dark style
    // applied; checkNotNull throws IllegalStateException if the drawable cannot be created.
    val imageview = ImageView(context)
    val resources = imageview.context.resources
    val noIconGlyph = com.squareup.cardreader.vector.icons.R.drawable.icon_r12_reader_no_icon_144
    val theme = resources.newTheme().apply {
      applyStyle(com.squareup.cardreader.vector.icons.R.style.Cardreader_Dark, true)
    }
    imageview.setImageDrawable(checkNotNull(VectorDrawableCompat.create(resources, noIconGlyph, theme)))
    addView(imageview)
  }

  /**
   * Only these three states can carry a balance; every other state yields null, which selects the
   * brand-only payment subtitle.
   */
  private fun getBalanceFromScreenState(screenState: ScreenState): Money? =
    when (screenState) {
      is Complete -> screenState.balance
      is RetryableError -> screenState.balance
      is FatalError -> screenState.balance
      else -> null
    }

  private fun setUpErrorView(
    transactionType: TransactionType,
    errorMessage: EmoneyErrorMessage,
    @StringRes actionButtonTextId: Int,
    buttonAppearance: NohoButtonType
  ) {
    // Checking order sets precedence: a CheckBalance transaction always gets the balance-check
    // title, even for a miryo CurrentBalanceMessage; such a message on a Payment gets the miryo
    // title, and everything else gets the generic payment title.
    val defaultErrorTitleId =
      when {
        transactionType is CheckBalance -> {
          R.string.emoney_verify_balance_failed_title
        }
        errorMessage is CurrentBalanceMessage && errorMessage.fromMiryo -> {
          R.string.emoney_payment_error_miryo_title
        }
        else -> R.string.emoney_payment_error_title
      }
    // Reader errors may supply their own title, with the default id passed as the fallback; other
    // error kinds always use the default.
    val errorTitle =
      if (errorMessage is ReaderMessage) {
        getErrorTitleForReaderMessage(errorMessage, defaultErrorTitleId).evaluate(context)
      } else {
        context.getString(defaultErrorTitleId)
      }
    val errorMessageText = getMessageFromError(errorMessage)
    spinnerGlyph.transitionToFailure()
    spinnerContainer.addView(spinnerGlyph)
    titleView.text = errorTitle
    messageView.text = errorMessageText
    actionButton.visibility = VISIBLE
    actionButton.text = context.getString(actionButtonTextId)
    // The caller chooses the look: retryable errors use PRIMARY, fatal ones DESTRUCTIVE.
    actionButton.apply(buttonAppearance)
  }

  /**
   * Maps each error kind to display text: reader errors through the text factory, which may give
   * null; server errors show the server's own text; a balance message fills the balance
   * placeholder; null gives null, so the message view is blank.
   */
  private fun getMessageFromError(errorMessage: EmoneyErrorMessage?): CharSequence? =
    when (errorMessage) {
      is ReaderMessage -> getErrorMessageForReaderMessage(errorMessage)?.evaluate(context)
      is ServerMessage -> errorMessage.genericMessage
      is GenericMessage -> context.getString(R.string.emoney_something_went_wrong)
      is CurrentBalanceMessage ->
        Phrase.from(context.getString(R.string.emoney_miryo_failure_subtitle))
          .put("balance", moneyFormatter.format(errorMessage.balance)).format()
      is GenericNetworkErrorMessage ->
        context.getString(com.squareup.common.strings.R.string.network_error_message)
      null -> null
    }

  /**
   * Clicks are debounced, so quick repeated taps do not each call the callback; callbacks take
   * Unit to match the rendering's handler type.
   */
  private fun setupActionButton(callback: (Unit) -> Unit) =
    actionButton.onClickDebounced { callback(Unit) }

  /**
   * Device back and the action bar's X glyph both route to the same callback.
   */
  private fun setupBackHandling(callback: (Unit) -> Unit) {
    view.setBackHandler { callback(Unit) }
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X) { callback(Unit) }
    buyerActionBar.showUpGlyph()
  }

  private fun disconnectBackHandling() {
    // Back presses are swallowed while no back action is available.
    view.setBackHandler { }
    // Hiding the up glyph keeps the action bar from offering a back action that would do nothing.
    buyerActionBar.hideUpGlyph()
  }

  /**
   * Holds the injected dependencies so the binding can make one runner per inflated view through
   * create.
   */
  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val emoneyGlyphTextFactory: EmoneyGlyphTextFactory
  ) {
    fun create(view: View): EmoneyPaymentProcessingLayoutRunner =
      EmoneyPaymentProcessingLayoutRunner(view, moneyFormatter, emoneyGlyphTextFactory)
  }

  /**
   * Binds the screen key to the emoney_payment_validation layout in the buyer's right spot.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    EmoneyPaymentProcessingScreen::class.asLegacyScreenKey(),
    R.layout.emoney_payment_validation,
    ScreenHint(spot = BuyerSpots.BUYER_RIGHT),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
    }
  )
}
