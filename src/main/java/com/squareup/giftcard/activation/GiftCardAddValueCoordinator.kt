/*
 * Drives the screen for choosing how much value to put on a gift card. On attach it binds the
 * controller's card-name and busy streams to the action bar and progress bar, and subscribes to
 * the register-card response. A failed or absent response shows the invalid-card message. A
 * successful one shows the name and balance, builds one button per preset amount and, when the
 * preset allows it, enables a custom amount field. Both kinds of amount end in
 * addGiftCardToTransaction, which rejects a card already in the transaction or else hands the
 * amount to the controller and closes the flow.
 */
package com.squareup.giftcard.activation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.squareup.Card
import com.squareup.coordinators.Coordinator
import com.squareup.giftcard.GiftCardSettings
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.marketfont.MarketButton
import com.squareup.money.MaxMoneyScrubber
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyLocaleHelper
import com.squareup.money.MoneyMath
import com.squareup.money.Shorter
import com.squareup.payment.Transaction
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.bills.Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails.ActivityType
import com.squareup.protos.client.giftcards.GiftCard
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.Cards
import com.squareup.text.Formatter
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.util.Optional
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.util.rx2.debouncedOnClicked
import com.squareup.util.rx2.debouncedShortText
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.util.rx2.distinctUntilChangedWithFirstValueToSkip
import com.squareup.widgets.OnScreenRectangleEditText
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * The factory parameter lets callers supply how preset buttons are built; the injected constructor
 * passes one that makes a plain MarketButton from the view's context.
 */
