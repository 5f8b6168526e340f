package com.squareup.visibilitypresenter

import android.content.Context
import org.robolectric.RuntimeEnvironment
import mortar.MortarScope
import mortar.bundler.BundleService
import mortar.bundler.BundleServiceRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityVisibilityPresenterTest {
  /**
   * The runner sits on the root so that bundle service lookups from child scopes find it.
   */
  private val appScope = MortarScope.buildRootScope()
      .withService(BundleServiceRunner.SERVICE_NAME, BundleServiceRunner())
      .build("app")
  private val activityScope = appScope.buildChild().build("activity")
  private val activityContext: Context =
    activityScope.createContext(RuntimeEnvironment.getApplication())

  private val activity = object : VisibleActivity {
    // The tests flip this so that a stop and start look like a configuration change.
    var changing = false
    override fun isChangingConfigurations() = changing
    // The bundle service is found by name through the activity's context, from the app scope's
    // runner.
    override fun getBundleService(): BundleService = BundleService.getBundleService(activityContext)
  }

  private val events = mutableListOf<String>()
  private val listener = object : ActivityVisibilityPresenter.Listener {
    override fun activityVisible() { events += "visible" }
    override fun activityNoLongerVisible() { events += "hidden" }
  }

  @Test fun tellsListenersOfStartAndStopButNotOfAConfigurationChange() {
    val presenter = ActivityVisibilityPresenter()
    presenter.takeView(activity)
    // Runs the runner's onCreate with no saved state, as on an activity's first creation.
    BundleServiceRunner.getBundleServiceRunner(activityContext).onCreate(null)
    assertSame(activityScope, MortarScope.getScope(activityContext))

    presenter.register(activityScope.buildChild().build("screen"), listener)
    presenter.activityStart()
    // The stop and start made while changing is true are expected to stay silent. Only the final
    // stop, with it cleared, records "hidden".
    activity.changing = true
    presenter.activityStop()
    presenter.activityStart()
    activity.changing = false
    presenter.activityStop()

    assertEquals(listOf("visible", "hidden"), events)
  }

  @Test fun listenersLeaveWithTheirScopeAndAllLeaveWithTheActivityScope() {
    val presenter = ActivityVisibilityPresenter()
    presenter.takeView(activity)
    val screenScope = activityScope.buildChild().build("screen")
    presenter.activityStart()
    // Registered while started: hears at once.
    presenter.register(screenScope, listener)
    // Destroying the screen scope removes its listener, so the following stop records nothing.
    screenScope.destroy()
    presenter.activityStop()
    assertEquals(listOf("visible"), events)

    val other = activityScope.buildChild().build("other")
    presenter.register(other, listener)
    // Destroying the activity scope also destroys its child "other", so the next start reaches no
    // listener and the root no longer finds the activity scope.
    activityScope.destroy()
    assertTrue(other.isDestroyed)
    presenter.activityStart()
    assertEquals(listOf("visible"), events)
    assertEquals(null, appScope.findChild("activity"))
  }
}
