/*
 * Records NoOpUpsellManager as a binding hint for Anvil, paired by property name with
 * LoggedInScope as the component scope it belongs to.
 */
package anvil.hint.binding.com.squareup.common.teammanagementupsell

import com.squareup.common.teammanagementupsell.NoOpUpsellManager
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_common_teammanagementupsell_NoOpUpsellManager_reference:
  KClass<NoOpUpsellManager> = NoOpUpsellManager::class

val com_squareup_common_teammanagementupsell_NoOpUpsellManager_scope:
  KClass<LoggedInScope> = LoggedInScope::class
