/*
 * Builds a History for a given Home; Simple stacks a fixed History's frames, bottom first, above
 * the screens the Home supplies through buildUpon.
 */
package com.squareup.ui.main

import com.squareup.permissions.Permission
import flow.History

/**
 * Constructs [History]s based on [Home]s.
 */
interface HistoryFactory {
  /** Permissions required by the factory's [Home]. */
  fun getPermissions(): Set<Permission>? = null

  fun createHistory(
    home: Home,
    currentHistory: History?
  ): History

  open class Simple(private val history: History) : HistoryFactory {
    override fun createHistory(
      home: Home,
      currentHistory: History?
    ): History {
      val builder = home.buildUpon(currentHistory)
      // Pushing bottom first keeps the fixed history's order intact on top of the home screens.
      for (o in history.framesFromBottom<Any>()) {
        builder.push(o)
      }
      return builder.build()
    }
  }
}
