/*
 * Pairs MessageUnitServiceReleaseModule with LoggedInScope through two top-level class constants,
 * alongside the MessageUnitServiceModule pair in this package.
 */
package anvil.hint.merge.com.squareup.communications

import com.squareup.communications.MessageUnitServiceReleaseModule
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_communications_MessageUnitServiceReleaseModule_reference: KClass<MessageUnitServiceReleaseModule> =
  MessageUnitServiceReleaseModule::class

val com_squareup_communications_MessageUnitServiceReleaseModule_scope: KClass<LoggedInScope> =
  LoggedInScope::class
