/*
 * Tells Anvil that RealExitInvoiceConfirmationWorkflow contributes a binding to ActivityScope,
 * using two top-level class references that share one prefix.
 */
package anvil.hint.binding.com.squareup.invoice.edit.workflows.exitconfirmation

import com.squareup.dagger.ActivityScope
import com.squareup.invoice.edit.workflows.exitconfirmation.RealExitInvoiceConfirmationWorkflow
import kotlin.reflect.KClass

/**
 * Points to the exit confirmation workflow class that provides the binding.
 */
public val com_squareup_invoice_edit_workflows_exitconfirmation_RealExitInvoiceConfirmationWorkflow_reference:
    KClass<RealExitInvoiceConfirmationWorkflow> = RealExitInvoiceConfirmationWorkflow::class

/**
 * ActivityScope here decides which merged component receives that binding.
 */
public val com_squareup_invoice_edit_workflows_exitconfirmation_RealExitInvoiceConfirmationWorkflow_scope:
    KClass<ActivityScope> = ActivityScope::class
