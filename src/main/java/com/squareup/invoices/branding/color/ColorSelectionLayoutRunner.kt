/*
 * Draws a grid of color boxes for a ColorSelectionScreen and marks the box whose color equals
 * selectedColor with a check icon. Each rendering is stored first, because the click listeners are
 * attached only once and must report taps through the newest onColorSelected callback. The grid is
 * then filled if it is empty, the check mark is refreshed, and back is routed to onBack.
 */
package com.squareup.invoices.branding.color

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import androidx.gridlayout.widget.GridLayout
import com.squareup.invoices.branding.impl.R
import com.squareup.util.findById
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class ColorSelectionLayoutRunner(private val view: View) :
  LayoutRunner<ColorSelectionScreen> {
  private val colorsGridLayout: GridLayout = view.findById(R.id.colorsGridLayout)
  /**
   * This is assigned before the grid is built, so it is already initialized by the time any box
   * can be clicked.
   */
  private lateinit var latestRendering: ColorSelectionScreen

  override fun showRendering(
    rendering: ColorSelectionScreen,
    viewEnvironment: ViewEnvironment
  ) {
    latestRendering = rendering
    setupColorsGrid(rendering)
    updateCheckedColor(rendering)
    view.setBackHandler(rendering.onBack)
  }

  // The color boxes are only inflated once, on the first rendering.
  private fun setupColorsGrid(rendering: ColorSelectionScreen) {
    // Boxes come from the first rendering's colorOptions, so later renderings with different
    // options keep the old boxes.
    if (colorsGridLayout.childCount == 0) {
      rendering.colorOptions.forEachIndexed { index, color ->
        val colorBoxView =
          LayoutInflater.from(view.context)
              .inflate(
                  R.layout.color_selection_item_view,
                  colorsGridLayout, false
              )
        colorBoxView.setBackgroundColor(color)
        colorBoxView.setOnClickListener {
          // Uses the box's own color with the latest rendering's callback.
          latestRendering.onColorSelected(color)
        }
        colorsGridLayout.addView(colorBoxView)
      }
    }
  }

  /**
   * Boxes are matched by their background color, so two boxes of the same color would both be
   * checked, and setting resource 0 clears the icon.
   */
  private fun updateCheckedColor(rendering: ColorSelectionScreen) {
    colorsGridLayout.children.forEach { boxView ->
      boxView as ImageView
      (boxView.background as ColorDrawable).let { backgroundDrawable ->
        if (backgroundDrawable.color == rendering.selectedColor) {
          boxView.setImageResource(com.squareup.vectoricons.R.drawable.icon_check)
        } else {
          boxView.setImageResource(0)
        }
      }
    }
  }

  /**
   * Binds ColorSelectionScreen to color_selection_view, and the coordinator creates one runner per
   * inflated view.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    ColorSelectionScreen::class.asLegacyScreenKey(),
    R.layout.color_selection_view,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::ColorSelectionLayoutRunner, viewEnvironment)
    }
  )
}
