/*
 * Navigation key that, once registered beneath the given CrmScope, starts the card-on-file flow
 * for invoice editing.
 */
package com.squareup.ui.invoice

import com.squareup.container.BootstrapTreeKey
import com.squareup.dagger.Components
import com.squareup.ui.crm.flow.CrmScope
import mortar.MortarScope

/**
 * Starts the add card on file flow inside the given [CrmScope].
 */
class AddCardOnFileForEditInvoiceBootstrapScreen(
    private val crmScope: CrmScope
) : BootstrapTreeKey() {

  override fun getParentKey(): CrmScope = crmScope

  override fun doRegister(scope: MortarScope) {
    // Looks the component up on the scope being registered, whose parent is the CrmScope returned
    // above.
    Components.component(scope, CrmScope.AddCardOnFileForEditInvoiceComponent::class.java)
        .addCardOnFileForEditInvoiceRunner.startAddCardOnFileFlow()
  }
}
