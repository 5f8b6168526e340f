/*
 * Pairs RealJailKeeperGatekeeperProvider's class with ActivityScope; the reference and scope
 * values share one name prefix.
 */
package anvil.hint.binding.com.squareup.jail.gatekeeper

import com.squareup.dagger.ActivityScope
import com.squareup.jail.gatekeeper.RealJailKeeperGatekeeperProvider

val com_squareup_jail_gatekeeper_RealJailKeeperGatekeeperProvider_reference =
  RealJailKeeperGatekeeperProvider::class

val com_squareup_jail_gatekeeper_RealJailKeeperGatekeeperProvider_scope = ActivityScope::class
