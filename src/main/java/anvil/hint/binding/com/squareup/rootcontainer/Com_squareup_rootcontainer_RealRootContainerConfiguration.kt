/*
 * Pairs RealRootContainerConfiguration with LoggedInScope as KClass values that Anvil reads from
 * this hint package when merging bindings into that scope.
 */
package anvil.hint.binding.com.squareup.rootcontainer

import com.squareup.dagger.LoggedInScope
import com.squareup.rootcontainer.RealRootContainerConfiguration
import kotlin.reflect.KClass

val com_squareup_rootcontainer_RealRootContainerConfiguration_reference: KClass<RealRootContainerConfiguration> = RealRootContainerConfiguration::class

val com_squareup_rootcontainer_RealRootContainerConfiguration_scope: KClass<LoggedInScope> = LoggedInScope::class
