/*
 * Picks the title and optional subtitle text for the charge button and the ticket button. The
 * inputs are the charge state, the amount due, whether open tickets is on, cash drawer
 * availability, phone or tablet, and the transaction's tax display. formatChargeButtonCopy tests
 * cases in a fixed priority and hands each one to a private helper. Every amount string goes
 * through buildAmountText, either bare or inserted into a string resource. formatTicketButtonCopy
 * works on its own and uses only its arguments and the device type.
 */
package com.squareup.orderentry

import androidx.annotation.StringRes
import com.squareup.orderentry.ChargeAndTicketButtonsPresenter.ChargeState
import com.squareup.orderentry.ChargeAndTicketButtonsPresenter.ChargeState.CHARGE
import com.squareup.orderentry.ChargeAndTicketButtonsPresenter.ChargeState.CONFIRMING
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

class ChargeAndTicketButtonFormatter @Inject constructor(
  private val res: Res,
  private val device: Device,
  private val transaction: Transaction,
  private val moneyFormatter: Formatter<Money>
) {
  data class ChargeButtonCopy(@JvmField val title: String, @JvmField val subtitle: String? = null)
  data class TicketButtonCopy(@JvmField val title: String, @JvmField val subtitle: String? = null)

  fun formatChargeButtonCopy(
    newChargeState: ChargeState,
    amountDue: Money,
    isOpenTicketsEnabled: Boolean,
    hasAvailableCashDrawers: Boolean
  ): ChargeButtonCopy {
    /**
     * The first matching branch wins, so order matters: an empty transaction with cash drawers
     * shows drawer copy even while CONFIRMING, and CONFIRMING beats any amount-based copy.
     */
    return when {
      hasAvailableCashDrawers && transaction.isEmpty() -> {
        this.getCashDrawerCopy(newChargeState)
      }

      newChargeState == CONFIRMING -> {
        this.formatConfirmingWithoutCashDrawer()
      }

      // The `!!` throws if the Money has no amount; zero and negative amounts both take this
      // branch.
      amountDue.amount!! <= 0 -> {
        this.copyWithZeroAmount(newChargeState, isOpenTicketsEnabled)
      }

      isOpenTicketsEnabled -> {
        this.copyWithNonZeroAmountAndOpenTickets()
      }

      // This is reached only for a positive amount with open tickets off; tablets, or transactions
      // without the includes-taxes flag, fall through to the plain charge phrase.
      device.isPhone() && transaction.shouldShowIncludesTaxes() -> {
        this.formatPhoneIncludingTaxes(amountDue)
      }

      else -> {
        ChargeButtonCopy(buildAmountText(amountDue, R.string.charge_amount))
      }
    }
  }

  /**
   * The amount comes from the transaction, not the caller's argument. A tablet with open tickets
   * gets a title only. A phone in CHARGE with open tickets gets the open-tickets title plus a bare
   * amount subtitle. Every other case gets the charge_amount phrase.
   */
  private fun copyWithZeroAmount(newChargeState: ChargeState, isOpenTicketsEnabled: Boolean): ChargeButtonCopy {
    val amountDue = transaction.amountDue
    val copy = if (device.isTablet() && isOpenTicketsEnabled) {
      ChargeButtonCopy(res.getString(R.string.open_tickets_charge))
    }
    else if (!device.isTablet() && newChargeState == CHARGE && isOpenTicketsEnabled) {
      ChargeButtonCopy(res.getString(R.string.open_tickets_charge), buildAmountText(amountDue))
    }
    else {
      ChargeButtonCopy(buildAmountText(amountDue, R.string.charge_amount))
    }
    return copy
  }

  /**
   * Reached only when the amount is positive and open tickets is on. The amount is read from the
   * transaction. The subtitle carries the including-tax phrase only on a phone whose transaction
   * shows includes-taxes.
   */
  private fun copyWithNonZeroAmountAndOpenTickets(): ChargeButtonCopy {
    val amountDue = transaction.amountDue

    return if (device.isTablet()) {
      ChargeButtonCopy(res.getString(R.string.open_tickets_charge))
    }
    else if (transaction.shouldShowIncludesTaxes()) {
      ChargeButtonCopy(res.getString(R.string.open_tickets_charge), buildAmountText(amountDue, R.string.charge_amount_including_tax))
    }
    else {
      ChargeButtonCopy(res.getString(R.string.open_tickets_charge), buildAmountText(amountDue))
    }
  }

  /**
   * Only CONFIRMING gets the confirm wording; every other state gets the plain open-drawer
   * wording.
   */
  private fun getCashDrawerCopy(chargeState: ChargeState) = when (chargeState) {
    CONFIRMING -> ChargeButtonCopy(res.getString(R.string.cash_drawers_charge_button_open_confirm))
    else -> ChargeButtonCopy(res.getString(R.string.cash_drawers_charge_button_open))
  }

  private fun formatConfirmingWithoutCashDrawer(): ChargeButtonCopy =
    ChargeButtonCopy(buildAmountText(transaction.amountDue, R.string.charge_amount_confirm))

  private fun formatPhoneIncludingTaxes(amountDue: Money): ChargeButtonCopy = ChargeButtonCopy(buildAmountText(amountDue, R.string.charge_amount), res.getString(R.string.including_tax))

  /**
   * launchesTicketsScreen takes priority. After that, only phones with unlocked items get a
   * subtitle: 1 uses the singular string, and 3 puts count=3 into the plural phrase. Tablets never
   * show a count.
   */
  fun formatTicketButtonCopy(launchesTicketsScreen: Boolean, unlockedItemsCount: Int): TicketButtonCopy =
    when {

      launchesTicketsScreen -> TicketButtonCopy(res.getString(R.string.open_tickets_tickets))

      !device.isTablet() && unlockedItemsCount > 0 -> {
        if (unlockedItemsCount == 1) {
          TicketButtonCopy(res.getString(R.string.open_tickets_save), res.getString(R.string.open_tickets_new_items_one))
        }
        else {
          TicketButtonCopy(res.getString(R.string.open_tickets_save), res.phrase(R.string.open_tickets_new_items_multiple)
              .put("count", unlockedItemsCount)
              .format()
              .toString())
        }
      }

      else -> TicketButtonCopy(res.getString(R.string.open_tickets_save))
    }

  /**
   * With a resource id, the formatted money fills the phrase's "amount" key. With null, the
   * formatted money is returned alone.
   */
  private fun buildAmountText(amountDue: Money, @StringRes maybeStringRes: Int? = null) = maybeStringRes
      ?.let {
        res.phrase(it)
            .put("amount", moneyFormatter.format(amountDue))
            .format()
            .toString()
      } ?: moneyFormatter.format(amountDue)
      .toString()
}
