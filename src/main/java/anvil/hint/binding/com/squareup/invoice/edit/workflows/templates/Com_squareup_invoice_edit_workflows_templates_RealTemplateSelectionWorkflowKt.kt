/*
 * Pairs the class RealTemplateSelectionWorkflow with the ActivityScope class as two public
 * top-level KClass values, with no logic.
 */
package anvil.hint.binding.com.squareup.invoice.edit.workflows.templates

import com.squareup.dagger.ActivityScope
import com.squareup.invoice.edit.workflows.templates.RealTemplateSelectionWorkflow
import kotlin.reflect.KClass

public val com_squareup_invoice_edit_workflows_templates_RealTemplateSelectionWorkflow_reference: KClass<RealTemplateSelectionWorkflow> = RealTemplateSelectionWorkflow::class

/**
 * Shares its name prefix with the reference value above, which links this scope to that class.
 */
public val com_squareup_invoice_edit_workflows_templates_RealTemplateSelectionWorkflow_scope: KClass<ActivityScope> = ActivityScope::class
