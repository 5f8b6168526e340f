/*
 * Records InAppRatingGatekeeper as a multibinding contribution to ActivityScope through a matched
 * pair of top-level KClass values.
 */
package anvil.hint.multibinding.com.squareup.inapprating

import com.squareup.dagger.ActivityScope
import com.squareup.inapprating.InAppRatingGatekeeper
import kotlin.reflect.KClass

val com_squareup_inapprating_InAppRatingGatekeeper_reference: KClass<InAppRatingGatekeeper> = InAppRatingGatekeeper::class

/**
 * This value shares its name prefix with the reference above, which is how the pair is matched.
 */
val com_squareup_inapprating_InAppRatingGatekeeper_scope: KClass<ActivityScope> = ActivityScope::class
