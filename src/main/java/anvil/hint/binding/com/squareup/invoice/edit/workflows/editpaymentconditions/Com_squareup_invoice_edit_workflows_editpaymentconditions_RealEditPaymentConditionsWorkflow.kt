/*
 * Holds a reference to RealEditPaymentConditionsWorkflow and to ActivityScope, so Anvil can
 * connect that workflow's binding to the activity scope.
 */
package anvil.hint.binding.com.squareup.invoice.edit.workflows.editpaymentconditions

import com.squareup.dagger.ActivityScope
import com.squareup.invoice.edit.workflows.editpaymentconditions.RealEditPaymentConditionsWorkflow
import kotlin.reflect.KClass

/**
 * Declared internal, unlike its _scope partner, so only code in this module can name it directly.
 */
internal val com_squareup_invoice_edit_workflows_editpaymentconditions_RealEditPaymentConditionsWorkflow_reference:
    KClass<RealEditPaymentConditionsWorkflow> = RealEditPaymentConditionsWorkflow::class

/**
 * Stays public, and gives ActivityScope as the target scope for the binding named above.
 */
public val com_squareup_invoice_edit_workflows_editpaymentconditions_RealEditPaymentConditionsWorkflow_scope:
    KClass<ActivityScope> = ActivityScope::class
