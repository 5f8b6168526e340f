/*
 * Shows a disputes challenge summary by switching one inflated view among a list, an error message
 * with a retry button, and a spinner, according to which SummaryScreen case arrives. Each
 * showRendering call rebuilds the action bar and back handler from the current screen, so both the
 * up arrow and system back call that screen's onBackFromSummary. Factory builds a runner for each
 * view with an adapter from its Provider. Binding registers the layout under the
 * SummaryScreenRendering key and creates runners through LayoutRunnerCoordinator.
 */
package com.squareup.disputes

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.debounce.Debouncers
import com.squareup.disputes.impl.R
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoEdgeDecoration
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider

class SummaryLayoutRunner(
  private val view: View,
  private val adapter: SummaryAdapter
) : LayoutRunner<SummaryScreenRendering> {
  private val context: Context = view.context
  /**
   * Views are looked up once when the runner is built, so the inflated layout must contain all
   * four ids.
   */
  private val list: RecyclerView = view.findViewById(R.id.challenge_summary)
  private val errorContainer: ViewGroup = view.findViewById(R.id.disputes_error_container)
  private val errorView: NohoMessageView = view.findViewById(R.id.disputes_error)
  private val spinner: View = view.findViewById(R.id.spinner)

  init {
    val resources: Resources = context.resources
    // Added in init rather than in showRendering so the decoration is attached once and does not
    // stack on every rendering.
    list.addItemDecoration(NohoEdgeDecoration(resources))
  }

  override fun showRendering(
    rendering: SummaryScreenRendering,
    viewEnvironment: ViewEnvironment
  ) {
    val screen = rendering.screen
    // The !! throws if no action bar is found from this view. The config is rebuilt each time so
    // the up button calls the latest screen's callback.
    NohoActionBar.findActionBar(view)!!.setConfig(createActionBarConfig(screen))

    // Replaced on each rendering so back always goes to the current screen's callback, not to one
    // captured earlier.
    view.setBackHandler { screen.onBackFromSummary() }

    // The sealed class makes this when cover every case.
    when (screen) {
      is SummaryScreen.DataScreen -> showSummary(screen)
      is SummaryScreen.ErrorScreen -> showErrorView(screen)
      is SummaryScreen.Loading -> showLoadingView()
    }
  }

  /**
   * Each show method sets all three visibilities, so only one of spinner, list and error container
   * stays visible whatever state came before.
   */
  private fun showLoadingView() {
    errorContainer.setVisibleOrGone(false)
    list.setVisibleOrGone(false)
    spinner.setVisibleOrGone(true)
  }

  private fun showErrorView(rendering: SummaryScreen.ErrorScreen) {
    errorContainer.setVisibleOrGone(true)
    list.setVisibleOrGone(false)
    spinner.setVisibleOrGone(false)
    errorView.setDrawable(com.squareup.vectoricons.R.drawable.circle_alert_96)
    errorView.setTitle(rendering.title)
    errorView.setMessage(rendering.message)
    errorView.showPrimaryButton()
    errorView.setPrimaryButtonText(R.string.disputes_error_try_again)
    // Taps pass through Debouncers.debounceRunnable before calling onRetry of the error screen
    // shown at that moment.
    errorView.setPrimaryButtonOnClickListener(Debouncers.debounceRunnable { rendering.onRetry() })
  }

  private fun showSummary(rendering: SummaryScreen.DataScreen) {
    errorContainer.setVisibleOrGone(false)
    list.setVisibleOrGone(true)
    spinner.setVisibleOrGone(false)
    // The adapter is set up only once, on the first data rendering.
    if (list.adapter == null) {
      adapter.init(rendering.challengeEngine)
      list.adapter = adapter
    }
  }

  private fun createActionBarConfig(rendering: SummaryScreen): NohoActionBar.Config {
    val builder = NohoActionBar.Config.Builder()
    builder.setUpButton(UpIcon.BACK_ARROW) { rendering.onBackFromSummary() }
    builder.setTitle(ResourceString(R.string.dispute_challenge_submission))
    return builder.build()
  }

  /**
   * Asks the Provider for an adapter on each create call, so each runner is handed its own
   * instance from the Provider.
   */
  class Factory @Inject constructor(
    private val summaryAdapter: Provider<SummaryAdapter>
  ) {
    fun create(view: View): SummaryLayoutRunner = SummaryLayoutRunner(
        view, summaryAdapter.get()
    )
  }

  class Binding(
    section: Class<*>,
    factory: Factory
  ) : BasePosViewBuilder.LayoutBinding {
    /**
     * factory::create is passed as the runner constructor, so every inflated view gets a runner
     * built by Factory.
     */
    private val layoutBinding = BasePosViewBuilder.RealLayoutBinding(
        SummaryScreenRendering::class.asLegacyScreenKey(),
        R.layout.challenge_summary_view,
        ScreenHint(analyticsName = "Disputes: View Challenge Submission", section = section),
        InflaterDelegate.Real,
        { screens, viewEnvironment ->
          LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
        }
    )

    /**
     * Hint and key are read from the wrapped binding so they match what inflate uses.
     */
    override val hint: ScreenHint get() = layoutBinding.hint
    override val key get() = layoutBinding.key

    override fun inflate(
      contextForNewView: Context,
      container: ViewGroup?,
      screenKey: Screen.Key<*, *>,
      screens: Observable<Screen<*, *>>,
      viewEnvironment: ViewEnvironment
    ): View = layoutBinding.inflate(
        contextForNewView, container, screenKey, screens, viewEnvironment
    )
  }
}
