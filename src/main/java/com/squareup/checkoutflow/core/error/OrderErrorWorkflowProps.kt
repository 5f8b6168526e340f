package com.squareup.checkoutflow.core.error

import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection
import com.squareup.CountryCode
import com.squareup.protos.common.Money
import com.squareup.ui.model.resources.TextModel
import java.util.Locale

/**
 * What the buyer is told when an order payment fails: [title] and [message] in the buyer's
 * language, over the action bar of the amount due ([amountDue] with its tip and automatic
 * gratuity), and the [action] the buyer may take.
 */
data class OrderErrorWorkflowProps(
  val amountDue: Money,
  val tipSelection: TipSelection,
  val autoGratuity: AutoGratuity,
  val countryCode: CountryCode,
  val title: TextModel<String>,
  val message: TextModel<String>,
  val buyerLocale: Locale,
  val action: ErrorAction
)

/** The button an error screen offers besides leaving it. */
sealed class ErrorAction {
  object NoAction : ErrorAction()

  /** A button labelled [label], such as a retry. */
  data class HasErrorAction(val label: TextModel<String>) : ErrorAction()
}

sealed class OrderErrorWorkflowOutput {
  /** The buyer took the screen's [ErrorAction.HasErrorAction]. */
  object ErrorActionSelected : OrderErrorWorkflowOutput()

  /** The buyer left the error screen. */
  object Canceled : OrderErrorWorkflowOutput()
}
