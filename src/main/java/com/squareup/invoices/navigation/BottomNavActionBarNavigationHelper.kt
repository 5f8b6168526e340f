/*
 * Sets up the action bar shown when an applet is activated, depending on whether the applet is one
 * of the bottom tabs. Overflow applets are computed once, at construction, from the full applet
 * list.
 */
package com.squareup.invoices.navigation

import com.squareup.applet.ActionBarNavigationHelper
import com.squareup.applet.Applet
import com.squareup.applet.Applets
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.glyph.GlyphTypeface
import com.squareup.invoices.api.BottomTabNavigationApplets
import com.squareup.marin.widgets.MarinActionBar
import flow.Flow
import javax.inject.Inject

/**
 * Applets outside the bottom tabs get a back arrow that goes back through [Flow];
 * bottom tab applets only get a title.
 */
@SingleIn(ActivityScope::class) class BottomNavActionBarNavigationHelper @Inject constructor(
  @BottomTabNavigationApplets
  private val bottomTabApplets: List<@JvmSuppressWildcards Applet>,
  private val flow: Flow,
  allApplets: Applets,
) : ActionBarNavigationHelper {
  /**
   * No drawer button, so the up button slot is used for back navigation only.
   */
  override val hasDrawerButton: Boolean = false
  /**
   * Every applet that is not a bottom tab; minus removes all occurrences of each bottom tab
   * applet.
   */
  private val overflowApplets: List<Applet> = allApplets.applets.minus(bottomTabApplets)

  override fun makeActionBarForAppletActivationScreen(
    actionBar: MarinActionBar,
    name: String,
    applet: Applet
  ) {
    val config = actionBar.config.buildUpon()
    // An applet in neither list also lands in the else branch and gets only a title.
    if (overflowApplets.contains(applet)) {
      config.setUpButtonGlyphAndText(
          GlyphTypeface.Glyph.BACK_ARROW,
          name
      ).showUpButton { flow.goBack() }
    } else {
      config.setTitleNoUpButton(name)
    }
    actionBar.config = config.build()
  }
}
