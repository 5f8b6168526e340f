/*
 * Pairs the nested Component type of MessageUnitBulkResolutionTask with LoggedInScope through two
 * top-level class constants.
 */
package anvil.hint.merge.com.squareup.communications.tasks

import com.squareup.communications.tasks.MessageUnitBulkResolutionTask
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * The generic argument spans three lines but names one nested class.
 */
val com_squareup_communications_tasks_MessageUnitBulkResolutionTask_Component_reference: KClass<
  MessageUnitBulkResolutionTask.Component
  > = MessageUnitBulkResolutionTask.Component::class

val com_squareup_communications_tasks_MessageUnitBulkResolutionTask_Component_scope: KClass<LoggedInScope> =
  LoggedInScope::class
