/*
 * Binds the font selector rendering to its layout. Each rendering sets the counter label, the next
 * and previous buttons, and the signature text, then shows one of three states from the font
 * result: the loaded typeface, a failure view, or a loading spinner. The spinner appears only
 * after a short delay, so fast loads never flash it. showDelayed and disposeAndHide share
 * loadingRunnable, which holds the single pending spinner post that a later result cancels.
 */
package com.squareup.balance.squarecard.customization.font

import android.content.Context
import android.os.Handler
import android.view.View
import com.squareup.balance.squarecard.customization.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoLabel
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.Orientation
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.balance.squarecard.customization.font.data.FontsRepository

/**
 * Milliseconds between entering the loading state and showing the spinner.
 */
private const val LOADING_SPINNER_DELAY = 200L

class DisplayFontSelectorLayoutRunner(view: View) : LayoutRunner<DisplayFontSelectorRendering> {
  private val context: Context = view.context
  private val loadingIndicator: View = view.findViewById(R.id.signature_loading)
  private val loadingFailed: View = view.findViewById(R.id.signature_load_failure)
  private val nextButton: View = view.findViewById(R.id.next_icon)
  private val prevButton: View = view.findViewById(R.id.previous_icon)
  private val outOfLabel: NohoLabel = view.findViewById(R.id.font_out_of_label)
  private val signatureContainer: FontDisplayView = view.findViewById(R.id.signature_container)
  private val loadingHandler: Handler = view.handler

  /**
   * The spinner post still waiting to run, or null once none is scheduled.
   */
  private var loadingRunnable: Runnable? = null

  override fun showRendering(
    rendering: DisplayFontSelectorRendering,
    viewEnvironment: ViewEnvironment
  ) {
    val outOfText = rendering.outOfText
    with(context) {
      outOfLabel.setText(outOfText.evaluate(this))
    }

    // Listeners are attached again on every rendering, so taps always call the latest rendering's
    // callbacks.
    nextButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onNextFont()
      }
    })
    nextButton.isEnabled = rendering.enableNext
    prevButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onPreviousFont()
      }
    })
    prevButton.isEnabled = rendering.enablePrevious
    signatureContainer.text = rendering.name

    // Any result other than Success or Failure is treated as still loading.
    when (val font = rendering.font) {
      is FontsRepository.Result.Success -> {
        disposeAndHide(loadingIndicator)
        Views.setVisible(signatureContainer)
        Views.setGone(loadingFailed)
        signatureContainer.font = font.typeface
        signatureContainer.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            rendering.onFontTapped()
          }
        })
        // The bitmap is read only after the typeface and text are set, so the reported image
        // matches what is shown.
        if (rendering.shouldGetBitmap) {
          rendering.onFontUpdated(signatureContainer.bitmap)
        }
      }
      FontsRepository.Result.Failure -> {
        disposeAndHide(loadingIndicator)
        Views.setInvisible(signatureContainer)
        Views.setVisible(loadingFailed)
      }
      else -> {
        showDelayed(loadingIndicator)
        Views.setInvisible(signatureContainer)
        Views.setGone(loadingFailed)
      }
    }
  }

  /**
   * Removes any earlier post before scheduling a new one, so repeated loading renderings restart
   * the delay instead of stacking posts. For example, renderings at 0 ms and 150 ms show the
   * spinner at 350 ms.
   */
  private fun showDelayed(view: View) {
    loadingRunnable?.let { loadingHandler.removeCallbacks(it) }
    val runnable = Runnable { Views.setVisible(view) }
    loadingHandler.postDelayed(runnable, LOADING_SPINNER_DELAY)
    loadingRunnable = runnable
  }

  /**
   * Cancels a spinner post that has not run yet and also hides the spinner if it is already
   * visible.
   */
  private fun disposeAndHide(view: View) {
    loadingRunnable?.let { loadingHandler.removeCallbacks(it) }
    loadingRunnable = null
    Views.setGone(view)
  }

  /**
   * Ties the rendering type to its layout and the allowed orientations, and builds a runner for
   * each inflated view.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      DisplayFontSelectorRendering::class.asLegacyScreenKey(),
      R.layout.square_card_font_layout,
      ScreenHint(Orientation.LANDSCAPE, Orientation.UNLOCKED),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::DisplayFontSelectorLayoutRunner, viewEnvironment)
      }
  )
}
