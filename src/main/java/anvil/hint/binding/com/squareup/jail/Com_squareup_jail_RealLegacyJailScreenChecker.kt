/*
 * Pairs RealLegacyJailScreenChecker's class with ActivityScope as a reference value and a scope
 * value.
 */
package anvil.hint.binding.com.squareup.jail

import com.squareup.dagger.ActivityScope
import com.squareup.jail.RealLegacyJailScreenChecker

val com_squareup_jail_RealLegacyJailScreenChecker_reference = RealLegacyJailScreenChecker::class

val com_squareup_jail_RealLegacyJailScreenChecker_scope = ActivityScope::class
