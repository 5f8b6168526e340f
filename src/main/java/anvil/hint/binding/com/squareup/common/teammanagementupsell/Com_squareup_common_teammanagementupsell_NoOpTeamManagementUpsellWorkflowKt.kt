/*
 * Publishes NoOpTeamManagementUpsellWorkflow and its scope as top-level class references, which
 * Anvil reads from this hint package to merge the workflow's binding.
 */
package anvil.hint.binding.com.squareup.common.teammanagementupsell

import com.squareup.common.teammanagementupsell.NoOpTeamManagementUpsellWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_common_teammanagementupsell_NoOpTeamManagementUpsellWorkflow_reference:
  KClass<NoOpTeamManagementUpsellWorkflow> = NoOpTeamManagementUpsellWorkflow::class

val com_squareup_common_teammanagementupsell_NoOpTeamManagementUpsellWorkflow_scope:
  KClass<ActivityScope> = ActivityScope::class
