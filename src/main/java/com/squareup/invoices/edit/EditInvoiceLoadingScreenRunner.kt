/*
 * Forces a reload of the invoice templates cache when the loading screen's scope is entered. It
 * then navigates to the next screen stored in that loading screen. If the load fails, it also
 * shows a warning dialog over the next screen, with a title from resources and the failure message
 * as its body. The subscription is tied to the scope, so leaving before the load ends stops any
 * later navigation.
 */
package com.squareup.invoices.edit

import com.squareup.dagger.SingleIn
import com.squareup.invoices.applet.R
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.invoicesappletapi.LoadInvoiceTemplatesResult
import com.squareup.mortar.disposeOnExit
import com.squareup.register.widgets.WarningDialogScreen
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import com.squareup.widgets.warning.WarningStrings
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Load the applet's InvoiceTemplates cache before allowing access to edit new invoice screens
 */
@SingleIn(EditInvoiceLoadingScreen::class)
class EditInvoiceLoadingScreenRunner @Inject constructor(
  private val invoiceUnitCache: InvoiceUnitCache,
  private val flow: Flow,
  private val res: Res
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    // The scope must belong to an EditInvoiceLoadingScreen key, because the next screen is read
    // from it.
    val editInvoiceLoadingScreen = RegisterTreeKey.get<EditInvoiceLoadingScreen>(scope)

    invoiceUnitCache.forceLoadInvoiceTemplates()
        .subscribe { loadResult ->
          flow.set(editInvoiceLoadingScreen.nextScreen)
          if (loadResult is LoadInvoiceTemplatesResult.Failed) {
            // The warning is set after the next screen so that it appears on top of it.
            flow.set(WarningDialogScreen(
                WarningStrings(
                    res.getString(R.string.invoice_update_settings_failure_title),
                    loadResult.failureMessage.body)))
          }
        }
        .disposeOnExit(scope)
  }

  /**
   * Nothing is released here because disposeOnExit already disposes the load subscription.
   */
  override fun onExitScope() {
  }
}
