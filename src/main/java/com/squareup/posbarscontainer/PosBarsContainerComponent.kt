/*
 * Exposes PosBarsContainer's injector on the activity-scoped component graph.
 */
package com.squareup.posbarscontainer

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope

@ContributesTo(ActivityScope::class)
interface PosBarsContainerComponent : PosBarsContainer.Component
