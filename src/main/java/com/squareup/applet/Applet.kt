package com.squareup.applet

import android.content.res.Resources
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.applet.Applet.Badge.Hidden
import com.squareup.container.ContainerTreeKey
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import flow.path.Path
import io.reactivex.Observable
import io.reactivex.Observable.just

/**
 * A top-level element of the app.
 */
abstract class Applet {

  /**
   * Holds no value, so subscribers see only selections made after they subscribe.
   */
  private val onSelected = PublishRelay.create<Unit>()

  abstract fun getText(resources: Resources): String?

  /**
   * A string representing this applet, that can be used to log analytics events.
   */
  abstract fun getAnalyticsName(): String

  open fun isNotificationCenterApplet(): Boolean = false

  /**
   * The badge to show on this applet. Hidden by default.
   */
  open fun badge(): Observable<Badge> = just(Hidden)

  fun onSelected(): Observable<Unit> = onSelected

  open fun select() {
    // PublishRelay delivers on the calling thread, so this keeps onSelected() subscribers on the
    // main thread.
    AndroidMainThreadEnforcer.checkMainThread()
    onSelected.accept(Unit)
  }

  abstract fun activate()

  abstract fun pushActivationScreen()

  open fun getEntryPoint(
    origin: ContainerTreeKey,
    target: ContainerTreeKey
  ): AppletEntryPoint? = null

  open fun getAppletId(): Int? = null

  /** Return an observable that is true when the applet is visible and false if it is hidden. */
  open fun visibility(): Observable<Boolean> = just(true)

  /**
   * The [Path] to display on a detail page.
   */
  open fun getInitialDetailScreen(): Path {
    // Throws unless a subclass overrides it.
    throw UnsupportedOperationException("Subclass responsibility")
  }

  /**
   * For example, 3 maps to Visible(3, "3", NORMAL) and 0 maps to Hidden.
   */
  protected fun Observable<Int>.toBadge(): Observable<Badge> = map { Badge.toBadge(it) }

  /** Describes the badge to draw on the applet. */
  sealed class Badge {
    enum class Priority {
      /** Default priority, used when no other priority is given. */
      NORMAL,

      HIGH,

      FATAL
    }

    object Hidden : Badge()
    data class Visible(
      val count: Int,
      val text: CharSequence,
      val priority: Priority
    ) : Badge() {
      init {
        // Rejects negative counts with IllegalArgumentException. Zero passes here, though toBadge
        // never builds one.
        require(count >= 0) { "Negative counts are not allowed." }
      }
    }

    companion object {
      @JvmStatic @JvmOverloads
      fun toBadge(count: Int, priority: Priority = Priority.NORMAL): Badge {
        // A zero count gives Hidden rather than a badge showing 0. A negative count reaches
        // Visible and fails its require check.
        return if (count == 0) {
          Hidden
        } else {
          Visible(count, count.toString(), priority)
        }
      }
    }
  }
}
