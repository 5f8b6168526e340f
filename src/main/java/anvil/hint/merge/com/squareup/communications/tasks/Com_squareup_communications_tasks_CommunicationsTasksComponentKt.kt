/*
 * Pairs CommunicationsTasksComponent with LoggedInScope as two top-level class constants, so both
 * classes are named by literals with exact KClass types.
 */
package anvil.hint.merge.com.squareup.communications.tasks

import com.squareup.communications.tasks.CommunicationsTasksComponent
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_communications_tasks_CommunicationsTasksComponent_reference: KClass<CommunicationsTasksComponent> =
  CommunicationsTasksComponent::class

val com_squareup_communications_tasks_CommunicationsTasksComponent_scope: KClass<LoggedInScope> =
  LoggedInScope::class
