/*
 * Checks that a notifications source fed by a help badge's new-tutorial count emits one
 * notification for each nonzero count and an empty list for zero. It also checks that one creation
 * event is logged for each notification. The test pushes counts into a subject that the badge
 * returns from newTutorials() and reads the emitted results from a test observer. Logged
 * notification ids are gathered through a proxied Analytics. Fixed unique-id and clock objects
 * keep the ids and times the same on every run.
 */
package com.squareup.help.tutorials

import com.squareup.analytics.Analytics
import com.squareup.notificationcenterdata.NotificationsSource.Result
import com.squareup.notificationcenterdata.logging.LocalNotificationAnalytics
import com.squareup.notificationcenterdata.logging.LocalNotificationAnalytics.LocalNotificationCreatedEvent
import com.squareup.time.CurrentTime
import com.squareup.ui.help.HelpBadge
import com.squareup.util.Res
import com.squareup.util.Unique
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import mortar.MortarScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/** New tutorials in Help become one local notification, logged once per new count. */
@RunWith(RobolectricTestRunner::class)
class NewTutorialNotificationsSourceTest {
  private val newTutorials = PublishSubject.create<Int>()
  private val logged = mutableListOf<String>()

  /**
   * Every Analytics method call goes through this handler, and only logEvent calls that carry a
   * LocalNotificationCreatedEvent add their notification id to logged.
   */
  private val analytics = Proxy.newProxyInstance(
      Analytics::class.java.classLoader, arrayOf(Analytics::class.java)
  ) { _, method, args ->
    if (method.name == "logEvent") {
      (args[0] as? LocalNotificationCreatedEvent)?.let { logged += it.notification_id }
    }
    null
  } as Analytics

  /**
   * count() never emits; newTutorials() hands out the subject that the test pushes into.
   */
  private val helpBadge = object : HelpBadge {
    override fun count(): Observable<Int> = Observable.never()
    override fun newTutorials(): Observable<Int> = newTutorials
    override fun refresh() {}
    override fun onEnterScope(scope: MortarScope) {}
    override fun onExitScope() {}
  }

  private val source = NewTutorialNotificationsSource(
      object : Unique() {
        // Every generated id is "u", which is why the logged ids end in "-u" while the
        // notification ids do not.
        override fun generate() = "u"
      },
      Res.RealRes(RuntimeEnvironment.getApplication().resources),
      object : CurrentTime {
        override fun zonedDateTime(): ZonedDateTime =
          ZonedDateTime.of(2026, 1, 2, 3, 4, 5, 0, ZoneOffset.UTC)
      },
      LocalNotificationAnalytics(analytics),
      helpBadge
  )

  @Test fun newTutorialsBecomeOneNotificationAndNoneClearsIt() {
    // Subscribe before pushing, because a PublishSubject replays nothing, so counts sent before
    // test() would be lost.
    val results = source.notifications().test()

    newTutorials.onNext(2)
    newTutorials.onNext(2)
    newTutorials.onNext(1)
    newTutorials.onNext(0)

    // Pushing 2, 2, 1, 0 gives four results: the empty start, one notification for 2, one for 1,
    // and an empty list again for 0.
    val values = results.values()
    // The start value 0 and the repeated 2 give no extra result.
    assertEquals(4, values.size)
    assertEquals(Result.Success(emptyList()), values[0])
    val two = (values[1] as Result.Success).notifications.single()
    assertEquals("new-tutorial-2", two.id)
    assertEquals("New tutorials", two.topic)
    val one = (values[2] as Result.Success).notifications.single()
    assertEquals("new-tutorial-1", one.id)
    assertEquals("New tutorial", one.topic)
    assertEquals(Result.Success(emptyList()), values[3])
    // Only counts 2 and 1 log anything, once each in the order they were shown; clearing on 0 logs
    // nothing.
    assertEquals(listOf("new-tutorial-2-u", "new-tutorial-1-u"), logged)
  }
}
