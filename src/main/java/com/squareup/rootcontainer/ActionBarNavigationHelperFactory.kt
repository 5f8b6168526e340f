/*
 * A single-method factory whose create yields an ActionBarNavigationHelper.
 */
package com.squareup.rootcontainer

import com.squareup.applet.ActionBarNavigationHelper

/** Makes the activity's [ActionBarNavigationHelper]. */
interface ActionBarNavigationHelperFactory {
  fun create(): ActionBarNavigationHelper
}
