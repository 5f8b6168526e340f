/*
 * Applies the outputs of the service charge editing workflows to the working order held by
 * WorkingOrderEditor. A saved edit replaces the order, a removal drops the surcharge by its id,
 * and a created variable charge adds a custom surcharge to the cart; the other outputs leave the
 * order untouched.
 */
package com.squareup.invoices.workflow.edit.servicecharge

import com.squareup.checkout.v2.cart.servicecharge.EditServiceChargeOutput
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeOutput
import com.squareup.checkout.v2.data.common.model.requireValue
import com.squareup.invoices.order.WorkingOrderEditor
import javax.inject.Inject

@WorkingOrderEditor.SharedScope
class EditServiceChargeOutputHandler @Inject constructor(
  private val workingOrderEditor: WorkingOrderEditor
) {

  /**
   * A Saved output whose order is null changes nothing, so the working order is only replaced when
   * the editor hands one back.
   */
  fun handle(output: EditServiceChargeOutput) {
    when (output) {
      is EditServiceChargeOutput.Saved -> output.order?.let { workingOrderEditor.update(it) }
      is EditServiceChargeOutput.Removed ->
        workingOrderEditor.removeSurchargeFromCart(output.serviceCharge.id.requireValue())
      is EditServiceChargeOutput.Closed -> Unit // no-op
    }
  }

  fun handle(output: VariableServiceChargeOutput) {
    when (output) {
      is VariableServiceChargeOutput.Saved -> Unit // no-op
      is VariableServiceChargeOutput.Canceled -> Unit // no-op
      is VariableServiceChargeOutput.Created -> {
        workingOrderEditor.addSurchargeToCart(output.customSurcharge)
      }
    }
  }
}
