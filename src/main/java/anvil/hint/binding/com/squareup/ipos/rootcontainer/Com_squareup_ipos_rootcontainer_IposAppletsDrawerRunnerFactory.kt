/*
 * Pairs IposAppletsDrawerRunnerFactory with ActivityScope through two top-level KClass values and
 * holds no logic.
 */
package anvil.hint.binding.com.squareup.ipos.rootcontainer

import com.squareup.dagger.ActivityScope
import com.squareup.ipos.rootcontainer.IposAppletsDrawerRunnerFactory
import kotlin.reflect.KClass

/**
 * Internal like the other references in this package, and the public scope value shares its name
 * prefix.
 */
internal val com_squareup_ipos_rootcontainer_IposAppletsDrawerRunnerFactory_reference: KClass<IposAppletsDrawerRunnerFactory> =
    IposAppletsDrawerRunnerFactory::class

public val com_squareup_ipos_rootcontainer_IposAppletsDrawerRunnerFactory_scope: KClass<ActivityScope> =
    ActivityScope::class
