/*
 * A back-stack key that sits under EditCustomerScope and, when registered in its Mortar scope,
 * starts the edit-customer workflow runner with the props it was built with.
 */
package com.squareup.ui.crm.edit

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.ui.buyer.PaymentExempt
import mortar.MortarScope

@CardOverSheetScreen
class EditCustomerBootstrapScreen(
  private val props: EditCustomerLegacyProps
) : BackStackedBootstrapTreeKey(), PaymentExempt {

  override fun getParentKey(): EditCustomerScope = EditCustomerScope

  override fun doRegister(scope: MortarScope) {
    EditCustomerWorkflowRunner.get(scope).start(props)
  }
}
