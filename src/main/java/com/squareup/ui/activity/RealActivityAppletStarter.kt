/*
 * Starts the activity applet by delegating to ActivityApplet.activate, bound as the
 * ActivityAppletStarter implementation in activity scope.
 */
package com.squareup.ui.activity

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
internal class RealActivityAppletStarter @Inject constructor(
  private val applet: ActivityApplet
) : ActivityAppletStarter {
  override fun activateActivityApplet() = applet.activate()
}
