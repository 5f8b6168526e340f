/*
 * Binds a PrintReportScreen rendering to the inflated print report layout, using a view animator
 * to switch between a configuration panel and a completion message based on the export state. Each
 * showRendering call first clears the print and message button listeners, then rewires the
 * include-items row, back handler and action bar from the new rendering, so no callback from an
 * earlier rendering stays attached. The Binding object ties the layout resource and this runner's
 * constructor to the screen key.
 */
package com.squareup.salesreport.export.print

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.salesreport.export.ExportReportState
import com.squareup.salesreport.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.widgets.SquareViewAnimator
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class PrintReportLayoutRunner(private val view: View) : LayoutRunner<PrintReportScreen> {
  private val actionBar = NohoActionBar.findIn(view)
  private val animator =
    view.findViewById<SquareViewAnimator>(R.id.print_report_animator).apply {
      setDisplayedChildById(R.id.print_report_configure_view)
    }
  private val itemSelectedRow: NohoCheckableRow = view.findViewById(R.id.print_items_selected)
  private val printButton: NohoButton = view.findViewById(R.id.print_button)
  private val messageView: NohoMessageView = view.findViewById(R.id.print_report_message_view)

  override fun showRendering(
    rendering: PrintReportScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // States other than the two handled below leave both buttons inert while the animator stays on
    // whichever child it last showed.
    resetListeners()

    itemSelectedRow.apply {
      isChecked = rendering.includeItems
      // The row's checked state comes from the rendering, so a toggle only sticks once a new
      // rendering carries the updated value.
      onCheckedChange { _, isChecked ->
        rendering.onIncludeItemsConfigChanged(isChecked)
      }
    }

    view.setBackHandler(rendering.onClose)

    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(ResourceString(R.string.print_report_header))
            .setUpButton(UpIcon.X) {
              rendering.onClose()
            }
            .build()
    )

    when (rendering.state) {
      is ExportReportState.PrintingReportStart -> showConfigureView(rendering)
      is ExportReportState.PrintingReportComplete -> showMessageView(rendering)
      else -> Unit
    }
  }

  private fun showConfigureView(screen: PrintReportScreen) {
    animator.setDisplayedChildById(R.id.print_report_configure_view)

    printButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        view as NohoButton
        // Sends the values captured in this rendering, not the row's live state, so it depends on
        // the rebind after each toggle.
        screen.onPrintStarted(screen.includeItems, screen.deviceName)
      }
    })
  }

  private fun resetListeners() {
    printButton.setOnClickListener(null)
    // A no-op debounced listener replaces the previous close callback until the completion view
    // wires a new one.
    messageView.setPrimaryButtonOnClickListener(Debouncers.debounce() {})
  }

  private fun showMessageView(screen: PrintReportScreen) {
    animator.setDisplayedChildById(R.id.print_report_message_view)

    messageView.setPrimaryButtonOnClickListener(Debouncers.debounceRunnable { screen.onClose() })
    messageView.setTitle(R.string.print_report_report_printed_title)
    messageView.setDrawable(com.squareup.vectoricons.R.drawable.circle_check_96)
  }

  object Binding : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      PrintReportScreen::class.asLegacyScreenKey(),
      R.layout.print_report_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::PrintReportLayoutRunner, viewEnvironment)
      }
  )
}
