package com.squareup.settingsv2

/** How a deep link names a settings page. */
sealed class DeepLinkInfo {
  abstract val navigationId: String

  /** A link carrying only the page's navigation id. */
  data class NavigationId(override val navigationId: String) : DeepLinkInfo()

  /** A link carrying the page's navigation id and the query parameters the page reads. */
  data class NavigationIdAndQuery(
    override val navigationId: String,
    val queryKeys: List<String>
  ) : DeepLinkInfo()
}
