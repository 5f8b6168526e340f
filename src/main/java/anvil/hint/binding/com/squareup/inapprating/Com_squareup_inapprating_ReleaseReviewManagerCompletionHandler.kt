/*
 * Pairs ReleaseReviewManagerCompletionHandler with ActivityScope, and Anvil reads both top-level
 * values from this package when merging contributed bindings.
 */
package anvil.hint.binding.com.squareup.inapprating

import com.squareup.dagger.ActivityScope
import com.squareup.inapprating.ReleaseReviewManagerCompletionHandler
import kotlin.reflect.KClass

public val com_squareup_inapprating_ReleaseReviewManagerCompletionHandler_reference: KClass<ReleaseReviewManagerCompletionHandler> =
    ReleaseReviewManagerCompletionHandler::class

/**
 * Changing this scope moves the binding to a different component.
 */
public val com_squareup_inapprating_ReleaseReviewManagerCompletionHandler_scope: KClass<ActivityScope> = ActivityScope::class
