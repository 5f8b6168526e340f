/*
 * Binds VerifyCardChangeViewBuilder in activity scope to a BasePosViewBuilder over the verifying,
 * success and failure layout runners. The constructor takes no injected arguments.
 */
package com.squareup.debitcard

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(
    ActivityScope::class,
    boundType = VerifyCardChangeViewBuilder::class
)
class RealVerifyCardChangeViewBuilder @Inject constructor() : BasePosViewBuilder(
    VerifyingCardChangeLayoutRunner,
    VerifyCardChangeSuccessLayoutRunner,
    VerifyCardChangeFailureLayoutRunner
), VerifyCardChangeViewBuilder
