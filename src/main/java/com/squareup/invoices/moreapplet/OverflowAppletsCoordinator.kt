/*
 * Binds the overflow screen's views, then rebuilds one clickable row per entry each time the scope
 * runner emits screen data. Row, sign-out and feedback clicks are debounced and passed to the
 * scope runner. The view fields are lateinit and are set only in bindViews, so bindViews must run
 * before any other step in attach. The data subscription is disposed when the view detaches, so a
 * reattach subscribes afresh.
 */
package com.squareup.invoices.moreapplet

import android.view.View
import android.widget.LinearLayout
import com.squareup.analytics.Analytics
import com.squareup.applet.Applet
import com.squareup.common.invoices.R as CommonR
import com.squareup.containerconstants.R
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.invoices.moreapplet.analytics.MoreAppletAnalyticsViewEvent
import com.squareup.invoices.moreapplet.analytics.MoreAppletAnalyticsViewName
import com.squareup.invoicesapp.moreapplet.R as MoreAppletR
import com.squareup.marin.R as MarinR
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.ui.account.view.SmartLineRow
import com.squareup.util.Res
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.widgets.ScalingTextView
import javax.inject.Inject

/** Shows a row per overflow applet, plus the sign-out and feedback actions. */
class OverflowAppletsCoordinator @Inject constructor(
  private val scopeRunner: MoreAppletScopeRunner,
  private val res: Res,
  private val analytics: Analytics
) : Coordinator() {

  /**
   * Set in bindViews on every attach, so these always point at the current view's widgets.
   */
  private lateinit var actionBar: ActionBarView
  private lateinit var overFlowAppletSection: LinearLayout
  private lateinit var signOutButton: ScalingTextView
  private lateinit var feedbackRow: SmartLineRow

  override fun attach(view: View) {
    bindViews(view)
    configureActionBar()
    scopeRunner.overflowAppletsScreenData()
        .subscribe { screenData ->
          clearAppletRows()
          screenData.rowDataList.forEach(this::addAppletRow)
        }
        .disposeOnDetach(view)

    signOutButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        scopeRunner.onSignOutClicked()
      }
    })

    feedbackRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        scopeRunner.onFeedbackClicked()
      }
    })
    // Logged once per attach, not once per data emission.
    analytics.logEvent(MoreAppletAnalyticsViewEvent(MoreAppletAnalyticsViewName.MORE))
  }

  private fun bindViews(view: View) {
    actionBar = view.findById(R.id.stable_action_bar)
    overFlowAppletSection = view.findById(MoreAppletR.id.overflow_applet_container)
    signOutButton = view.findById(MoreAppletR.id.sign_out_button)
    feedbackRow = view.findById(MoreAppletR.id.feedback_row)
  }

  private fun addAppletRow(rowData: OverflowAppletRowData) {
    overFlowAppletSection.addView(createLineRow(rowData))
  }

  private fun clearAppletRows() {
    overFlowAppletSection.removeAllViews()
  }

  private fun configureActionBar() {
    val builder = actionBar.presenter.config.buildUpon()
    builder.setTitleNoUpButton(res.getString(CommonR.string.more))
    actionBar.presenter.config = builder.build()
  }

  private fun createLineRow(rowData: OverflowAppletRowData): SmartLineRow {
    // Inflated against the container for its layout params; addAppletRow does the actual adding.
    val row = SmartLineRow.inflateForLayout(overFlowAppletSection)
    row.setTitleText(rowData.title)
    row.setChevronVisibility(ChevronVisibility.VISIBLE)
    row.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        // Reports the applet's index in the full applet list, not the row's position: with a
        // hidden applet first, row 0 carries index 1.
        scopeRunner.onOverflowAppletClicked(rowData.appletIndex)
      }
    })
    // Hidden badges skip all value setup, so such rows get no value text or color here.
    if (rowData.badge is Applet.Badge.Visible) {
      row.setValueVisible(true)
      row.setValueText(rowData.text(res))
      // NORMAL counts are shown in blue; HIGH and FATAL share the high-priority badge color.
      if (rowData.badge.priority == Applet.Badge.Priority.NORMAL) {
        row.setValueColor(MarinR.color.marin_blue)
      } else {
        row.setValueColor(MoreAppletR.color.invoices_badge_color_high_priority)
      }
    }
    return row
  }
}
