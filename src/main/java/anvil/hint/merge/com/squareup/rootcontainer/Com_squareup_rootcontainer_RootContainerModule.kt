/*
 * Pairs RootContainerModule with ActivityScope through a reference value and a scope value, both
 * KClass, that Anvil reads from this package.
 */
package anvil.hint.merge.com.squareup.rootcontainer

import com.squareup.dagger.ActivityScope
import com.squareup.rootcontainer.RootContainerModule
import kotlin.reflect.KClass

public val com_squareup_rootcontainer_RootContainerModule_reference:
  KClass<RootContainerModule> = RootContainerModule::class

public val com_squareup_rootcontainer_RootContainerModule_scope:
  KClass<com.squareup.dagger.ActivityScope> = com.squareup.dagger.ActivityScope::class
