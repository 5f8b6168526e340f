/*
 * Pairs AppletNavigationBarRootWorkflowModule with ActivityScope through two top-level KClass
 * values, which Anvil matches by their shared name prefix when merging components.
 */
package anvil.hint.merge.com.squareup.rootworkflow

import com.squareup.dagger.ActivityScope
import com.squareup.rootworkflow.AppletNavigationBarRootWorkflowModule
import kotlin.reflect.KClass

public val com_squareup_rootworkflow_AppletNavigationBarRootWorkflowModule_reference:
  KClass<AppletNavigationBarRootWorkflowModule> = AppletNavigationBarRootWorkflowModule::class

public val com_squareup_rootworkflow_AppletNavigationBarRootWorkflowModule_scope:
  KClass<com.squareup.dagger.ActivityScope> = com.squareup.dagger.ActivityScope::class
