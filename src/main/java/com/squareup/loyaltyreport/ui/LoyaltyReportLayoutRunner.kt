/*
 * Binds a LoyaltyReportScreen rendering to an inflated view. Each showRendering call rebuilds the
 * action bar, points the back handler at onExit, shows the spinner or the list depending on the
 * content state, and refreshes the list rows. The view lookups and the recycler adoption happen
 * once, at construction. Factory hands the injected recycler helper to each new runner.
 */
package com.squareup.loyaltyreport.ui

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.toDataSource
import com.squareup.loyaltyreport.LoyaltyReportScreen
import com.squareup.loyaltyreport.LoyaltyReportScreen.Content.Loaded
import com.squareup.loyaltyreport.LoyaltyReportScreen.Content.Loading
import com.squareup.loyaltyreport.impl.R
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.screenSize
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

internal class LoyaltyReportLayoutRunner(
  private val view: View,
  loyaltyReportRecyclerHelper: LoyaltyReportRecyclerHelper
) : LayoutRunner<LoyaltyReportScreen> {
  private val actionBar = NohoActionBar.findIn(view).apply {
    setConfig(NohoActionBar.Config.Builder().setTitle(ResourceString(R.string.loyalty_report_title)).build())
  }

  private val recyclerView: RecyclerView = view.findViewById(R.id.loyalty_report_recycler_view)
  private val progressBar: ProgressBar = view.findViewById(R.id.loyalty_report_progress_bar)
  private val recycler = loyaltyReportRecyclerHelper.adoptFor(recyclerView)

  override fun showRendering(
    rendering: LoyaltyReportScreen,
    viewEnvironment: ViewEnvironment
  ) {
    updateActionBar(rendering)
    view.setBackHandler(rendering.onExit)

    val content = rendering.content
    // When content is neither Loading nor Loaded, both views get false.
    progressBar.setVisibleOrGone(content is Loading)
    recyclerView.setVisibleOrGone(content is Loaded)
    updateRecycler(rendering)
  }

  private fun updateActionBar(rendering: LoyaltyReportScreen) {
    // buildUpon starts from the current config, so the title set at construction carries over into
    // every later update.
    val actionBarConfig = actionBar.config.buildUpon()
        .setActionIcon(
            com.squareup.vectoricons.R.drawable.ui_settings_24,
            ResourceString(R.string.date_range_tooltip)
        ) {
          rendering.onDatePickerSelected()
        }
    // Master-detail layouts drop the up button. Otherwise it acts as back and calls the same
    // onExit as the back handler.
    if (view.screenSize.isMasterDetail) {
      // Hide the up arrow in the nav bar.
      actionBarConfig.hideUpButton()
    } else {
      actionBarConfig.setUpButton(UpIcon.BACK_ARROW, rendering.onExit)
    }
    actionBar.setConfig(actionBarConfig.build())
  }

  private fun updateRecycler(loyaltyReportScreen: LoyaltyReportScreen) {
    // Only Loaded pushes data, so other states leave the recycler holding the rows it was last
    // given while it is hidden.
    when (val content = loyaltyReportScreen.content) {
      is Loaded -> {
        recycler.update {
          // ViewInDashboard rows are wrapped so that taps reach the current rendering's
          // onViewInDashboardSelected. Every other row is passed through unchanged.
          data = content.loyaltyReport.rows.map {
            when (it) {
              is LoyaltyReportRow.ViewInDashboard -> {
                ViewInDashboardRecyclerRow(
                    it
                ) {
                  loyaltyReportScreen.onViewInDashboardSelected()
                }
              }
              else -> {
                it
              }
            }
          }.toDataSource()
          // SpaceRecyclerRow is added after the data rows as the recycler's extra item.
          extraItem = SpaceRecyclerRow
        }
      }
      else -> Unit
    }
  }

  class Factory @Inject constructor(
    private val loyaltyReportRecyclerHelper: LoyaltyReportRecyclerHelper
  ) {
    fun create(view: View): LoyaltyReportLayoutRunner {
      return LoyaltyReportLayoutRunner(view, loyaltyReportRecyclerHelper)
    }
  }
}
