/*
 * Builds a two-tender sale, turns it into the app's bill history, and derives refund bills against
 * one tender to exercise the cash-drawer helper. A proxy stands in for the drawer manager: it
 * reports cash management on with an open shift and records every tender added. A 100-cent refund
 * of the cash tender must add exactly 100 cents as a cash refund event, even though that tender
 * took 300. The drawer opens for that cash refund but not for a 200-cent refund to the card
 * tender.
 */
package com.squareup.activity.refund

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.squareup.activity.ActivityListTest
import com.squareup.billhistory.Bills
import com.squareup.billhistory.model.BillHistory
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Bill
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.GetBillFamiliesResponse
import com.squareup.protos.client.bills.Refund
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.util.Res
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A refund puts in the open drawer what it gave back to the cash tender, not what the sale took,
 * and opens the drawer only when it gives cash back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefundCashDrawerShiftHelperTest {
  /**
   * Resources from the Robolectric application, passed to both bill conversions.
   */
  private val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)

  // $3.00 in cash and $2.00 by card.
  private val sale = ActivityListTest.bill("bill-1", "Bagel", 300, "2026-12-15T10:00:00Z").let { bill ->
    val card = bill.tender.single().newBuilder()
      .tender_id_pair(IdPair.Builder().server_id("bill-1-card").build())
      .type(Tender.Type.CARD)
      .amounts(Tender.Amounts.Builder().total_money(usd(200)).build())
      .method(Tender.Method.Builder().card_tender(CardTender.Builder()
        .card(CardTender.Card.Builder().brand(CardTender.Card.Brand.VISA).pan_suffix("1111").build())
        .build()).build())
      .build()
    // The card tender is appended after the copied original, which keeps its own tender token;
    // that is the token refundBill later names for the cash refund.
    bill.newBuilder().tender(bill.tender + card).build()
  }
  /**
   * The sale becomes the source bill history and is listed as its own related bill; the trailing
   * lambda always answers null.
   */
  private val source = Bills.toBill(GetBillFamiliesResponse.BillFamily.Builder().bill(sale).related_bill(listOf(sale)).build(), res, false, false) { null }

  @Test fun recordsTheRefundedCashOnly() {
    val added = mutableListOf<Pair<Money, CashDrawerShiftEvent.Type>>()
    // The shift check answers true so the drawer counts as managed and open; each added tender is
    // recorded with its event type, and every other call returns null.
    val manager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CashDrawerShiftManager::class.java)) { _, method, args ->
      when (method.name) {
        "getCashManagementEnabledAndIsOpenShift" -> true
        "addTenderWithId" -> { added += (args[0] as Money) to (args[1] as CashDrawerShiftEvent.Type); null }
        else -> null
      }
    } as CashDrawerShiftManager
    // A 100-cent refund to the cash tender of the 300-cent cash payment.
    val cashRefund = refundBill("bill-1-tender", 100)

    RefundCashDrawerShiftHelper.addRefundTendersToManagedCashDrawer(cashRefund, manager)

    // Exactly one event, for the 100 cents given back rather than the 300 the cash tender took.
    assertEquals(listOf(usd(100) to CashDrawerShiftEvent.Type.CASH_TENDER_REFUND), added)
    assertTrue(RefundCashDrawerShiftHelper.shouldOpenDrawerForRefund(cashRefund, null))
    // A refund to the card tender gives no cash back, so the drawer stays shut.
    assertFalse(RefundCashDrawerShiftHelper.shouldOpenDrawerForRefund(refundBill("bill-1-card", 200), null))
  }

  private fun usd(cents: Long) = Money(cents, CurrencyCode.USD)

  /** The refund of [cents] to the sale's tender [tender], as the app keeps it after the server's answer. */
  private fun refundBill(tender: String, cents: Long): BillHistory {
    // A completion time after the sale, used for both the created and completed dates.
    val at = ISO8601Date("2026-12-15T11:00:00Z")
    // One successful refund linked to the sale bill and the named tender; the same amount is set
    // as the amount, the write-only amount and the cart's return total.
    val bill = Bill.Builder()
      .bill_id_pair(IdPair.Builder().server_id("refund-$tender").client_id("request-$tender").build())
      .dates(Bill.Dates.Builder().created_at(at).completed_at(at).build())
      .refund(listOf(Refund.Builder()
        .refund_id_pair(IdPair.Builder().server_id("refund-$tender-0").build())
        .write_only_linked_bill_server_token("bill-1")
        .write_only_linked_tender_server_token(tender)
        .amount_money(usd(cents)).write_only_amount(usd(cents)).state(Refund.State.SUCCESS)
        .build()))
      .cart(Cart.Builder().amount_details(Cart.AmountDetails.Builder()
        .return_(Cart.Amounts.Builder().total_money(usd(cents)).build()).build()).build())
      .build()
    // The conversion takes the sale as the source, which ties the refund to the sale's tenders.
    return Bills.toRefundBill(source, bill, res)
  }
}
