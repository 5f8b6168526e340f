/*
 * Pairs IposActionBarNavigationHelperFactory with ActivityScope through two top-level KClass
 * values and holds no logic.
 */
package anvil.hint.binding.com.squareup.ipos.rootcontainer

import com.squareup.dagger.ActivityScope
import com.squareup.ipos.rootcontainer.IposActionBarNavigationHelperFactory
import kotlin.reflect.KClass

/**
 * Internal, so visible only inside this module, while the scope value below is public.
 */
internal val com_squareup_ipos_rootcontainer_IposActionBarNavigationHelperFactory_reference: KClass<IposActionBarNavigationHelperFactory> =
    IposActionBarNavigationHelperFactory::class

public val com_squareup_ipos_rootcontainer_IposActionBarNavigationHelperFactory_scope: KClass<ActivityScope> =
    ActivityScope::class
