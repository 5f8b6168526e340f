package com.squareup.moreappletworkflow

/**
 * Tutorial events for the More applet.
 */
public object MoreAppletTutorialEvents {
  /**
   * A const is inlined into callers at compile time, so rebuild them after changes.
   */
  public const val MORE_APPLET_DISPLAYED: String = "More Applet Displayed"
}
