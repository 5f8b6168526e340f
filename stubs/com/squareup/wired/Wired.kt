// Stand-in for the wired library's Wired helpers.
package com.squareup.wired

object Wired {
  /**
   * Each element with its defaults populated. The same list comes back when no element changed,
   * so callers can tell by identity whether anything was filled in.
   */
  @JvmStatic
  fun <T : PopulatesDefaults<T>> populateDefaults(list: List<T>): List<T> {
    val populated = list.map { it.populateDefaults() }
    return if (populated.indices.all { populated[it] === list[it] }) list else populated
  }
}
