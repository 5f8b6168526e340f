package com.squareup.activity.refund

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.squareup.activity.ActivityListTest
import com.squareup.billhistory.Bills
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Bill
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.GetBillFamiliesResponse
import com.squareup.protos.client.bills.Refund
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.util.Res
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A refund puts in the open drawer what it gave back to the cash tender, not what the sale took. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefundCashDrawerShiftHelperTest {
  @Test fun recordsTheRefundedCashOnly() {
    val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)
    val sale = ActivityListTest.bill("bill-1", "Bagel", 300, "2026-12-15T10:00:00Z")
    val source = Bills.toBill(GetBillFamiliesResponse.BillFamily.Builder().bill(sale).related_bill(listOf(sale)).build(), res, false, false) { null }
    val dollar = Money(100L, CurrencyCode.USD)
    val at = ISO8601Date("2026-12-15T11:00:00Z")
    val refundBill = Bill.Builder()
      .bill_id_pair(IdPair.Builder().server_id("refund-1").client_id("request").build())
      .dates(Bill.Dates.Builder().created_at(at).completed_at(at).build())
      .refund(listOf(Refund.Builder()
        .refund_id_pair(IdPair.Builder().server_id("refund-1-0").build())
        .write_only_linked_bill_server_token("bill-1")
        .write_only_linked_tender_server_token("bill-1-tender")
        .amount_money(dollar).write_only_amount(dollar).state(Refund.State.SUCCESS)
        .build()))
      .cart(Cart.Builder().amount_details(Cart.AmountDetails.Builder()
        .return_(Cart.Amounts.Builder().total_money(dollar).build()).build()).build())
      .build()
    val added = mutableListOf<Pair<Money, CashDrawerShiftEvent.Type>>()
    val manager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CashDrawerShiftManager::class.java)) { _, method, args ->
      when (method.name) {
        "getCashManagementEnabledAndIsOpenShift" -> true
        "addTenderWithId" -> { added += (args[0] as Money) to (args[1] as CashDrawerShiftEvent.Type); null }
        else -> null
      }
    } as CashDrawerShiftManager

    RefundCashDrawerShiftHelper.addRefundTendersToManagedCashDrawer(Bills.toRefundBill(source, refundBill, res), manager)

    assertEquals(listOf(dollar to CashDrawerShiftEvent.Type.CASH_TENDER_REFUND), added)
  }
}
