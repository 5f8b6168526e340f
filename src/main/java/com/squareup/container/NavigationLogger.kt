package com.squareup.container

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.crash.Breadcrumb
import io.reactivex.Observable

/** Enables navigation content to be logged and monitored */
object NavigationLogger {

  /** Observe when navigations happen. */
  private val navigationRelay = PublishRelay.create<NavigationLog>()

  /**
   * Subscribers get the log before the breadcrumb is dropped.
   */
  fun onNavigate(navigation: NavigationLog) {
    navigationRelay.accept(navigation)
    logAsBreadcrumb(navigation)
  }

  val navigation: Observable<NavigationLog> get() = navigationRelay

  private fun logAsBreadcrumb(navigation: NavigationLog) {
    // first() throws if destinations is empty. The first destination is logged under plain keys,
    // and later ones are logged as redirects.
    val originalDestination = navigation.destinations.first()

    var lastSeenDirection = originalDestination.direction

    fun MutableMap<String, String>.metadata(
      index: Int,
      destinationLog: DestinationLog
    ) {
      // The index comes from drop(1), so the first redirect has no suffix and the second gets
      // "-2". With three destinations the keys are REDIRECT and REDIRECT-2.
      val suffix = if (index == 0) "" else "-${index + 1}"
      put("REDIRECT$suffix", destinationLog.redirectStepLog)
      // Direction is only written when it differs from the last one seen. A change to null updates
      // the tracker but writes no key.
      if (destinationLog.direction != lastSeenDirection) {
        lastSeenDirection = destinationLog.direction
        lastSeenDirection?.let { put("direction$suffix", it) }
      }
      put("newDestination$suffix", destinationLog.newHistoryForLogs.asBreadcrumbAttribute())
    }

    val metadata = mutableMapOf<String, String>()
    lastSeenDirection?.let { metadata["direction"] = it }
    // Origin is left out when the history is empty.
    navigation.originHistoryForLogs.takeIf { it.isNotEmpty() }
      ?.let { metadata["origin"] = it.asBreadcrumbAttribute() }
    metadata["destination"] = originalDestination.newHistoryForLogs.asBreadcrumbAttribute()
    navigation.destinations.drop(1).forEachIndexed { index, destinationLog ->
      metadata.metadata(index, destinationLog)
    }

    // A type of "PUSH" yields a breadcrumb named "PUSH_NAVIGATION".
    Breadcrumb.drop("${navigation.type}_NAVIGATION", metadata)
  }

  /**
   * Entries are trimmed and then joined, so ["A ", " B"] becomes "A > B".
   */
  private fun List<String>.asBreadcrumbAttribute() = joinToString(" > ") { it.trim() }

  /**
   * @param type The kind of navigation; used as the prefix of the breadcrumb name.
   * @param originHistoryForLogs The history of the screen from which the user is navigating.
   * @param originHistoryForAnalytics The history of the screen from which the user is navigating, used for analytics.
   * @param destinations The destinations that will end up being added to the backstack.
   *        Every entry after the first is logged as a redirect.
   */
  data class NavigationLog(
    val type: String,
    val originHistoryForLogs: List<String>,
    val originHistoryForAnalytics: List<String>,
    val destinations: List<DestinationLog>
  )

  /**
   * @param newHistoryForAnalytics The path of the destination screen, used for analytics.
   * @param newHistoryForLogs The path of the destination screen, used for logs.
   * @param direction The direction taken to access the content in the screen, if known.
   * @param redirectStepLog A string describing the step taken to get to this screen.
   */
  data class DestinationLog(
    val newHistoryForAnalytics: List<String>,
    val newHistoryForLogs: List<String>,
    val direction: String? = null,
    val redirectStepLog: String = ""
  )
}
