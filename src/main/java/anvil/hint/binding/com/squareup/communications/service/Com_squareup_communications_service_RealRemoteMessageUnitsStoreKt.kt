/*
 * Registers RealRemoteMessageUnitsStore with Anvil's binding hints, pairing the store's class
 * reference with LoggedInScope as the scope of that binding.
 */
package anvil.hint.binding.com.squareup.communications.service

import com.squareup.communications.service.RealRemoteMessageUnitsStore
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_communications_service_RealRemoteMessageUnitsStore_reference:
  KClass<RealRemoteMessageUnitsStore> = RealRemoteMessageUnitsStore::class

val com_squareup_communications_service_RealRemoteMessageUnitsStore_scope:
  KClass<LoggedInScope> = LoggedInScope::class
