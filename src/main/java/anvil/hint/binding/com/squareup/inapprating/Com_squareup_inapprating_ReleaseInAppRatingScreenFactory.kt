/*
 * Registers ReleaseInAppRatingScreenFactory with ActivityScope as a pair of top-level values that
 * Anvil collects from this package to merge bindings.
 */
package anvil.hint.binding.com.squareup.inapprating

import com.squareup.dagger.ActivityScope
import com.squareup.inapprating.ReleaseInAppRatingScreenFactory
import kotlin.reflect.KClass

public val com_squareup_inapprating_ReleaseInAppRatingScreenFactory_reference: KClass<ReleaseInAppRatingScreenFactory> =
    ReleaseInAppRatingScreenFactory::class

public val com_squareup_inapprating_ReleaseInAppRatingScreenFactory_scope: KClass<ActivityScope> = ActivityScope::class
