/*
 * Provides the Messages applet for the activity scope, with one instance per scope. It hands its
 * base class the workflow name, a factory for the bootstrap screen and the container. It reports
 * its title, analytics name, intent extra and messenger permission. It is visible only while both
 * messaging features are on.
 */
package com.squareup.messages.applet

import android.content.res.Resources
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.messages.applet.legacy.MessagesAppletBootstrapScreen
import com.squareup.messages.applet.legacy.MessagesAppletDrawerEnablement
import com.squareup.messages.applet.legacy.MessagesAppletWorkflowRunner
import com.squareup.messages.ui.home.MessagesAppletProps
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.USE_MESSAGING
import com.squareup.settings.server.Features.Feature.USE_NATIVE_MESSAGING
import com.squareup.thread.Main
import com.squareup.ui.main.PosContainer
import com.squareup.util.rx2.Observables
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject

/**
 * The bootstrap factory lambda reads isDrawerButtonEnabled each time it runs, not once at
 * construction; the screen it makes is not rendered as a sheet and checks permissions.
 */
@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealMessagesApplet @Inject constructor(
  lazyContainer: Lazy<PosContainer>,
  private val features: Features,
  private val drawerEnablement: MessagesAppletDrawerEnablement,
  @Main private val mainScheduler: Scheduler
) : MessagesApplet(
    screenWorkflowName = MessagesAppletWorkflowRunner.NAME,
    bootstrapScreenFactory = {
      MessagesAppletBootstrapScreen(
          MessagesAppletProps(
              renderAsSheet = false,
              showDrawerButton = drawerEnablement.isDrawerButtonEnabled,
              checkPermissions = true
          )
      )
    },
    container = lazyContainer
) {
  override fun getText(resources: Resources): String =
    resources.getString(R.string.messages_applet_name)

  override fun getAnalyticsName(): String = "messages"

  // combineLatest emits nothing until both feature streams have emitted, then emits true only when
  // both are on; results are delivered on the main scheduler.
  override fun visibility(): Observable<Boolean> = Observables.combineLatest(
      features.enabled(USE_MESSAGING),
      features.enabled(USE_NATIVE_MESSAGING)
  ) { hasFeatureOne, hasFeatureTwo ->
    hasFeatureOne && hasFeatureTwo
  }
      .observeOn(mainScheduler)

  override fun getPermissions(): Set<Permission> = setOf(Permission.ACCESS_MESSENGER)
  override fun getIntentScreenExtra(): String = "MESSAGES_APPLET"
}
