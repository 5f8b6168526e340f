/*
 * Builds the help screens' action bar config. It shows either a back-arrow up button that pops the
 * Flow history, or only a title with no up button.
 */
package com.squareup.ui.help.actionbar

import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.util.Device
import flow.Flow
import javax.inject.Inject

class HelpAppletActionBarConfigBuilder @Inject constructor(
  private val flow: Flow,
  private val device: Device
) {
  fun getActionBarConfigBuilder(
    actionBarName: String,
    forceShowBack: Boolean = false
  ): MarinActionBar.Config.Builder {
    val builder = MarinActionBar.Config.Builder()
    // Phones and portrait screens under 10 inches always get the back button. forceShowBack adds
    // it on larger screens too; otherwise only the title is shown.
    return if (forceShowBack || device.isPhoneOrPortraitLessThan10Inches()) {
      builder
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, actionBarName)
          .setUpButtonEnabled(true)
          .showUpButton { flow.goBack() }
    } else {
      builder.setTitleNoUpButton(actionBarName)
    }
  }
}
