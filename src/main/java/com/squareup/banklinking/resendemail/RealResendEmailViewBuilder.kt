/*
 * Registers the resend-email view builder in the activity scope, built from the layout runners for
 * the resending, success and failure screens.
 */
package com.squareup.banklinking.resendemail

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.banklinking.ResendEmailViewBuilder
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = ResendEmailViewBuilder::class)
class RealResendEmailViewBuilder @Inject constructor() : ResendEmailViewBuilder,
  BasePosViewBuilder(
      ResendingEmailLayoutRunner,
      ResendEmailSuccessLayoutRunner,
      ResendEmailFailureLayoutRunner)
