package com.squareup.applet

import android.content.res.Resources

/**
 * The applet that stands for "no applet selected yet": it has no text, and activating it does
 * nothing.
 */
object EmptyApplet : Applet() {
  override fun getText(resources: Resources): String? = null

  override fun getAnalyticsName(): String = "empty"

  override fun activate() = Unit

  override fun pushActivationScreen() = Unit

  override fun toString(): String = "EmptyApplet"
}
