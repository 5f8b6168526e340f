/*
 * Pairs RealJailNotifier with ActivityScope as two top-level KClass values.
 */
package anvil.hint.binding.com.squareup.jail

import com.squareup.dagger.ActivityScope
import com.squareup.jail.RealJailNotifier

val com_squareup_jail_RealJailNotifier_reference = RealJailNotifier::class

val com_squareup_jail_RealJailNotifier_scope = ActivityScope::class