class GiftCardAddValueCoordinator(
  private val controller: GiftCardAddValueScreen.Controller,
  private val res: Res,
  giftCardSettings: GiftCardSettings,
  private val currencyCode: CurrencyCode,
  private val errorsBar: ErrorsBarPresenter,
  private val moneyLocaleHelper: MoneyLocaleHelper,
  private val moneyFormatter: Formatter<Money>,
  @param:Shorter private val shortMoneyFormatter: Formatter<Money>,
  private val transaction: Transaction,
  private val marketButtonFactory: (Context) -> MarketButton
) : Coordinator() {

  @Inject
  constructor(
    controller: GiftCardAddValueScreen.Controller,
    res: Res,
    giftCardSettings: GiftCardSettings,
    currencyCode: CurrencyCode,
    errorsBar: ErrorsBarPresenter,
    moneyLocaleHelper: MoneyLocaleHelper,
    moneyFormatter: Formatter<Money>,
    @Shorter shortMoneyFormatter: Formatter<Money>,
    transaction: Transaction,
    employeeManagement: EmployeeManagement
  ) : this(controller, res, giftCardSettings, currencyCode, errorsBar, moneyLocaleHelper,
      moneyFormatter, shortMoneyFormatter, transaction, { MarketButton(it) })

  /**
   * These limits are in cents and `!!` makes construction throw if any is unset. The maximum caps
   * the typed custom amount, the minimum gates the custom button, and the cart maximum bounds the
   * transaction's gift card total.
   */
  private val maxAmountCents: Long = giftCardSettings.giftCardActivationMaximum!!
  private val minAmountCents: Long = giftCardSettings.giftCardActivationMinimum!!
  private val cartMaxCents: Long = giftCardSettings.giftCardTotalPurchaseMaximum!!

  init {
    // Every error on this screen is added and removed under the empty-string key, so one slot is
    // enough.
    errorsBar.setMaxMessages(1)
  }

  override fun attach(view: View) {
    val actionBar = ActionBarView.findIn(view)
    val resultContainer = Views.findById<LinearLayout>(view, R.id.gift_card_balance_contents)
    val presetContainer = Views.findById<LinearLayout>(view, R.id.gift_card_preset_amount_container)
    val customContainer = Views.findById<FrameLayout>(view, R.id.gift_card_custom_amount_container)
    val customAmountEdit = Views.findById<OnScreenRectangleEditText>(
        view, R.id.gift_card_custom_amount_field)
    val customAmountButton = Views.findById<MarketButton>(view, R.id.gift_card_custom_amount_button)
    val progressBar = Views.findById<ProgressBar>(view, R.id.gift_card_progress_bar)
    val invalidGiftCard = Views.findById<MarinGlyphMessage>(view, R.id.invalid_gift_card)

    // The up button shows the card name with a back arrow until a successful response replaces it
    // with name, balance and an X glyph.
    controller
        .giftCardName()
        .subscribe { cardName ->
          actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, cardName)
        }
        .disposeOnDetach(view)

    actionBar.showUpButton { controller.cancelAddValueScreen() }

    // Emissions equal to EMPTY_REGISTER_CARD are dropped before any handling, so they neither show
    // the invalid message nor build buttons.
    view.disposeOnDetach {
      controller
          .registerGiftCard()
          .filter { it.valueOrNull != EMPTY_REGISTER_CARD }
          .subscribe { optionalResponse ->
            val response = optionalResponse.valueOrNull
            // A null or unsuccessful response shows the invalid-card message and returns before
            // the results are built or faded in.
            if (response == null || !response.status.success) {
              invalidGiftCard.visibility = View.VISIBLE
              return@subscribe
            }

            // Clears any duplicate or limit error left over from an earlier response.
            errorsBar.removeError("")

            val giftCard = response.gift_card
            // A missing balance is shown as zero in the screen's currency.
            val formattedBalanceMoney = moneyFormatter.format(
                giftCard.balance_money ?: MoneyBuilder.of(0, currencyCode))
            val capitalizedActionText = res.phrase(R.string.gift_card_name_balance_format)
                .put("name", Cards.formattedBrandAndUnmaskedDigits(
                    res,
                    Card.Brand.SQUARE_GIFT_CARD_V2,
                    giftCard.pan_suffix
                ))
                .put("balance", formattedBalanceMoney)
                .format()
                .toString()

            actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, capitalizedActionText)
            // Removing the old buttons first keeps a repeated response from stacking a second set
            // of presets.
            presetContainer.removeAllViews()
            if (response.preset != null) {
              for (presetValue in response.preset?.preset_values ?: emptyList()) {
                val presetButton = view.context.let(marketButtonFactory)
                // In a horizontal row each button gets zero width and weight 1 so presets share
                // the width evenly; in a vertical column each spans the full width.
                val lp = if (presetContainer.orientation == LinearLayout.HORIZONTAL) {
                  LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                } else {
                  LinearLayout.LayoutParams(
                      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                presetButton.layoutParams = lp
                presetContainer.addView(presetButton)
                presetButton.maxLines = 1
                presetButton.text = shortMoneyFormatter.format(presetValue)
                // Longer labels are squeezed to 90% width: "$1,000" has 6 characters and stays as
                // is, while "$10,000" has 7 and is narrowed.
                if (presetButton.text.length > 6) {
                  presetButton.textScaleX = 0.9f
                }
                // A tap on this button adds its own preset amount for the card from this response.
                view.disposeOnDetach {
                  presetButton.debouncedOnClicked
                      .subscribe { addGiftCardToTransaction(presetValue, giftCard) }
                }
              }
              if (response.preset?.allow_custom_value == true) {
                // If the preset allows custom value, enable a custom amount edittext
                moneyLocaleHelper.configure(customAmountEdit)
                    .addScrubber(MaxMoneyScrubber(
                        moneyLocaleHelper, moneyFormatter, MoneyBuilder.of(maxAmountCents, currencyCode)))

                // publish lets the enable check and the click handler share one parse of the text;
                // nothing flows until connect runs further down, after both subscribers are
                // attached.
                val customAmountAfterToleranceCheck = customAmountEdit.debouncedShortText
                    .map { Optional.ofNullable(moneyLocaleHelper.extractMoney(it)) }
                    .publish()

                view.disposeOnDetach {
                  customAmountAfterToleranceCheck
                      .map {
                        // The button is enabled only for a parsed amount at or above the minimum;
                        // with a minimum of 500, typing 4.99 gives 499 and leaves it disabled, and
                        // text that doesn't parse also counts as false.
                        if (it.isPresent) {
                          it.value.amount >= minAmountCents
                        } else false
                      }
                      .compose<Boolean>(distinctUntilChangedWithFirstValueToSkip(false))
                      .subscribe { customAmountButton.isEnabled = it }
                }

                view.disposeOnDetach {
                  // Each click takes the most recent parsed amount; clicks before any text has
                  // been emitted are dropped by withLatestFrom.
                  customAmountButton
                      .debouncedOnClicked
                      .withLatestFrom<Optional<Money>, Optional<Money>>(
                          customAmountAfterToleranceCheck,
                          BiFunction { _, option -> option })
                      .subscribe { optionalAmount ->
                        if (!optionalAmount.isPresent) {
                          throw IllegalArgumentException("amount should not be null")
                        }
                        // The new amount is added to the gift card total already in the
                        // transaction; with 40000 already there and 20000 typed against a cart
                        // maximum of 50000, the total of 60000 shows the limit error, while a
                        // total of exactly 50000 is accepted.
                        val total = MoneyMath.sum(transaction.getGiftCardTotal(), optionalAmount.value)
                        if (total.amount > cartMaxCents) {
                          errorsBar.addError(
                              "", res.getString(
                              com.squareup.configure.item.R.string.gift_card_purchase_limit_exceeded_message))
                        } else {
                          addGiftCardToTransaction(optionalAmount.value, giftCard)
                        }
                      }
                }
                // Connecting is tied to detach, so the shared connection ends with the view.
                view.disposeOnDetach { customAmountAfterToleranceCheck.connect() }

                // The custom amount field appears only when the preset allows custom values.
                customContainer.visibility = View.VISIBLE
              }
            }
            // Results fade in over the platform's short animation time once the presets and
            // optional custom field are in place.
            Views.fadeIn(resultContainer, view.resources.getInteger(android.R.integer.config_shortAnimTime))
          }
    }

    // The progress bar follows the controller's busy flag, and repeated values are passed over by
    // the distinct operator.
    view.disposeOnDetach {
      controller.busy()
          .compose<Boolean>(distinctUntilChangedWithFirstValueToSkip(true))
          .subscribe { Views.setVisibleOrGone(progressBar, it) }
    }

    // Back behaves the same as the up button and cancels the screen.
    view.setBackHandler {
      controller.cancelAddValueScreen()
    }
  }

  private fun addGiftCardToTransaction(
    amount: Money,
    giftCard: GiftCard
  ) {
    // A card whose server id is already in the transaction gets the duplicate error and the screen
    // stays open; otherwise it is added and the activation flow is closed.
    if (transaction.hasGiftCardItemWithServerId(giftCard.server_id)) {
      errorsBar.addError("", res.getString(R.string.duplicate_gift_card_message))
    } else {
      controller.addGiftCardToTransaction(amount, giftCard, getActivityType(giftCard.state))
      controller.finishAddValueAndCloseActivationFlow()
    }
  }
}

private const val MAX_PRESET_STRING_LENGTH = 6

/**
 * A pending card is activated and an active card reloaded; any other state throws
 * IllegalStateException.
 */
internal fun getActivityType(state: GiftCard.State): ActivityType {
  return when (state) {
    GiftCard.State.PENDING -> ActivityType.ACTIVATION
    GiftCard.State.ACTIVE -> ActivityType.RELOAD
    else -> throw IllegalStateException("Unexpected gift card state!")
  }
}
