/*
 * Declares ReleaseReviewManagerProvider and ActivityScope as paired values that Anvil picks up
 * from this package to contribute the provider's binding.
 */
package anvil.hint.binding.com.squareup.inapprating

import com.squareup.dagger.ActivityScope
import com.squareup.inapprating.ReleaseReviewManagerProvider
import kotlin.reflect.KClass

public val com_squareup_inapprating_ReleaseReviewManagerProvider_reference: KClass<ReleaseReviewManagerProvider> =
    ReleaseReviewManagerProvider::class

public val com_squareup_inapprating_ReleaseReviewManagerProvider_scope: KClass<ActivityScope> = ActivityScope::class
