package com.squareup.checkoutflow.payother

import android.os.Parcelable
import com.squareup.container.PosLayering
import com.squareup.protos.client.bills.OtherTender.OtherTenderType
import com.squareup.protos.common.Money
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import kotlinx.parcelize.Parcelize

/** Records a payment with a tender that isn't a card: cash-like, check, gift card on file... */
interface PayOtherWorkflow : Workflow<PayOtherInput, PayOtherOutput, Map<PosLayering, Screen<*, *>>>

/** Builds the view of [PayOtherScreen]. */
interface PayOtherViewBuilder : PosViewBuilder

/** The tender of [type], shown as [title], paying [amount]. */
@Parcelize
data class PayOtherInput(
  val amount: Money,
  val title: String,
  val type: OtherTenderType
) : Parcelable

sealed class PayOtherOutput {
  /** The seller went back without recording the payment. */
  object Back : PayOtherOutput()

  /** The seller recorded the payment, with an optional [note]. */
  data class Charge(val note: String?) : PayOtherOutput()
}
