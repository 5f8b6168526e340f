package com.squareup.invoice.edit.workflows.editpaymentmethodsonfile

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * A [Workflow] that drives the UI listing the saved payment methods, which include bank
 * accounts and cards.
 *
 * The input to this workflow is [EditPaymentMethodsOnFileProps]; it emits
 * [EditPaymentMethodsOnFileOutput].
 */
interface EditPaymentMethodsOnFileWorkflow :
  Workflow<EditPaymentMethodsOnFileProps, EditPaymentMethodsOnFileOutput, Map<PosLayering, Screen<*, *>>> {

  /**
   * Fixed props with no cards, no bank on file, no transfer details and nothing selected, for use
   * where props are required but carry no data.
   */
  companion object {
    val IGNORED_PROPS =
      EditPaymentMethodsOnFileProps(
        cardOnFileInstruments = listOf(),
        bankOnFileInstrumentToken = null,
        bankTransferDetails = null,
        instrumentToken = null
      )
  }
}
