package com.squareup.balance.transferin.enteramount

import android.content.Context
import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import com.squareup.balance.transferin.enteramount.EnterAmountScreen.DebitCardSource
import com.squareup.balance.transferin.enteramount.EnterAmountScreen.ScreenData
import com.squareup.balance.transferin.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.money.MaxMoneyScrubber
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.money.PriceLocaleHelper
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoEditText
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.R as NohoR
import com.squareup.phrase.Phrase
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.EmptyTextWatcher
import com.squareup.text.Formatter
import com.squareup.ui.LinkSpan
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.onDetach
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DisplayDataLayoutRunner
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject
import javax.inject.Provider

/**
 * Binds the enter-amount screen to its inflated view: a money field capped by a scrubber, a
 * funding source row, a help text link and a submit button. The button's label and enabled state
 * follow the typed amount. One-time setup runs in init, and every new rendering is applied by
 * showRendering.
 */
class EnterAmountLayoutRunner(
  private val view: View,
  private val moneyFormatter: Formatter<Money>,
  private val priceLocaleHelper: PriceLocaleHelper,
  currencyCode: CurrencyCode
) : DisplayDataLayoutRunner<ScreenData, EnterAmountScreen>() {
  /**
   * Zero in the screen's currency. It is used as the field hint, as the scrubber's base value and
   * as the amount read back whenever the text cannot be parsed.
   */
  private val defaultAmount = MoneyBuilder.of(0, currencyCode)
  /**
   * Stops the typed amount from going past a maximum, which updateInputField resets from each
   * rendering.
   */
  private val moneyScrubber =
    MaxMoneyScrubber(priceLocaleHelper, moneyFormatter, defaultAmount)

  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  private val addAmountInput: NohoEditText = view.findViewById(R.id.add_amount_input_field)
  private val overDailyLimitMessage: NohoLabel =
    view.findViewById(R.id.over_daily_deposit_limit_message)
  private val addSource: NohoRow = view.findViewById(R.id.add_amount_source)
  private val helpText: MessageView = view.findViewById(R.id.add_amount_help_text)
  private val addButton: NohoButton = view.findViewById(R.id.add_amount_button)
  /**
   * Kept so the watcher from the previous rendering can be removed before a new one is added, and
   * again when the view detaches.
   */
  private var amountTextWatcher: AmountTextWatcher? = null

  init {
    initActionBar()
    initAmountEditField()
    initDetacher()
  }

  override fun showUpdatedDisplayDataRendering(viewEnvironment: ViewEnvironment) {
    showRendering(currentRendering.displayData)
  }

  private fun showRendering(displayData: ScreenData) {
    updateActionBar(displayData)
    updateInputField(displayData)
    updateOverDailyDepositLimitMessage(displayData)
    updateHelpText()

    // A sourced card shows its text in the plain value style and clears the click listener, so
    // tapping the row does nothing. Without a source, the row shows an action link that calls
    // onAddFundingSource.
    if (displayData.debitCardSource is DebitCardSource.Sourced) {
      addSource.value = displayData.debitCardSource.debitCardSource
      addSource.valueAppearanceId = NohoR.style.TextAppearance_Widget_Noho_Row_Value
      addSource.setOnClickListener(null)
    } else {
      addSource.value = addSource.resources.getString(R.string.add_amount_add_funding_source)
      addSource.valueAppearanceId = NohoR.style.TextAppearance_Widget_Noho_Row_ActionLink
      addSource.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          currentRendering.onAddFundingSource()
        }
      })
    }

    // Both click listeners read currentRendering when tapped, so they call the latest rendering's
    // callbacks. onSubmit receives the parsed amount, or zero if the text cannot be parsed.
    addButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        currentRendering.onSubmit(readAddAmountField())
      }
    })

    view.setBackHandler { handleBack() }

    // Refreshes the button right away, because a new rendering may change min or max without any
    // text change firing the watcher.
    notifyBalanceUpdated(displayData)
  }

  private fun updateInputField(displayData: ScreenData) {
    // The max is set before the new watcher is attached, so later input is capped by this
    // rendering's limit.
    moneyScrubber.setMax(displayData.maxAllowedAmount)
    // If the old watcher were not removed, watchers would pile up across renderings, each
    // re-checking the button against stale limits.
    amountTextWatcher?.let {
      addAmountInput.removeTextChangedListener(it)
    }
    // The watcher captures this rendering's displayData, so typing checks the amount against the
    // latest min and max.
    amountTextWatcher = AmountTextWatcher(displayData).also {
      addAmountInput.addTextChangedListener(it)
    }
  }

  private fun updateOverDailyDepositLimitMessage(displayData: ScreenData) {
    // Shown only when the max is exactly zero, meaning nothing more can be deposited. Any positive
    // max hides it.
    overDailyLimitMessage.setVisibleOrGone(displayData.maxAllowedAmount.amount == 0L)
  }

  private fun updateActionBar(displayData: ScreenData) {
    val builder = actionBar.config.buildUpon()
    builder.setUpButton(displayData.upIcon) {
      handleBack()
    }
    builder.build()
    actionBar.config = builder.build()
  }

  private fun updateHelpText() {
    val context = helpText.context
    // The "deposit_settings" placeholder in the help string becomes clickable text. The span reads
    // the rendering when tapped, not when it is built.
    helpText.text = LinkSpan.Builder(context)
      .pattern(R.string.add_amount_help_text, "deposit_settings")
      .clickableText(R.string.add_amount_help_text_deposit_settings)
      .clickableSpan(DepositSettingsLinkSpan(context, rendering = { currentRendering }))
      .asCharSequence()
  }

  private fun initAmountEditField() {
    addAmountInput.hint = moneyFormatter.format(defaultAmount)
    // Attaches the scrubber to this field's formatting, so typed text is cleaned up and capped as
    // the user types.
    priceLocaleHelper.configure(addAmountInput).addScrubber(moneyScrubber)
  }

  private fun initActionBar() {
    val builder = actionBar.config.buildUpon()
    builder.setTitle(ResourceString(R.string.add_amount_title))
    actionBar.config = builder.build()
  }

  private fun initDetacher() {
    // On detach only the current watcher is removed, since earlier ones were already removed in
    // updateInputField.
    view.onDetach {
      amountTextWatcher?.let {
        addAmountInput.removeTextChangedListener(it)
      }
    }
  }

  private fun notifyBalanceUpdated(displayData: ScreenData) {
    val addAmount = readAddAmountField()
    addButton.text =
      Phrase.from(addButton, R.string.add_amount_button_text)
        .put("amount", moneyFormatter.format(addAmount))
        .format()
    // Enabled only when the amount lies within the range from minAllowedAmount to
    // maxAllowedAmount. For example, an empty field reads as zero, so the button stays disabled
    // whenever the minimum is above zero.
    addButton.isEnabled = isInputValidMoney(displayData, addAmount)
  }

  private fun handleBack() {
    currentRendering.onBack()
  }

  private fun isInputValidMoney(
    displayData: ScreenData,
    input: Money
  ) = MoneyMath.inRange(input, displayData.minAllowedAmount, displayData.maxAllowedAmount)

  private fun readAddAmountField(): Money {
    val inputMoneyString = addAmountInput.text.toString()
    // A null result from extractMoney, such as for empty or unparseable text, falls back to zero.
    return priceLocaleHelper.extractMoney(inputMoneyString) ?: defaultAmount
  }

  /**
   * Registers the add_amount_to_account layout for EnterAmountScreen and creates one runner per
   * inflated view through Factory.create.
   */
  class Binding @Inject constructor(factory: Factory) :
    BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      EnterAmountScreen::class.asLegacyScreenKey(),
      R.layout.add_amount_to_account,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
    )

  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val helperProvider: Provider<PriceLocaleHelper>,
    private val currencyCode: CurrencyCode
  ) {
    // Each runner gets its own PriceLocaleHelper from the provider, and that helper is configured
    // against this runner's edit field.
    fun create(view: View): EnterAmountLayoutRunner = EnterAmountLayoutRunner(
      view, moneyFormatter, helperProvider.get(), currencyCode
    )
  }

  /**
   * An inner class, so that each text change can call the outer runner's notifyBalanceUpdated.
   */
  private inner class AmountTextWatcher(private val displayData: ScreenData) : EmptyTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
      notifyBalanceUpdated(displayData)
    }
  }

  /**
   * The link is tinted with the Noho row value color selector.
   */
  private class DepositSettingsLinkSpan(
    context: Context,
    val rendering: () -> EnterAmountScreen,
  ) : LinkSpan(ContextCompat.getColor(context, NohoR.color.noho_color_selector_row_value)) {

    /**
     * Calls the lambda on each tap, so the tap reaches whichever rendering is current at that
     * moment.
     */
    override fun onClick(widget: View) {
      rendering().onDepositSettingsTapped()
    }
  }
}
