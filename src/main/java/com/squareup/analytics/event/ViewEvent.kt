package com.squareup.analytics.event

import android.os.SystemClock
import android.view.MotionEvent
import com.squareup.analytics.RegisterViewName

/**
 * The primary constructor is private. Instances come from the secondary constructors or
 * createNavigationEvent. Defaults are "<unknown>" for from, the current uptime for the log time,
 * and -1 for each touch latency.
 */
open class ViewEvent private constructor(
    @JvmField
    val mobile_view_event_from: String = NO_FROM,
    @JvmField
    val mobile_view_event_to: String,
    @JvmField
    val mobile_view_event_log_uptime_ms: Long = SystemClock.uptimeMillis(),
    /** The time elapsed between logging the event and the next frame being drawn. */
    @JvmField
    val mobile_view_event_next_frame_latency_ms: Long = 0,
    /**
     * The difference between the eventTime and downTime of the last touch event before this navigation,
     * representing how long the user spent touching the screen for this tap.
     * -1 if no touch event was given.
     */
    @JvmField val mobile_view_event_down_to_up_ms: Long = -1,
    /**
     * The difference between the eventTime of the last touch event before this navigation and
     * the time it was delivered to a listener.
     * -1 if no touch event was given.
     */
    @JvmField val mobile_view_event_up_to_delivered_ms: Long = -1,
    /**
     * The difference between logTimeMs and when the touch event was delivered to any relevant
     * listener. -1 if no touch event was given.
     */
    @JvmField val mobile_view_event_delivered_to_navigate_ms: Long = -1,
    @Transient
    val isNavigationEvent: Boolean = false,
    applet: String? = null,
    properties: Map<String, Any>? = null,
) : SposAppEvent(CATALOG_NAME, applet, properties) {

    constructor(toScreenName: RegisterViewName) : this(
        mobile_view_event_to = toScreenName.value
    )

    /**
     * Events from these constructors keep isNavigationEvent false and from as "<unknown>". They
     * never equal a navigation event to the same screen.
     */
    @JvmOverloads
    constructor(toScreenName: String, applet: String? = null, properties: Map<String, Any>? = null) : this(
        mobile_view_event_to = toScreenName,
        applet = applet,
        properties = properties
    )

    /**
     * Equality ignores every timing field, plus applet and properties. Two views of the same
     * screen logged at different moments therefore compare equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (javaClass != o?.javaClass) return false

        o as ViewEvent

        if (mobile_view_event_from != o.mobile_view_event_from) return false
        if (mobile_view_event_to != o.mobile_view_event_to) return false
        if (isNavigationEvent != o.isNavigationEvent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mobile_view_event_from.hashCode()
        result = 31 * result + mobile_view_event_to.hashCode()
        result = 31 * result + isNavigationEvent.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewEvent(from='$mobile_view_event_from', to='$mobile_view_event_to', up_to_delivered=$mobile_view_event_up_to_delivered_ms, delivered_to_navigate=$mobile_view_event_delivered_to_navigate_ms, next_frame_latency=$mobile_view_event_next_frame_latency_ms)"
    }

    companion object {
        private const val CATALOG_NAME = "mobile_view_event"
        private const val NO_FROM = "<unknown>"

        /**
         * Builds a `ViewEvent` with only from and to screen names set.
         */
        @JvmStatic
        fun createNavigationEvent(fromScreenName: String, toScreenName: String)
            = ViewEvent(fromScreenName, toScreenName, isNavigationEvent = true)

        /**
         * If `lastTouchUpEvent` exists we save it in a variety of precise latency metrics.
         * Otherwise just default to the other latency metrics with no precision.
         */
        @JvmStatic
        fun createNavigationEvent(
            fromScreenName: String,
            toScreenName: String,
            logUptimeMillis: Long,
            nextFrameLatencyMillis: Long,
            lastTouchUpEvent: Pair<MotionEvent, Long>?
        ) = lastTouchUpEvent?.let {
            // The arguments are positional, so their order must match the field order. The pair's
            // second value is the delivery uptime. For example, down 1000 and event 1080 give
            // down_to_up 80. Delivery at 1100 gives up_to_delivered 20, and logging at 1150 gives
            // delivered_to_navigate 50. Without a touch event, these three fields stay -1.
            ViewEvent(
                fromScreenName,
                toScreenName,
                logUptimeMillis,
                nextFrameLatencyMillis,
                it.first.eventTime.minus(it.first.downTime),
                it.second.minus(it.first.eventTime),
                logUptimeMillis.minus(it.second),
                true
            )
        } ?: ViewEvent(fromScreenName, toScreenName, logUptimeMillis, nextFrameLatencyMillis, isNavigationEvent = true)
    }
}
