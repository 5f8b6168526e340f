/*
 * Pairs MessageUnitServiceModule with LoggedInScope as two top-level class constants; the
 * _reference and _scope suffixes mark which is which.
 */
package anvil.hint.merge.com.squareup.communications

import com.squareup.communications.MessageUnitServiceModule
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_communications_MessageUnitServiceModule_reference: KClass<MessageUnitServiceModule> =
  MessageUnitServiceModule::class

val com_squareup_communications_MessageUnitServiceModule_scope: KClass<LoggedInScope> =
  LoggedInScope::class
