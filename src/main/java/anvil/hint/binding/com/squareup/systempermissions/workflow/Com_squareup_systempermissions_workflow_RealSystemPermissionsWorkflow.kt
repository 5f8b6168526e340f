/*
 * Pairs RealSystemPermissionsWorkflow with ActivityScope through two top-level KClass values. It
 * shares this package with the view builder pair, and distinct property names keep the two pairs
 * apart.
 */
package anvil.hint.binding.com.squareup.systempermissions.workflow

import com.squareup.dagger.ActivityScope
import com.squareup.systempermissions.workflow.RealSystemPermissionsWorkflow
import kotlin.reflect.KClass

/**
 * Class literal for the workflow. Renaming this property without its _scope partner would split
 * the pair.
 */
public val com_squareup_systempermissions_workflow_RealSystemPermissionsWorkflow_reference: KClass<RealSystemPermissionsWorkflow> =  com.squareup.systempermissions.workflow.RealSystemPermissionsWorkflow::class

/**
 * Scope literal matched to the reference above.
 */
public val com_squareup_systempermissions_workflow_RealSystemPermissionsWorkflow_scope: KClass<ActivityScope> =  ActivityScope::class
