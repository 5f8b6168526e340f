/*
 * Pairs RealJailDebugCodeGenerator's class with ActivityScope as a reference value and a scope
 * value.
 */
package anvil.hint.binding.com.squareup.jail

import com.squareup.dagger.ActivityScope
import com.squareup.jail.RealJailDebugCodeGenerator

val com_squareup_jail_RealJailDebugCodeGenerator_reference = RealJailDebugCodeGenerator::class

val com_squareup_jail_RealJailDebugCodeGenerator_scope = ActivityScope::class
