/*
 * Renders tutorial states into a tooltip anchored inside any given root view, with no coordinator
 * involved. run() subscribes at once if the root is already in a window. It also registers an
 * attach listener, so every later attach subscribes again with that view, while each detach hides
 * and drops the tooltip. Each state looks up its anchor by id or tag within that root. The tooltip
 * is shown there, or hidden when there is no anchor.
 */
package com.squareup.tutorialv2

import android.content.Context
import android.view.View
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.thread.Main
import com.squareup.tutorialv2.TutorialState.AnchorState.ID_ANCHOR
import com.squareup.tutorialv2.TutorialState.AnchorState.NO_ANCHOR
import com.squareup.tutorialv2.TutorialState.AnchorState.TAG_ANCHOR
import com.squareup.tutorialv2.view.TutorialTooltipView
import com.squareup.tutorialv2.view.TutorialView
import com.squareup.util.subscribeWith
import io.reactivex.Scheduler
import javax.inject.Inject
import timber.log.Timber

/**
 * A standalone tutorial component. Does not depend on any coordinators. `run()` a View and all
 * tutorial messages will be rendered into it from [core]'s TutorialState.
 */
@ContributesBinding(ActivityScope::class)
class RealTutorialTipRunner @Inject constructor(
  private val core: TutorialCore,
  @Main private val mainScheduler: Scheduler
) : TutorialTipRunner {

  private lateinit var context: Context
  private var tooltip: TutorialView? = null

  override fun run(rootView: View) {
    if (rootView.isAttachedToWindow) {
      attach(rootView)
    }
    rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        attach(v)
      }

      override fun onViewDetachedFromWindow(v: View) {
        tooltip?.hide()
        tooltip = null
      }
    })
  }

  private fun attach(view: View) {
    this.context = view.context

    core.state()
        .observeOn(mainScheduler)
        .subscribeWith(view) { state -> onTutorialState(state, view) }
  }

  private fun onTutorialState(
    state: TutorialState,
    rootView: View
  ) {
    Timber.tag("RealTutorialTipRunner").d("Received TutorialState: %s", state)
    val anchor = maybeFindAnchor(state, rootView)
    anchor?.let {
      // The tooltip is built from the root's context on first use and kept until the root
      // detaches.
      if (tooltip == null) {
        tooltip = TutorialTooltipView.create(rootView.context)
        Timber.tag("RealTutorialCoordinator").d("created tooltip view")
      }
      tooltip?.showState(core, anchor, state)
    } ?: run {
      tooltip?.hide()
    }
  }

  private fun maybeFindAnchor(
    state: TutorialState,
    rootView: View
  ): View? {
    if (state.hasNoContent()) return null

    return when (state.anchorState) {
      // Unlike the coordinator, a state without an anchor resolves to null here, so it hides the
      // tooltip instead of showing a banner.
      NO_ANCHOR -> null
      ID_ANCHOR -> rootView.findViewById(state.idAnchor)
      TAG_ANCHOR -> rootView.findViewWithTag(state.tagAnchor)
    }
  }
}
