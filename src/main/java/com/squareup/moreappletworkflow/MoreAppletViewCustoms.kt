package com.squareup.moreappletworkflow

import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.ui.blueprint.HorizontalBlock

// The view set-ups the More applet's renderer names, each handing on to its configurer.

/** Lays out the customize button row: the themed Market button, 24dp from its neighbours. */
internal fun HorizontalBlock<*>.customizeHorizontalRow(screen: MoreAppletScreen) {
  // CustomizeHorizontal only extends, themes and spaces the block, whatever its params type.
  @Suppress("UNCHECKED_CAST")
  CustomizeHorizontal(screen).invoke(this as HorizontalBlock<Unit>)
}

/** Gives the welcome title its top padding, a dimension resource, or none when null. */
internal fun NohoLabel.moreAppletTitleCustom(paddingTop: Int?) {
  MoreAppletTitleConfigurer(paddingTop).invoke(this)
}

/** Sizes a blank row to the minimum blank row height. */
internal fun NohoRow.blankRowCustom() {
  BlankRowModelHeight.invoke(this)
}

/** Styles an applet row's icon; run once, when the row's view is made. */
internal fun NohoRow.appletRowCustomOnce() {
  AppletRowModelIconStyle.invoke(this)
}

/** Shows the sign-out row's label as a one-line action link. */
internal fun NohoRow.signOutCustom() {
  SignOutButtonRowConfigurer.invoke(this)
}
