/*
 * Groups the layout runners for the canceling, success and failure screens into one view builder,
 * which Anvil binds as the CancelVerificationViewBuilder for ActivityScope.
 */
package com.squareup.banklinking.cancelverification

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.banklinking.CancelVerificationViewBuilder
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = CancelVerificationViewBuilder::class)
class RealCancelVerificationViewBuilder @Inject constructor() : BasePosViewBuilder(
    CancelingVerificationLayoutRunner,
    CancelVerificationSuccessLayoutRunner,
    CancelVerificationFailureLayoutRunner
), CancelVerificationViewBuilder
