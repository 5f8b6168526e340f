/*
 * Shows the sync-progress screen and animates its progress circle. Binding inflates the layout and
 * hands Factory::create to LayoutRunnerCoordinator, so each view gets its own runner with the
 * injected formatter and clock. Each showRendering measures the time since the previous rendering
 * and uses it as the length of the circle's next animation step. The percent label follows the
 * circle's own animated progress, not the raw rendering value. The only state kept between
 * renderings is the time of the last one.
 */
package com.squareup.jail.ui

import android.view.View
import android.widget.TextView
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.jail.impl.R
import com.squareup.marketfont.MarketTextView
import com.squareup.phrase.Phrase
import com.squareup.util.AppNameFormatter
import com.squareup.util.Clock
import com.squareup.util.Views
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * Displays a progress circle while sync attempts are in progress.
 *
 * Each progress update animates over the time the previous update took, [FIRST_BATCH_ANIM_MS]
 * for the first update, capped at [MAX_ANIM_DURATION_MS]. A progress of 0 is shown immediately.
 */
class JailKeeperSyncingLayoutRunner(
  private val view: View,
  appNameFormatter: AppNameFormatter,
  private val clock: Clock
) : LayoutRunner<JailKeeperSyncingScreen> {
  private val progressCircle: DeterminateProgressView =
    Views.findById(view, R.id.jail_loading_percentage_circle)
  private val progressText: TextView = Views.findById(view, R.id.jail_loading_percentage_text)

  // Used to estimate how long the next batch will take, assuming it will take about the same length of time as the last batch
  private var timeSinceLastUpdate: Long? = null

  init {
    val loadingText: MarketTextView = Views.findById(view, R.id.jail_loading_text)
    loadingText.text = appNameFormatter.getStringWithAppName(R.string.loading_register)

    // The subscription lives while the view is attached, so the label keeps following the circle's
    // animation between renderings.
    view.disposeOnDetach {
      progressCircle.observeProgressPercentage()
          .subscribe { progress ->
            updateProgressText(progress)
          }
    }
  }

  override fun showRendering(
    rendering: JailKeeperSyncingScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // An empty back handler means a back press does nothing on this screen.
    view.setBackHandler {}

    // Only the true case sets the background, so a later false rendering keeps the card
    // background.
    if (rendering.isApiRequest) {
      view.background = viewEnvironment[ContainerBackgroundsProvider].getCardScreenBackground(view.context)
    }

    val thisUpdate = clock.elapsedRealtime

    // For example, renderings at 5000 and 7500 ms give a 2500 ms animation. The first non-zero
    // rendering with no earlier time gets FIRST_BATCH_ANIM_MS, and a progress of 0 gets 0 ms.
    val timeToCompleteThisUpdate = if (rendering.percentageProgress == 0) {
      0L
    } else {
      timeSinceLastUpdate?.let { last ->
        thisUpdate - last
      } ?: FIRST_BATCH_ANIM_MS
    }

    // This also runs for a progress of 0, so the next step is timed from the reset.
    timeSinceLastUpdate = thisUpdate

    // A 15000 ms gap is capped at 10000 ms.
    val animationTimeMs = timeToCompleteThisUpdate.coerceIn(0L, MAX_ANIM_DURATION_MS)

    progressCircle.setProgress(rendering.percentageProgress, animationTimeMs, DEFAULT_ANIM_TIME_MS)
  }

  private fun updateProgressText(progress: Float) {
    // For example, an animated progress of 0.456 shows as 45, because toInt truncates.
    progressText.text = Phrase.from(view.context, R.string.loading_register_sync_percent)
        .put("percent", (progress * 100).toInt())
        .format()
        .toString()
  }

  class Factory @Inject constructor(
    private val appNameFormatter: AppNameFormatter,
    private val clock: Clock
  ) {
    fun create(view: View): JailKeeperSyncingLayoutRunner =
      JailKeeperSyncingLayoutRunner(view, appNameFormatter, clock)
  }

  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      JailKeeperSyncingScreen::class.asLegacyScreenKey(),
      R.layout.jailkeeper_syncing_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )
}
