/*
 * Pairs RealCustomFieldWorkflow with ActivityScope through two top-level KClass values and holds
 * no logic.
 */
package anvil.hint.binding.com.squareup.invoices.workflow.edit.customfield

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.workflow.edit.customfield.RealCustomFieldWorkflow
import kotlin.reflect.KClass

public val com_squareup_invoices_workflow_edit_customfield_RealCustomFieldWorkflow_reference: KClass<RealCustomFieldWorkflow> =
    RealCustomFieldWorkflow::class

/**
 * A class literal, not an instance, so reading it creates nothing and runs no constructor.
 */
public val com_squareup_invoices_workflow_edit_customfield_RealCustomFieldWorkflow_scope: KClass<ActivityScope> =
    ActivityScope::class
