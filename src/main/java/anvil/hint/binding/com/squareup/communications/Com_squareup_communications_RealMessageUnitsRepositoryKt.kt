/*
 * Hints RealMessageUnitsRepository to Anvil as a binding contributed under LoggedInScope, using a
 * pair of reference and scope properties.
 */
package anvil.hint.binding.com.squareup.communications

import com.squareup.communications.RealMessageUnitsRepository
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_communications_RealMessageUnitsRepository_reference:
  KClass<RealMessageUnitsRepository> = RealMessageUnitsRepository::class

val com_squareup_communications_RealMessageUnitsRepository_scope:
  KClass<LoggedInScope> = LoggedInScope::class
