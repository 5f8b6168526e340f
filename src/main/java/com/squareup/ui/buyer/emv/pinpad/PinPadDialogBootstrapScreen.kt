/*
 * A back-stacked bootstrap key nested under an EmvScope; when its Mortar scope registers, it
 * passes the stored PinPadProps to the PinPadWorkflowRunner found in that scope.
 */
package com.squareup.ui.buyer.emv.pinpad

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.pinpad.dialog.PinPadProps
import com.squareup.pinpad.dialog.PinPadWorkflowRunner
import com.squareup.ui.buyer.emv.EmvScope
import mortar.MortarScope

/**
 * Starts the PIN pad workflow when this key is registered.
 */
class PinPadDialogBootstrapScreen(
  private val parentKey: EmvScope,
  private val pinPadProps: PinPadProps
) : BackStackedBootstrapTreeKey() {
  /**
   * Returning the EmvScope places this key's scope beneath the EMV scope in the tree.
   */
  override fun getParentKey(): Any = parentKey

  override fun doRegister(scope: MortarScope) {
    PinPadWorkflowRunner.get(scope).startWorkflow(pinPadProps)
  }
}
