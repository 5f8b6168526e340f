/*
 * Binds SelectTenderScreen to the select_tender_view layout. Each rendering rewires back, the up
 * button and the split button to the latest callbacks, then rebuilds one full-width button per
 * tender row. Every click goes through a debouncer, so rapid repeat taps are filtered.
 */
package com.squareup.checkoutflow.selecttender

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.squareup.checkoutflow.selecttender.impl.R
import com.squareup.debounce.Debouncers
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/** Shows [SelectTenderScreen] in the select_tender_view layout, one button per tender. */
internal class SelectTenderLayoutRunner(private val view: View) : LayoutRunner<SelectTenderScreen> {
  private val upButton: View = view.findViewById(R.id.select_payment_up_button)
  private val tenderRows: ViewGroup = view.findViewById(R.id.payment_type_view)
  private val splitTenderButton: View = view.findViewById(R.id.split_tender_button)

  override fun showRendering(
    rendering: SelectTenderScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Back and the up button both close the selection.
    view.setBackHandler(rendering.onClose)
    upButton.setOnClickListener(Debouncers.debounce { rendering.onClose() })
    // The split button is hidden, not just disabled, when canSplitTender is false, which the
    // workflow sets while a split is under way.
    splitTenderButton.visibility = if (rendering.canSplitTender) View.VISIBLE else View.GONE
    splitTenderButton.setOnClickListener(Debouncers.debounce { rendering.onSplitTender() })
    // The rows are built again for each rendering, so each button calls its latest row.
    tenderRows.removeAllViews()
    rendering.rows.forEach { row ->
      tenderRows.addView(
        Button(view.context).apply {
          // A row with a value shows it after two spaces: a title "Cash" and a value "5.00" give
          // "Cash  5.00". A row with no value shows only its title.
          text = row.value?.let { "${row.title}  $it" } ?: row.title
          isEnabled = row.isEnabled
          setOnClickListener(Debouncers.debounce { row.onClick() })
        },
        LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
      )
    }
  }

  /**
   * The coordinator creates a SelectTenderLayoutRunner for each inflated view and passes it each
   * screen.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    SelectTenderScreen::class.asLegacyScreenKey(),
    R.layout.select_tender_view,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::SelectTenderLayoutRunner, viewEnvironment)
    }
  )
}
