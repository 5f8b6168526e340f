/*
 * Renders a balance screen's recent-activity section from a BalanceRecentActivityScreen. Depending
 * on the rendering's state, it shows a spinner, a populated list, an empty-state message, or hides
 * the whole section. Each showRendering call routes to one state handler, and each handler sets
 * the visibility of the same cached views. Row views are inflated into the container only when
 * more are needed and are kept for later renderings, so extra rows are hidden rather than removed.
 * Taps on rows and on the button are forwarded to callbacks on the rendering being shown.
 */
package com.squareup.ui.balance.recentactivity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.squareup.balance.activity.data.MerchantImage
import com.squareup.balance.applet.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.ui.balance.recentactivity.BalanceRecentActivityScreen.RecentActivityRow
import com.squareup.ui.balance.recentactivity.BalanceRecentActivityScreen.RecentActivityState
import com.squareup.util.getScreenSize
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * View references are looked up once at construction, so the inflated layout must contain every id
 * below or the first use of the missing view fails.
 */
class BalanceRecentActivityLayoutRunner(
  private val view: View
) : LayoutRunner<BalanceRecentActivityScreen> {
  private val res = view.resources
  private val context = view.context

  private val recentActivityRoot = view.findViewById<ViewGroup>(R.id.recent_activity_root)
  private val recentActivityTitle = view.findViewById<NohoRow>(R.id.recent_activity_title)
  private val recentActivityButton = view.findViewById<NohoButton>(R.id.recent_activity_button)
  private val recentActivitySpinner = view.findViewById<ProgressBar>(R.id.recent_activity_spinner)
  private val recentActivityContainer =
    view.findViewById<ViewGroup>(R.id.recent_activity_container)

  private val emptyRecentActivityContainer =
    view.findViewById<ViewGroup>(R.id.recent_activity_empty)
  private val emptyRecentActivityTitle =
    view.findViewById<NohoRow>(R.id.recent_activity_empty_title)
  private val emptyRecentActivityMessage =
    view.findViewById<NohoLabel>(R.id.recent_activity_empty_message)

  /**
   * The same pixel size is applied to both the width and the height of each merchant image, which
   * keeps the icons square.
   */
  private val imageSize = view.resources.getDimensionPixelSize(R.dimen.recent_activity_image_size)

  override fun showRendering(
    rendering: BalanceRecentActivityScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Each handler sets the visibility of all the section's views it controls, so renderings can
    // arrive in any order without leaving stale views showing.
    when (rendering.recentActivityState) {
      RecentActivityState.LOADING -> onLoading()
      RecentActivityState.SUCCESS -> onSuccess(rendering)
      RecentActivityState.FAILURE -> onFailure()
    }
  }

  private fun onLoading() {
    recentActivityRoot.setVisible()
    recentActivitySpinner.setVisible()
    recentActivityContainer.setGone()
    emptyRecentActivityContainer.setGone()
    recentActivityButton.setGone()
  }

  private fun onSuccess(rendering: BalanceRecentActivityScreen) {
    recentActivityRoot.setVisible()
    recentActivitySpinner.setGone()

    // The listener is replaced on every successful rendering so that a tap reaches the newest
    // rendering's callback rather than one captured earlier.
    recentActivityButton.setOnClickListener(
      object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          rendering.onViewAllActivityClicked()
        }
      }
    )
    recentActivityButton.setVisible()

    val recentActivity = rendering.recentActivity

    // The list only appears when the screen reports phone or portrait under 10 inches, and a null
    // recentActivity takes the same path; otherwise both containers are hidden while the view-all
    // button stays visible.
    if (isRecentActivityEnabled() && recentActivity != null) {
      if (recentActivity.rows.isEmpty()) {
        emptyRecentActivityTitle.label = res.getText(recentActivity.title)
        emptyRecentActivityMessage.text = res.getText(recentActivity.emptyMessage)

        recentActivityContainer.setGone()
        emptyRecentActivityContainer.setVisible()
      } else {
        showRecentActivity(
          rendering,
          res.getText(recentActivity.title),
          recentActivity.rows
        )
      }
    } else {
      recentActivityContainer.setGone()
      emptyRecentActivityContainer.setGone()
    }
  }

  private fun onFailure() {
    // Unlike loading, failure hides the whole root instead of just its contents.
    recentActivityRoot.setGone()
    recentActivitySpinner.setGone()
    recentActivityContainer.setGone()
    emptyRecentActivityContainer.setGone()
    recentActivityButton.setGone()
  }

  private fun showRecentActivity(
    rendering: BalanceRecentActivityScreen,
    recentActivityTitleText: CharSequence,
    recentActivityRows: List<RecentActivityRow>
  ) {
    recentActivityTitle.label = recentActivityTitleText

    // Child 0 of the container is never treated as a data row, so there is one fewer reusable row
    // than childCount. For example, childCount 4 with 5 data rows gives 3 existing rows, and the
    // loop inflates 2 more.
    var nRows = recentActivityContainer.childCount - 1
    val nData = recentActivityRows.size

    // Inflate more rows if necessary.
    val inflater = LayoutInflater.from(context)
    while (nRows < nData) {
      val row = inflater.inflate(
          R.layout.recent_activity_row_view,
          recentActivityContainer,
          /* attachToRoot= */ false
      )
      // New rows are appended at the end, so data row i always sits at child index i + 1.
      recentActivityContainer.addView(row, recentActivityContainer.childCount)
      ++nRows
    }

    // Display the rows.
    repeat(nData) { rowIndex ->
      val childView = recentActivityContainer.getChildAt(rowIndex + 1)
      // The root of recent_activity_row_view must be a NohoRow, or this cast throws.
      val row = childView as NohoRow
      row.setVisible()

      val data = recentActivityRows[rowIndex]
      row.label = data.title.evaluate(context)
      row.description = data.subtitle?.evaluate(context)
      row.value = data.value
      // The text appearance is set on every pass because rows are reused, and a stale positive
      // style would otherwise carry over to the next data.
      row.valueAppearanceId =
        if (data.applyPositiveAmountDecorator) R.style.RecentActivityRowAmount
        else com.squareup.noho.R.style.TextAppearance_Widget_Noho_Row_Value
      row.subValue = data.subValue

      // The tap only forwards when both the wrapper and the deposit type are present; otherwise it
      // does nothing.
      row.setOnClickListener {
        val transferReportsProps = data.wrapper
        val depositType = data.depositType

        if (transferReportsProps != null && depositType != null) {
          rendering.onSingleActivityClicked(transferReportsProps, depositType)
        }
      }

      // A null merchant image sets the icon to null, which clears any icon left on a reused row.
      row.icon = data.merchantImage?.let { merchantImage: MerchantImage ->
        NohoRow.Icon.ManualIcon { imageView ->
          imageView.apply {
            val layoutParams = layoutParams
            layoutParams.height = imageSize
            layoutParams.width = imageSize
            this.layoutParams = layoutParams
          }
          rendering.merchantImageHelper.populate(
              imageView,
              merchantImage,
              false
          )
        }
      }
    }

    // Hide unused rows
    val nActualRows = recentActivityContainer.childCount
    // Continuing the example, a later rendering with 2 data rows leaves childCount at 6, so
    // children 3 to 5 are hidden and their click listeners removed.
    for (i in nData + 1 until nActualRows) {
      val row = recentActivityContainer.getChildAt(i)
      row.setGone()
      row.setOnClickListener(null)
    }

    recentActivityContainer.setVisible()
    emptyRecentActivityContainer.setGone()
  }

  private fun isRecentActivityEnabled(): Boolean = view.getScreenSize().isPhoneOrPortraitLessThan10Inches

  /**
   * Binds BalanceRecentActivityScreen to the balance_recent_activity layout and builds each runner
   * through LayoutRunnerCoordinator.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    BalanceRecentActivityScreen::class.asLegacyScreenKey(),
    R.layout.balance_recent_activity,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::BalanceRecentActivityLayoutRunner, viewEnvironment)
    }
  )
}
