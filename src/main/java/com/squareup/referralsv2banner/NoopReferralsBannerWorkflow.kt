/*
 * Stateless banner workflow, bound as the banner workflow in activity scope, that renders a blank
 * screen instead of the referrals banner and never emits output.
 */
package com.squareup.referralsv2banner

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.inversion.BlankScreen
import com.squareup.dagger.ActivityScope
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.ui.AndroidViewRendering
import javax.inject.Inject

@ContributesBinding(
  scope = ActivityScope::class,
  boundType = ReferralsBannerWorkflow::class
)
class NoopReferralsBannerWorkflow @Inject constructor() : StatelessWorkflow<Unit, Unit, Any>(), ReferralsBannerWorkflow {
  /**
   * Ignores props and context and returns the same BlankScreen object on every render.
   */
  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): AndroidViewRendering<BlankScreen> = BlankScreen as AndroidViewRendering<BlankScreen>
}
