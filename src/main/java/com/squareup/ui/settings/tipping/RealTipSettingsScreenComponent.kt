/*
 * Adds TipSettingsView injection to the tip settings screen component.
 */
package com.squareup.ui.settings.tipping

interface RealTipSettingsScreenComponent : TipSettingsScreen.Component {
  fun inject(tipSettings: TipSettingsView)
}
