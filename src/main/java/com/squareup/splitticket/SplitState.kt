/*
 * Declares the read side of one split ticket: its positions and ids, order, name, note and
 * template, and its item, discount and service charge lists. It also exposes money totals, checks
 * for which rows to show, per-index selection toggles and the customer holder. RealTicketSplitter
 * sorts states by viewIndex for display and saves them by descending ordinal.
 */
package com.squareup.splitticket

import com.squareup.checkout.CartItem
import com.squareup.checkout.CartServiceCharge
import com.squareup.checkout.Discount
import com.squareup.checkout.Surcharge
import com.squareup.payment.Order
import com.squareup.payment.crm.HoldsCustomer
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.Money
import io.reactivex.Observable

/**
 * State for a single split.
 */
interface SplitState {

  /**
   * Names an element by its index within the list that elementType selects.
   */
  data class SelectionInfo(val index: Int, val elementType: ElementType)

  enum class ElementType {
    ITEM,
    SERVICE_CHARGE,
    DISCOUNT
  }

  /** The index of the state's view page. */
  val viewIndex: Int

  /**
   * RealTicketSplitter builds the next foster order from the unsaved state with the lowest
   * ordinal, while only viewIndex is shifted when pages are inserted or removed.
   */
  val ordinal: Int

  val ticketId: String
  val readOnlyOrder: Order
  val name: String?
  val note: String?
  val predefinedTicket: Cart.FeatureDetails.OpenTicket.PredefinedTicket?
  val items: List<CartItem>
  val cartDiningOptionText: String?
  val cartAmountDiscounts: List<Discount>
  val cartServiceCharges: List<CartServiceCharge>
  val serviceCharges: List<Surcharge.CustomSurcharge>
  val subtotalAmount: Money
  val taxTypeId: Int
  val additionalTaxAmount: Money
  val automaticGratuityAmount: Money
  val negativePerItemDiscountsAmount: Money
  val compAmount: Money
  val totalAmount: Money
  val hasServiceCharges: Boolean

  /**
   * True if this ticket's order was saved to a ticket.
   *
   * False if this ticket stores an unsaved order.
   */
  val hasBeenSaved: Boolean

  /**
   * printOneTicket requires this to be true, and printAllTickets prints only the states for which
   * it holds.
   */
  fun hasItems(): Boolean

  fun shouldShowComps(): Boolean

  fun shouldShowTaxRow(): Boolean

  fun shouldShowAutoGratuityRow(): Boolean

  fun shouldShowPerItemDiscounts(includeComps: Boolean): Boolean

  fun autoGratuityIsTaxable(): Boolean

  fun hasCartAmountDiscounts(): Boolean

  fun hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem(): Boolean

  fun isItemSelected(index: Int): Boolean

  fun toggleItemSelection(index: Int): Boolean

  fun isDiscountSelected(index: Int): Boolean

  fun toggleDiscountSelection(index: Int): Boolean

  fun isServiceChargeSelected(index: Int): Boolean

  fun toggleServiceChargeSelection(index: Int): Boolean

  fun toggleElement(selectionInfo: SelectionInfo): Boolean

  /**
   * Summed over all states to give selectedEntriesCountAcrossAllTickets.
   */
  fun getSelectedEntriesCount(): Int

  fun onCustomerChanged(): Observable<Unit>

  val holdsCustomer: HoldsCustomer

  /** Sets name, note, and predefinedTicket details. */
  fun updateTicketDetails(
    name: String?,
    note: String?,
    predefinedTicket: Cart.FeatureDetails.OpenTicket.PredefinedTicket?
  )
}
