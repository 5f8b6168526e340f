package com.squareup.settings.ui

import android.os.Bundle
import android.view.ViewGroup
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.ui.HasActionBar
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Device
import flow.Flow
import mortar.ViewPresenter

/**
 * A presenter for [T], dynamically picking the right state buttons
 * based on the current device.
 */
abstract class SettingsCardPresenter<T>
constructor(
  coreParameters: CoreParameters,
) : ViewPresenter<T>() where T : ViewGroup, T : HasActionBar {
  /**
   * Constructor parameters for [SettingsCardPresenter] implementations.
   */
  class CoreParameters(
    val flow: Flow,
    val device: Device,
  )

  protected val device = coreParameters.device
  private val flow = coreParameters.flow

  /**
   * Identify the current screen to be used in assertion error messages.
   */
  protected abstract fun screenForAssertion(): Class<out RegisterTreeKey?>

  /**
   * Called when the user presses the primary button.
   */
  protected abstract fun saveSettings()

  /** Text for the set/save primary button on the action bar. */
  abstract val primaryButtonText: String

  /** Text to go next to the X on the action bar. */
  abstract val actionbarText: @JvmSuppressWildcards String?

  /**
   * Called when the user presses the up button on the action bar.
   */
  protected open fun onUpPressed(): Boolean {
    // The default reports the up press as not handled.
    return false
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    val builder = buildDefaultConfig()

    // Phones and portrait screens under 10 inches keep both buttons hidden, so saveSettings and
    // onUpPressed are only wired up on larger layouts.
    if (!device.isPhoneOrPortraitLessThan10Inches()) {
      builder
        .setPrimaryButtonText(primaryButtonText)
        .showPrimaryButton { saveSettings() }
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, actionbarText)
        .showUpButton { onUpPressed() }
    }

    // Applied on every load, so a reloaded view gets the config again.
    view.actionBar.setConfig(builder.build())
  }

  /**
   * Starts with primary and secondary hidden so the small-device branch needs no further setup.
   */
  private fun buildDefaultConfig(): MarinActionBar.Config.Builder {
    return MarinActionBar.Config.Builder()
      .hidePrimaryButton()
      .hideSecondaryButton()
  }
}
