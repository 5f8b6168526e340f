/*
 * Gives Anvil a binding hint pairing RealCheckingInfoCarouselWorkflow with ActivityScope, stored
 * as two top-level KClass values sharing one name prefix.
 */
package anvil.hint.binding.com.squareup.balance.squarecard.carousel

import com.squareup.balance.squarecard.carousel.RealCheckingInfoCarouselWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Reference to the workflow class being contributed as a binding.
 */
public val com_squareup_balance_squarecard_carousel_RealCheckingInfoCarouselWorkflow_reference: KClass<RealCheckingInfoCarouselWorkflow> = RealCheckingInfoCarouselWorkflow::class

/**
 * Names ActivityScope as the scope where the workflow binding is merged.
 */
public val com_squareup_balance_squarecard_carousel_RealCheckingInfoCarouselWorkflow_scope: KClass<ActivityScope> = ActivityScope::class
