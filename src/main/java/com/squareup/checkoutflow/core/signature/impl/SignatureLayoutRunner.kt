/*
 * Shows SignatureScreen in sign_view: the signature pad, the agreement, and a tip bar rebuilt on
 * each rendering. The listeners are set once in init and read the latest rendering, so a tap
 * always acts on the newest screen. SignatureView's state callbacks and each new rendering both
 * refresh the enabled state of Done and Clear. Done turns the drawn strokes into a SignatureAsJson
 * and sends it as Submit. Factory supplies the injected parts, and Binding attaches the runner to
 * the buyer's right spot.
 */
package com.squareup.checkoutflow.core.signature.impl

import android.graphics.Bitmap
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.cardcustomizations.signature.SignatureView
import com.squareup.cardcustomizations.signature.SplinePainter
import com.squareup.checkoutflow.core.signature.SignatureScreen
import com.squareup.glyph.GlyphTypeface
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyLocaleHelper
import com.squareup.money.MoneyMath
import com.squareup.noho.NohoEditText
import com.squareup.picasso.Cache
import com.squareup.protos.common.CurrencyCode
import com.squareup.signature.SignatureBuilder
import com.squareup.tipping.TipOptions
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.util.Percentage
import com.squareup.util.Views
import com.squareup.util.setTextAndVisibility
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
 * The signature pad, the agreement, and the tip bar when tips are asked for here. Done is enabled
 * once the buyer signed and, with a tip bar, chose a tip.
 */
