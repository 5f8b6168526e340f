package com.squareup.ui.buyer.emoney

import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.emoney.EmoneyBrandUtil
import com.squareup.payment.BillPayment
import com.squareup.payment.TenderInEdit
import com.squareup.payment.tender.TenderFactory
import com.squareup.protos.common.Money
import okio.ByteString
import javax.inject.Inject

/**
 * Adds an e-money tender to [billPayment]: while the card is read the tender is the one in edit,
 * and once the reader took the money it is staged on the bill with the reader's transaction data.
 */
class BillEmoneyAddTenderProcessor(
  private val tenderFactory: TenderFactory,
  private val tenderInEdit: TenderInEdit,
  private val billPayment: BillPayment
) {
  /** Puts an e-money tender of [amount] with [brand]'s card in edit, unless a tender is in edit. */
  fun startTender(
    amount: Money,
    brand: EmoneyBrand
  ) {
    if (tenderInEdit.isEditingTender) return
    val tender = tenderFactory.createEmoney()
      .setBrand(EmoneyBrandUtil.getFelicaBrand(brand))
      .setBrandDisplay(EmoneyBrandUtil.getDisplayNameForBrand(brand))
    tender.setAmount(amount)
    tenderInEdit.editTender(tender)
  }

  /** Stages the e-money tender of [amount] on the bill, the reader having charged the card. */
  fun addTender(
    encodedTransaction: ByteString,
    amount: Money,
    brand: EmoneyBrand
  ) {
    startTender(amount, brand)
    billPayment.promoteEmoneyTender(
      encodedTransaction,
      amount,
      EmoneyBrandUtil.getFelicaBrand(brand),
      EmoneyBrandUtil.getDisplayNameForBrand(brand)
    )
  }

  class Factory @Inject constructor(
    private val tenderFactory: TenderFactory,
    private val tenderInEdit: TenderInEdit
  ) {
    fun create(billPayment: BillPayment): BillEmoneyAddTenderProcessor =
      BillEmoneyAddTenderProcessor(tenderFactory, tenderInEdit, billPayment)
  }
}
