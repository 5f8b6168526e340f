/*
 * Lays out a conversation screen from a toolbar stub, an optional banner stub and a content stub,
 * and slides the banner down from above when it appears. Each showRendering call updates the
 * toolbar, then the banner, then the content, and gives the content the banner's height through
 * BannerHeightEnvironmentKey. updateOrHide and animateBannerIn share bannerAnimator and
 * didAnimateBannerIn, and hiding the banner clears the flag so its next appearance animates again.
 */
package com.squareup.messages.ui.conversation.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.messages.ui.conversation.impl.databinding.ConversationBinding
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.util.waitForMeasure
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub

/**
 * A [LayoutRunner] that arranges the layers passed to it in [ConversationMainRendering].
 */
internal class ConversationMainLayoutRunner(
  private val binding: ConversationBinding
) : LayoutRunner<ConversationMainRendering> {

  override fun showRendering(
    rendering: ConversationMainRendering,
    viewEnvironment: ViewEnvironment
  ) {
    binding.toolbarStub.update(rendering.toolbarRendering, viewEnvironment)
    // The banner is updated before the content so its visibility is already current when
    // createContentViewEnvironment reads it.
    updateOrHide(binding.bannerStub, rendering.bannerRendering, viewEnvironment)
    binding.contentStub.update(rendering.contentRendering, createContentViewEnvironment(viewEnvironment))
    binding.root.setBackHandler(rendering.onBackButtonPressed)
  }

  private fun createContentViewEnvironment(viewEnvironment: ViewEnvironment) =
    viewEnvironment + ViewEnvironment(
      mapOf(
        BannerHeightEnvironmentKey to binding.bannerStub.actual.let {
          // A gone banner gives 0 even if it kept an old measured height, while a visible 120px
          // banner gives 120.
          if (it.visibility == View.VISIBLE) it.measuredHeight else 0
        }
      )
    )

  private fun updateOrHide(
    stub: WorkflowViewStub,
    rendering: LayerRendering?,
    viewEnvironment: ViewEnvironment
  ) {
    if (rendering != null) {
      stub.actual.setVisible()
      stub.update(rendering, viewEnvironment)
      // Defers the slide-in until the banner is measured, because animateBannerIn needs a positive
      // height for its start offset.
      stub.actual.waitForMeasure { _, _, _ -> animateBannerIn() }
    } else {
      didAnimateBannerIn = false
      stub.actual.setGone()
    }
  }

  private var bannerAnimator: Animator? = null
  /**
   * Set only when a slide-in finishes without being cancelled.
   */
  private var didAnimateBannerIn = false

  private fun animateBannerIn() {
    val banner = binding.bannerStub.actual

    // Every update with a banner reaches this point, so a banner that has already slid in is not
    // animated again. A slide-in that is still running is restarted from offscreen instead.
    if (didAnimateBannerIn) return

    check(banner.measuredHeight > 0) {
      "The banner must be measured before animateBannerIn() may be used."
    }

    bannerAnimator?.cancel()

    // Start it offscreen.
    banner.translationY = 0f - banner.measuredHeight

    // Moves translationY back to 0 after the resource delay, so a 120px banner travels from -120
    // to 0.
    bannerAnimator = ObjectAnimator.ofFloat(banner, "translationY", 0f).apply {
      duration = banner.resources.getLong(R.integer.toolbar_banner_slide_in_duration_ms)
      startDelay = banner.resources.getLong(R.integer.toolbar_banner_slide_in_start_delay_ms)
      interpolator = DecelerateInterpolator()
      addListener(object : Animator.AnimatorListener {
        // Android calls onAnimationEnd after onAnimationCancel as well, so this keeps a cancelled
        // run from setting the flag.
        private var cancelled = false

        override fun onAnimationEnd(animator: Animator) {
          if (!cancelled) didAnimateBannerIn = true
        }

        override fun onAnimationCancel(animator: Animator) {
          cancelled = true
        }
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationStart(animator: Animator) {}
      })
      start()
    }

    // When the banner is detached, the animator is cancelled at once and the flag stays false.
    // Otherwise the listener cancels the animator on detach and removes itself.
    if (!ViewCompat.isAttachedToWindow(banner)) {
      bannerAnimator?.cancel()
    } else {
      banner.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {}
        override fun onViewDetachedFromWindow(view: View) {
          banner.removeOnAttachStateChangeListener(this)
          bannerAnimator?.cancel()
        }
      })
    }
  }

  private fun Resources.getLong(id: Int) = getInteger(id).toLong()

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealAndroidViewBindingLayoutBinding(
    ConversationMainRendering::class.asLegacyScreenKey(),
    ConversationBinding::inflate,
    ScreenHint(),
    { binding, screens, hints ->
      LayoutRunnerCoordinator(screens, { ConversationMainLayoutRunner(binding) }, hints)
    }
  )
}