class SignatureLayoutRunner(
  private val view: View,
  picassoCache: Cache,
  private val moneyLocaleHelper: MoneyLocaleHelper,
  private val currencyCode: CurrencyCode
) : LayoutRunner<SignatureScreen>, SignatureView.SignatureStateListener {
  private val context = view.context
  private val buyerActionBar: BuyerNohoActionBar = view.findViewById(R.id.buyer_action_bar)
  private val signatureView: SignatureView = view.findViewById(R.id.signature_canvas)
  private val clearButton: TextView = view.findViewById(R.id.sign_clear_button)
  private val doneButton: TextView = view.findViewById(R.id.sign_done_button)
  private val agreementLabel: TextView = view.findViewById(R.id.agreement_label)
  private val pleaseSignHere: TextView = view.findViewById(R.id.please_sign_here)
  private val tipBar: LinearLayout = view.findViewById(R.id.tip_bar)
  private val noTipButton: TextView = view.findViewById(R.id.no_tip_button)
  private val customTipButton: TextView = view.findViewById(R.id.custom_tip_button)
  private val customTip: NohoEditText = view.findViewById(R.id.custom_tip)
  /**
   * Only the inflated tip option views are tracked here, so a new rendering removes these and
   * leaves the bar's other views, the no-tip and custom tip controls, in place.
   */
  private val tipOptionViews = mutableListOf<View>()
  /**
   * Null until the first showRendering; every method that needs it returns early while it is null.
   */
  private var rendering: SignatureScreen? = null

  init {
    // The signature bitmap is as large as the pad: the image cache makes room for it.
    picassoCache.clear()
    // ALPHA_8 stores one byte of alpha per pixel, enough for ink strokes on a plain pad.
    signatureView.setBitmapProvider { width, height ->
      Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
    }
    signatureView.setPainterProvider { alpha, color, strokeWidth ->
      SplinePainter(alpha, color, strokeWidth)
    }
    signatureView.setListener(this)
    clearButton.setOnClickListener { signatureView.clear() }
    doneButton.setOnClickListener { submit() }
    moneyLocaleHelper.configure(customTip)
    // Only the keyboard's Done action takes the typed tip. Returning false for other actions
    // leaves them to the default handling.
    customTip.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        enterCustomTip()
        true
      } else {
        false
      }
    }
    // Makes links inside the agreement text, such as the refund policy link, respond to taps.
    agreementLabel.movementMethod = LinkMovementMethod.getInstance()
  }

  override fun showRendering(
    rendering: SignatureScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Stored first, so the click listeners and the SignatureView callbacks use this rendering from
    // now on.
    this.rendering = rendering
    // Strings and money formats come from the buyer's locale, not the device's.
    val localeFactory = LocaleOverrideFactory(context, rendering.buyerLocale)

    view.setBackHandler { rendering.onEvent(SignatureScreen.Event.Exit) }
    buyerActionBar.setBuyerLocale(rendering.buyerLocale)
    // The X hides the soft keyboard before exiting, since the custom tip field may have it open.
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X) {
      Views.hideSoftKeyboard(buyerActionBar)
      rendering.onEvent(SignatureScreen.Event.Exit)
    }
    buyerActionBar.setTitle(rendering.title)
    buyerActionBar.setSubtitle(rendering.subtitle)

    pleaseSignHere.text = localeFactory.res.getString(R.string.buyer_please_sign_here)
    clearButton.text = localeFactory.res.getString(R.string.buyer_clear_signature)
    doneButton.text = localeFactory.res.getString(R.string.buyer_done_label)
    agreementLabel.setTextAndVisibility(rendering.agreement?.evaluate(context))

    showTipBar(rendering, localeFactory)
    // Called last, so Done reflects this rendering's tipOptions and tipChosen.
    updateDoneButton()
  }

  private fun showTipBar(
    rendering: SignatureScreen,
    localeFactory: LocaleOverrideFactory
  ) {
    // Clearing the previous options first keeps repeated renderings from stacking duplicate
    // buttons.
    tipOptionViews.forEach { tipBar.removeView(it) }
    tipOptionViews.clear()
    val tipOptions = rendering.tipOptions
    if (tipOptions == null) {
      Views.setGone(tipBar)
      return
    }
    Views.setVisible(tipBar)
    // formatted is read by the same index as tipOptions, one entry per option.
    val formatted = TipOptions.buildFormattedTipOptions(
        tipOptions,
        localeFactory.moneyFormatter,
        localeFactory.percentageFormatter,
        localeFactory.shortMoneyFormatter
    )
    val inflater = LayoutInflater.from(context)
    tipOptions.forEachIndexed { index, option ->
      val item = inflater.inflate(R.layout.signature_tip_option_item, tipBar, false) as TextView
      item.text = formatted[index].topLine
      item.setOnClickListener {
        rendering.onEvent(
            SignatureScreen.Event.TipSelected(
                option.tip_money,
                Percentage.fromNullableDouble(option.percentage)
            )
        )
      }
      // Inserting at index puts the options in order at the start of the bar, ahead of the views
      // already in it; with three options they take positions 0, 1 and 2.
      tipBar.addView(item, index)
      tipOptionViews.add(item)
    }
    // No tip sends a zero amount in this runner's currency with 0 percent. The workflow counts it
    // as a chosen tip, so Done can enable.
    noTipButton.setOnClickListener {
      rendering.onEvent(
          SignatureScreen.Event.TipSelected(MoneyBuilder.of(0L, currencyCode), Percentage.fromInt(0))
      )
    }
    // The custom tip button only reveals and focuses the field; the tip itself is taken by
    // enterCustomTip.
    if (rendering.showCustomTip) {
      Views.setVisible(customTipButton)
      customTipButton.setOnClickListener {
        Views.setVisible(customTip)
        customTip.requestFocus()
      }
    } else {
      Views.setGone(customTipButton)
      Views.setGone(customTip)
    }
  }

  /** The typed tip is taken when it is within the maximum. */
  private fun enterCustomTip() {
    // Returns without sending anything when there is no rendering yet or the text does not parse
    // as money.
    val screen = rendering ?: return
    val amount = moneyLocaleHelper.extractMoney(customTip.text ?: "") ?: return
    val max = screen.customTipMaxMoney
    // An amount equal to the maximum is accepted; with a maximum of 20.00, a typed 20.00 is taken
    // and 20.01 is ignored, leaving the keyboard open. A typed tip carries no percentage.
    if (max == null || !MoneyMath.greaterThan(amount, max)) {
      Views.hideSoftKeyboard(customTip)
      screen.onEvent(SignatureScreen.Event.TipSelected(amount, null))
    }
  }

  private fun submit() {
    val screen = rendering ?: return
    // Checked again here because the click can arrive before the button's enabled state is
    // refreshed.
    if (!canSubmit(screen)) return
    val drawn = signatureView.signature
    val builder = SignatureBuilder(drawn.width, drawn.height, drawn.color)
    // startGlyph opens each stroke before its points are added, so the strokes stay separate and
    // keep their point times in drawing order.
    for (glyph in drawn.glyphs()) {
      builder.startGlyph()
      for (point in glyph) builder.addPoint(point.x, point.y, point.time)
    }
    screen.onEvent(SignatureScreen.Event.Submit(builder.build()))
  }

  /**
   * The same rule as the workflow's: a signature is always needed, and a chosen tip is needed only
   * when a tip bar is shown.
   */
  private fun canSubmit(screen: SignatureScreen): Boolean =
    signatureView.hasSigned() && (screen.tipOptions == null || screen.tipChosen)

  private fun updateDoneButton() {
    val screen = rendering ?: return
    doneButton.isEnabled = canSubmit(screen)
    // Clear follows the pad's own canBeCleared, independent of the tip.
    clearButton.isEnabled = signatureView.canBeCleared()
  }

  /**
   * Each SignatureView state change refreshes Done and Clear.
   */
  override fun onClearedSignature() = updateDoneButton()

  override fun onGlyphAdded() = updateDoneButton()

  override fun onStartedSigning() = updateDoneButton()

  override fun onSigned() = updateDoneButton()

  /**
   * Holds the injected cache, money helper and currency, so that Binding can build one runner for
   * each inflated view.
   */
  class Factory @Inject constructor(
    private val picassoCache: Cache,
    private val moneyLocaleHelper: MoneyLocaleHelper,
    private val currencyCode: CurrencyCode
  ) {
    fun create(view: View): SignatureLayoutRunner =
      SignatureLayoutRunner(view, picassoCache, moneyLocaleHelper, currencyCode)
  }

  /** Binds SignatureScreen to sign_view on the buyer-facing right spot. */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      SignatureScreen::class.asLegacyScreenKey(),
      R.layout.sign_view,
      ScreenHint(spot = BuyerSpots.BUYER_RIGHT),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )
}
