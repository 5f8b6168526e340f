/*
 * Backs the keypad entry screen for invoices. A setup call records one working item or discount,
 * plus the keypad info to show. Closing without commit emits CloseKeypad. Closing with commit
 * writes the keypad result into the recorded target and emits the finished item or discount.
 * Results leave only through the events relay. Each setup call and each commit clears earlier
 * state first, so only one target is held at a time.
 */
package com.squareup.invoices.keypad

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.checkout.CartItem
import com.squareup.checkout.Discount
import com.squareup.configure.item.WorkingDiscount
import com.squareup.configure.item.WorkingItem
import com.squareup.configure.item.WorkingItemUtils
import com.squareup.orderentry.KeypadEntryScreen
import com.squareup.orderentry.KeypadEntryScreen.KeypadInfo
import com.squareup.protos.common.CurrencyCode
import com.squareup.settings.server.Features
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Scope

@InvoiceKeypadRunner.SharedScope
class InvoiceKeypadRunner
@Inject constructor(
  private val currencyCode: CurrencyCode,
  private val features: Features
) : KeypadEntryScreen.Runner {
  sealed class Event {
    object CloseKeypad : Event()
    data class ItemPriceEntered(val item: CartItem) : Event()
    data class DiscountAmountEntered(val discount: Discount) : Event()
  }

  private val events = PublishRelay.create<Event>()
  fun events(): Observable<Event> = events

  private var workingItem: WorkingItem? = null
  private var workingDiscount: WorkingDiscount? = null
  private var keypadInfo: KeypadInfo? = null

  // Throws until a setup call has supplied keypad info; setupToEditItem alone leaves it null.
  override fun keypadInfo(): KeypadInfo = keypadInfo!!

  override fun isKeypadEntryScreenPersistent() = true

  override fun closeKeypadEntryCard(commit: Boolean) {
    if (!commit) {
      events.accept(Event.CloseKeypad)
    } else {
      updateWithKeypadResult()
    }
  }

  fun setupToEditItemVariablePrice(workingItem: WorkingItem, buttonText: String) {
    clear()
    // Selects the first variation and zeroes its amount, so the keypad total starts from zero for
    // that variation.
    workingItem.selectVariation(0)
    workingItem.setZeroCurrentAmount(currencyCode)
    this.workingItem = workingItem
    keypadInfo = KeypadInfo(
        workingItem.total(), workingItem.name, buttonText, WorkingItemUtils.getUnitAbbreviation(workingItem)
    )
  }

  fun setupToEditItem(workingItem: WorkingItem) {
    clear()
    this.workingItem = workingItem
  }

  fun setupToEditDiscount(
    workingDiscount: WorkingDiscount,
    keypadInfo: KeypadInfo
  ) {
    clear()
    this.workingDiscount = workingDiscount
    this.keypadInfo = keypadInfo
  }

  private fun updateWithKeypadResult() {
    val keypadInfo = this.keypadInfo!!
    val workingItem = this.workingItem
    val workingDiscount = this.workingDiscount
    // With no item set, the target must be a discount, and the keypad type picks whether a money
    // amount or a percentage string is written.
    if (workingItem == null) {
      when (keypadInfo.type) {
        KeypadInfo.Type.MONEY -> workingDiscount!!.amountMoney = keypadInfo.money
        KeypadInfo.Type.PERCENTAGE -> workingDiscount!!.percentageString = keypadInfo
            .percentage.toString()
        else -> error("Unexpected Keypad Type: ${keypadInfo.type}")
      }
      // Passes whether DISCOUNT_APPLY_MULTIPLE_COUPONS is enabled into finish.
      val discount = workingDiscount!!.finish(discountApplicationIdEnabled())
      events.accept(Event.DiscountAmountEntered(discount))
    } else {
      workingItem.currentVariablePrice = keypadInfo.money
      val item = workingItem.finish()
      events.accept(Event.ItemPriceEntered(item))
    }
    // State is dropped after emitting, so a second commit without a new setup call throws on
    // keypadInfo.
    clear()
  }

  private fun discountApplicationIdEnabled(): Boolean =
    features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS)

  private fun clear() {
    workingItem = null
    workingDiscount = null
    keypadInfo = null
  }

  @Scope
  annotation class SharedScope
}
