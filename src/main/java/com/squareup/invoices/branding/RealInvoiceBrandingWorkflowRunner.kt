/*
 * Runs the invoice branding workflow inside the POS container and reports its completion to the
 * setup guide. Once the Mortar scope is entered, each new set of screens is pushed onto the
 * container stack. Each workflow result is handed to the setup guide integration together with a
 * callback that navigates back past the workflow. Both subscriptions are disposed when the scope
 * exits.
 */
package com.squareup.invoices.branding

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.WorkflowV2Runner
import com.squareup.dagger.ActivityScope
import com.squareup.mortar.disposeOnExit
import com.squareup.protos.checklist.common.ActionItemName
import com.squareup.setupguide.SetupGuideIntegrationRunner
import com.squareup.ui.main.MainActivityScope
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import kotlin.Unit
import mortar.MortarScope

@ContributesBinding(ActivityScope::class, boundType = InvoiceBrandingWorkflowRunner::class)
class RealInvoiceBrandingWorkflowRunner @Inject constructor(
  override val workflow1: InvoiceBrandingWorkflow,
  private val container: PosContainer,
  private val setupGuideIntegrationRunner: SetupGuideIntegrationRunner,
  viewFactory: InvoiceBrandingViewBuilder
) : WorkflowV2Runner<Unit>(
    InvoiceBrandingWorkflowRunner.NAME,
    container.nextHistory(),
    viewFactory
),
    InvoiceBrandingWorkflowRunner {
  override fun startWorkflow() {
    ensureWorkflow()
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens().subscribe { container.pushStack(it) }.disposeOnExit(newScope)

    onResult()
        .flatMapCompletable {
          setupGuideIntegrationRunner.handleCompletion(
              ActionItemName.CUSTOMIZE_INVOICE_RECEIPTS, MainActivityScope.INSTANCE
          ) {
            // This leaves the workflow by going back past every screen registered under the
            // runner's name.
            container.goBackPastWorkflow(InvoiceBrandingWorkflowRunner.NAME)
          }
        }
        .subscribe()
        .disposeOnExit(newScope)
  }
}
