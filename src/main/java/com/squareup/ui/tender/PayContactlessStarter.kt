package com.squareup.ui.tender

import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.ui.main.SmartPaymentFlowStarter
import com.squareup.x2.MaybeX2SellerScreenRunner
import javax.inject.Inject

/**
 * Starts a contactless payment of what the sale owes: on the buyer's display when one takes it,
 * else in the buyer flow of this device, with no tender in edit left over from an earlier attempt.
 */
class PayContactlessStarter @Inject constructor(
  private val transaction: Transaction,
  private val x2ScreenRunner: MaybeX2SellerScreenRunner,
  private val smartPaymentFlowStarter: SmartPaymentFlowStarter,
  private val tenderStarter: TenderStarter,
  private val tenderInEdit: TenderInEdit
) {
  fun startPayContactless() {
    if (tenderInEdit.isEditingTender) tenderInEdit.reset()
    val tip: Money? = if (transaction.hasTip()) transaction.getTip() else null
    if (x2ScreenRunner.payContactlessPreAuth(transaction.amountDue, tip)) return
    smartPaymentFlowStarter.navigateForSmartPaymentResult(
      smartPaymentFlowStarter.preAuthContactlessSingleTenderInBuyerFlowResult
    )
  }
}
