/*
 * Pairs IposRootWorkflowProviderFactory with ActivityScope through two top-level KClass values and
 * holds no logic.
 */
package anvil.hint.binding.com.squareup.ipos.rootcontainer

import com.squareup.dagger.ActivityScope
import com.squareup.ipos.rootcontainer.IposRootWorkflowProviderFactory
import kotlin.reflect.KClass

internal val com_squareup_ipos_rootcontainer_IposRootWorkflowProviderFactory_reference: KClass<IposRootWorkflowProviderFactory> =
    IposRootWorkflowProviderFactory::class

/**
 * Same scope class as the other two files in this package, each under its own prefixed name.
 */
public val com_squareup_ipos_rootcontainer_IposRootWorkflowProviderFactory_scope: KClass<ActivityScope> =
    ActivityScope::class
