/*
 * Connects RealEditPaymentMethodsOnFileWorkflow to ActivityScope through a pair of class
 * references that Anvil matches by their shared name prefix.
 */
package anvil.hint.binding.com.squareup.invoice.edit.workflows.editpaymentmethodsonfile

import com.squareup.dagger.ActivityScope
import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.RealEditPaymentMethodsOnFileWorkflow
import kotlin.reflect.KClass

/**
 * This is the class reference half of the pair, recognised by its _reference suffix.
 */
public val com_squareup_invoice_edit_workflows_editpaymentmethodsonfile_RealEditPaymentMethodsOnFileWorkflow_reference:
    KClass<RealEditPaymentMethodsOnFileWorkflow> =
        RealEditPaymentMethodsOnFileWorkflow::class

/**
 * This is the scope half of the pair, which places the binding in the activity-level graph.
 */
public val com_squareup_invoice_edit_workflows_editpaymentmethodsonfile_RealEditPaymentMethodsOnFileWorkflow_scope:
    KClass<ActivityScope> = ActivityScope::class
