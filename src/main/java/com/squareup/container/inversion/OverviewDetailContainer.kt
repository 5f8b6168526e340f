package com.squareup.container.inversion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.WorkflowViewStub

/**
 * Shows an [OverviewDetailScreen] in [view] (an R.layout.overview_detail): on a screen wide enough
 * for both (see [ScreenSizeKey]), the overview stack beside the detail stack; on a narrow one,
 * both in one stack, the detail above the overview. The wide screen with no detail asks the
 * rendering to pick one ([OverviewDetailScreen.selectDefault]).
 */
class OverviewDetailContainer(private val view: View) : LayoutRunner<OverviewDetailScreen> {

  private var split: Split? = null
  private var single: WorkflowViewStub? = null

  private class Split(val overviewStub: WorkflowViewStub, val detailStub: WorkflowViewStub)

  override fun showRendering(
    rendering: OverviewDetailScreen,
    viewEnvironment: ViewEnvironment
  ) {
    if (viewEnvironment[ScreenSizeKey].isMasterDetail) {
      showSplit(rendering, viewEnvironment)
    } else {
      showSingle(rendering, viewEnvironment)
    }
  }

  private fun showSplit(
    rendering: OverviewDetailScreen,
    viewEnvironment: ViewEnvironment
  ) {
    val split = split ?: inflate(R.layout.overview_detail_split).let {
      Split(
        it.findViewById<WorkflowViewStub>(R.id.overview_stub)!!,
        it.findViewById<WorkflowViewStub>(R.id.detail_stub)!!
      )
    }.also {
      this.split = it
      single = null
    }

    split.overviewStub.update(rendering.overviewRendering, viewEnvironment)
    val detail = rendering.detailRendering
    if (detail == null) {
      rendering.selectDefault?.invoke()
    } else {
      split.detailStub.update(detail, viewEnvironment)
    }
  }

  private fun showSingle(
    rendering: OverviewDetailScreen,
    viewEnvironment: ViewEnvironment
  ) {
    val single = single ?: inflate(R.layout.overview_detail_single)
      .findViewById<WorkflowViewStub>(R.id.overview_detail_single_stub)!!
      .also {
        this.single = it
        split = null
      }
    single.update(rendering.stacked, viewEnvironment)
  }

  /** Replaces what [view] shows by a new inflation of [layoutId]; returns that. */
  private fun inflate(layoutId: Int): View {
    val container = view as ViewGroup
    container.removeAllViews()
    return LayoutInflater.from(container.context).inflate(layoutId, container, false).also {
      container.addView(it)
    }
  }

  companion object : ViewFactory<OverviewDetailScreen> by LayoutRunner.bind(
    R.layout.overview_detail,
    ::OverviewDetailContainer
  )
}
