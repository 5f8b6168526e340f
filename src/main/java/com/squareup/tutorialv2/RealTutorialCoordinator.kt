/*
 * Draws each TutorialState from the core onto either a banner or a lazily created tooltip.
 * attach() takes the banner from the view it is given, then subscribes to core.state() on the main
 * scheduler. Each emission resolves an anchor inside the root set by setRootView() and hides
 * everything when none is found. Otherwise it shows the banner when the anchor is the root itself
 * and the tooltip in every other case. setRootView() must be called before a state with an id or
 * tag anchor arrives. detach() hides both views and drops the root and tooltip.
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
import com.squareup.tutorialv2.view.TutorialBannerView
import com.squareup.tutorialv2.view.TutorialTooltipView
import com.squareup.tutorialv2.view.TutorialView
import com.squareup.util.subscribeWith
import io.reactivex.Scheduler
import javax.inject.Inject
import timber.log.Timber

/**
 * Renders the state given by [core].
 */
@ContributesBinding(ActivityScope::class)
class RealTutorialCoordinator @Inject constructor(
  private val core: TutorialCore,
  @Main private val mainScheduler: Scheduler
) : TutorialCoordinator() {

  private lateinit var banner: TutorialView
  private lateinit var context: Context
  private var rootView: View? = null
  private var tooltip: TutorialView? = null

  override fun attach(view: View) {
    // The cast means attach() only accepts a TutorialBannerView, and any other view throws
    // ClassCastException.
    val bannerView = view as TutorialBannerView
    this.banner = bannerView
    this.context = bannerView.context

    core.state()
        .observeOn(mainScheduler)
        .subscribeWith(view, ::onTutorialState)
  }

  override fun detach(view: View) {
    super.detach(view)
    hideAllViews()
    rootView = null
    tooltip = null
  }

  override fun setRootView(rootView: View) {
    this.rootView = rootView
  }

  private fun onTutorialState(state: TutorialState) {
    Timber.tag("RealTutorialCoordinator").d("Received TutorialState: %s", state)
    // A null anchor covers both a state with no content and a lookup that found nothing, and in
    // either case nothing stays visible.
    val anchor = maybeFindAnchor(state) ?: run {
      Timber.tag("RealTutorialCoordinator").d("Did not find any anchor")
      hideAllViews()
      return
    }
    Timber.tag("RealTutorialCoordinator")
        .d("Found anchor with id: %s and tag: %s", anchor.id, anchor.tag)
    if (anchor == rootView) {
      // The root itself is the anchor, so the banner is used.
      tooltip?.hide()
      banner.showState(core, anchor, state)
    } else {
      banner.hide()
      // The tooltip is built once and reused for later states until detach() clears it.
      if (tooltip == null) {
        tooltip = TutorialTooltipView.create(context)
        Timber.tag("RealTutorialCoordinator").d("created tooltip view")
      }
      tooltip?.showState(core, anchor, state)
    }
  }

  private fun maybeFindAnchor(state: TutorialState): View? {
    if (state.hasNoContent()) return null

    return when (state.anchorState) {
      NO_ANCHOR -> rootView
      ID_ANCHOR -> {
        Timber.tag("RealTutorialCoordinator").d("Finding anchor with id: ${state.idAnchor}")
        rootView!!.findViewById(state.idAnchor)
      }
      TAG_ANCHOR -> {
        Timber.tag("RealTutorialCoordinator").d("Finding anchor with tag: ${state.tagAnchor}")
        rootView!!.findViewWithTag(state.tagAnchor)
      }
    }
  }

  private fun hideAllViews() {
    banner.hide()
    tooltip?.hide()
  }
}
