/*
 * Lets Anvil merge RealEditAcceptedTendersWorkflow's binding into ActivityScope, using two
 * top-level values that share one name prefix.
 */
package anvil.hint.binding.com.squareup.invoice.edit.workflows.editacceptedtenders

import com.squareup.dagger.ActivityScope
import com.squareup.invoice.edit.workflows.editacceptedtenders.RealEditAcceptedTendersWorkflow
import kotlin.reflect.KClass

/**
 * The shared prefix ties this class reference to its scope value; the _reference suffix marks the
 * contributing class.
 */
public val com_squareup_invoice_edit_workflows_editacceptedtenders_RealEditAcceptedTendersWorkflow_reference:
    KClass<RealEditAcceptedTendersWorkflow> = RealEditAcceptedTendersWorkflow::class

/**
 * Declares ActivityScope as the component scope where the workflow's binding is added.
 */
public val com_squareup_invoice_edit_workflows_editacceptedtenders_RealEditAcceptedTendersWorkflow_scope:
    KClass<ActivityScope> = ActivityScope::class
