/*
 * Binds the Uploaded logo-selection rendering to its inflated layout. Each showRendering call
 * shows the framed and full-width logos by loading their URLs through Picasso with one shared
 * rounded-corner transform, or shows a placeholder drawable with its own sizing when a URL is
 * null. It also routes container taps to the rendering's click callbacks and mirrors the
 * rendering's busy flag onto the shared glass spinner. The nested Binding registers the layout for
 * the Uploaded screen key and builds a runner for each inflated view through
 * LayoutRunnerCoordinator.
 */
package com.squareup.invoices.branding.logo

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import com.squareup.invoices.branding.impl.R
import com.squareup.invoices.branding.logo.LogoSelectionScreen.Uploaded
import com.squareup.picasso.Picasso
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.util.findById
import com.squareup.util.onDetach
import com.squareup.util.picasso.RoundedCornersTransform
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.debounce.DebouncedOnClickListener
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Displays the uploaded framed and full-width logos, or placeholders when none is set.
 */
class UploadedLogoLayoutRunner(
  private val view: View,
  private val picasso: Picasso,
  private val glassSpinner: GlassSpinner
) : LayoutRunner<Uploaded> {

  private val framedLogo: ImageView = view.findById(R.id.framedLogo)
  private val framedLogoContainer: LinearLayout = view.findViewById(R.id.framedLogoContainer)

  private val fullWidthLogo: ImageView = view.findById(R.id.fullWidthLogo)
  private val fullWidthLogoContainer: LinearLayout = view.findViewById(R.id.fullWidthLogoContainer)

  /**
   * The corner radius is read once from a dimension resource in pixels, and this one transform
   * instance is reused for both logos.
   */
  private val roundedCornersTransform =
      RoundedCornersTransform(
          view.context.resources.getDimensionPixelSize(R.dimen.logo_selection_radius).toFloat()
      )

  init {
    // Hides the spinner when the view detaches, so a busy state set by the last rendering does not
    // stay on screen after this view is gone.
    view.onDetach {
      glassSpinner.setSpinnerState(view.context, GlassSpinnerState.hideSpinner())
    }
  }

  override fun showRendering(
    rendering: Uploaded,
    viewEnvironment: ViewEnvironment
  ) {
    if (rendering.framedLogoUrl != null) {
      // A loaded logo fills its container, while the else branch shrinks it back. Each rendering
      // sets the size explicitly because the same view is reused when a URL goes from present to
      // null or back.
      framedLogo.layoutParams = framedLogo.layoutParams.apply {
        width = MATCH_PARENT
        height = MATCH_PARENT
      }
      picasso
          .load(rendering.framedLogoUrl)
          .transform(roundedCornersTransform)
          .into(framedLogo)
    } else {
      framedLogo.setImageResource(R.drawable.empty_upload_icon)
      framedLogo.layoutParams = framedLogo.layoutParams.apply {
        width = WRAP_CONTENT
        height = WRAP_CONTENT
      }
    }
    // The listener is replaced on every rendering, so a tap always calls the latest rendering's
    // callback rather than one captured earlier. The debounced listener is meant to absorb rapid
    // repeat taps.
    framedLogoContainer.setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            rendering.framedLogoClick()
          }
        }
    )

    // This runs on every rendering, so the spinner follows busy whether it turns true or false.
    glassSpinner.setSpinnerState(view.context, GlassSpinnerState.showNonDebouncedSpinner(rendering.busy))

    if (rendering.fullWidthLogoUrl != null) {
      fullWidthLogo.layoutParams = fullWidthLogo.layoutParams.apply {
        width = MATCH_PARENT
        height = MATCH_PARENT
      }
      picasso
          .load(rendering.fullWidthLogoUrl)
          .transform(roundedCornersTransform)
          .into(fullWidthLogo)
    } else {
      fullWidthLogo.setImageResource(R.drawable.full_width_logo_placeholder)
      val resources = view.resources
      // The placeholder gets a fixed pixel size from dimension resources rather than wrapping its
      // drawable, unlike the framed placeholder above.
      fullWidthLogo.layoutParams = fullWidthLogo.layoutParams.apply {
        width = resources.getDimensionPixelSize(
            R.dimen.logo_selection_full_width_placeholder_width)
        height = resources.getDimensionPixelSize(
            R.dimen.logo_selection_full_width_placeholder_height)
      }
    }
    fullWidthLogoContainer.setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            rendering.fullWidthLogoClick()
          }
        }
    )
  }

  /**
   * The injected Picasso and spinner are captured by the factory lambda and passed to each runner
   * the coordinator creates for an inflated view.
   */
  class Binding @Inject constructor(
    picasso: Picasso,
    glassSpinner: GlassSpinner
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      Uploaded::class.asLegacyScreenKey(),
      R.layout.logo_selection_uploaded_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
        LayoutRunnerCoordinator(
            screens,
            { view: View -> UploadedLogoLayoutRunner(view, picasso, glassSpinner) },
            viewEnvironment
        )
      }
  )
}
