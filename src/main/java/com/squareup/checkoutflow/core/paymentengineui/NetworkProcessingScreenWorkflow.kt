package com.squareup.checkoutflow.core.paymentengineui

import com.squareup.CountryCode
import com.squareup.checkoutflow.core.networkprocessing.NetworkProcessingState
import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection
import com.squareup.protos.common.Money
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.Workflow
import java.util.Locale

/** The buyer's screen while a payment request is on its way: a spinner, then a check. */
interface NetworkProcessingScreenWorkflow :
  Workflow<NetworkProcessingScreenProps, Unit, CheckoutflowLayering>

data class NetworkProcessingScreenProps(
  val networkProcessingScreenData: NetworkProcessingScreenData,
  val networkProcessingData: NetworkProcessingState
)

/**
 * What the screen shows: the amount in the action bar, in the buyer's language, and the glyph's
 * texts while processing and once complete.
 */
data class NetworkProcessingScreenData(
  val buyerLocale: Locale,
  val tenderedAmount: Money,
  val tipSelection: TipSelection,
  val autoGratuity: AutoGratuity,
  val countryCode: CountryCode,
  val processingText: GlyphText,
  val completeText: GlyphText
) {
  /** The glyph's [title] and optional [message]. */
  data class GlyphText(
    val title: TextModel<CharSequence>,
    val message: TextModel<CharSequence>?
  )
}
