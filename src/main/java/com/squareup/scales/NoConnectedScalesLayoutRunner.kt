/*
 * Shows a settings screen for when no scale is connected: a scale icon above a heading asking the
 * user to connect a scale by USB, centered vertically on the page. The runner finds the action bar
 * and Mosaic root once in the inflated view. Each `showRendering` call rebinds the back handler,
 * refreshes the action bar's back-button subscription and rebuilds the blueprint from the current
 * rendering. `Factory` passes the injected `SettingsActionBarConfig` to each runner, and `Binding`
 * links the screen key and layout resource to a coordinator that creates runners through that
 * factory.
 */
package com.squareup.scales

import android.view.Gravity
import android.view.View
import com.squareup.connectedscales.impl.R
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.components.label
import com.squareup.mosaic.drawables.resource
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.settingsv2.legacy.SettingsActionBarConfig
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.mosaic.model
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.util.disposeOnDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class NoConnectedScalesLayoutRunner(
  private val view: View,
  private val settingsActionBarConfig: SettingsActionBarConfig,
) : LayoutRunner<NoConnectedScalesScreen> {

  private val actionBar = NohoActionBar.findIn(view)
  private val root: Root = view.findViewById(R.id.no_connected_scales_container)

  /**
   * Disposer for the back-button subscription of the latest rendering; it is null until the first
   * `showRendering`.
   */
  private var disposeBackButtonSubscription: (() -> Unit)? = null

  init {
    // The title is set only here; later updates go through `buildUpon`, so they keep it.
    actionBar.config =
      NohoActionBar.Config.Builder()
        .setTitle(ResourceString(R.string.scales_action_bar_title))
        .build()
  }

  override fun showRendering(
    rendering: NoConnectedScalesScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Rebound on every rendering so that system back calls the newest rendering's `onBackPressed`
    // rather than one captured earlier.
    view.setBackHandler {
      rendering.onBackPressed()
    }

    updateActionBar(rendering)

    // The column holds the icon (centered horizontally), a fixed gap and the label, and the whole
    // column is centered vertically.
    root.update {
      blueprint {
        center(type = CenterBlock.Type.VERTICALLY) {
          vertical {
            center(type = CenterBlock.Type.HORIZONTALLY) {
              scaleImageModel()
            }

            smallSpacing()
            connectScaleLabelModel()
          }
        }
      }
    }
  }

  /**
   * Updates this screen's [NohoActionBar] with the
   * resources / config specific to this screen. Should be called from
   * [showRendering] to keep the action bar up-to-date.
   */
  private fun updateActionBar(
    rendering: NoConnectedScalesScreen
  ) {
    actionBar.let { bar ->
      bar.config = bar.config.buildUpon()
        .setTitleCentered(true)
        .build()

      // Each rendering replaces the previous subscription. Each is also disposed when the view detaches.
      disposeBackButtonSubscription?.invoke()
      val subscription = settingsActionBarConfig.shouldShowBackButtonForPage
        .subscribe { showBackButton ->
          val builder = bar.config.buildUpon()
          if (showBackButton) {
            // The up arrow and the system back handler both call the same rendering callback.
            builder.setUpButton(UpIcon.BACK_ARROW) {
              rendering.onBackPressed()
            }
          } else {
            builder.hideUpButton()
          }
          bar.config = builder.build()
        }
      subscription.disposeOnDetach(view)
      disposeBackButtonSubscription = { subscription.dispose() }
    }
  }

  private fun <P> BlueprintContext<P>.scaleImageModel() {
    model {
      add(
        ImageUiModel(createParams())
          .apply { resource(R.drawable.ic_scale) }
      )
    }
  }

  private fun <P> LinearBlock<P, *>.smallSpacing() {
    spacing(
      dimen(R.dimen.no_scales_container_spacing_between_icon_and_text)
    )
  }

  /**
   * The label's text is centered through its own gravity, apart from the blueprint centering.
   */
  private fun <P> BlueprintContext<P>.connectScaleLabelModel() {
    model {
      label {
        custom {
          gravity = Gravity.CENTER
        }
        text = string(R.string.connect_scale_using_usb_to_continue_label)
        type = NohoLabel.Type.HEADING_2
      }
    }
  }

  class Factory @Inject constructor(
    private val settingsActionBarConfig: SettingsActionBarConfig
  ) {
    /**
     * Runners built here all share one injected `SettingsActionBarConfig`.
     */
    fun create(view: View): NoConnectedScalesLayoutRunner {
      return NoConnectedScalesLayoutRunner(view, settingsActionBarConfig)
    }
  }

  /**
   * The coordinator is given `factory::create`, so each inflated `no_connected_scales_layout` view
   * gets its own runner.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by
  BasePosViewBuilder.RealLayoutBinding(
    NoConnectedScalesScreen::class.asLegacyScreenKey(),
    R.layout.no_connected_scales_layout,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, environment -> LayoutRunnerCoordinator(screens, factory::create, environment) }
  )
}
