// Stand-in for the legacy workflow UI library (com.squareup.workflow.ui): ContainerHints, the
// values a container hands down to the views it builds, and View.hints, those a view was built with.
package com.squareup.workflow.ui

import android.view.View
import java.util.WeakHashMap

/** Values handed down by a container to the views it builds, by key. */
class ContainerHints(val map: Map<Any, Any> = emptyMap()) {
  operator fun plus(pair: Pair<Any, Any>): ContainerHints = ContainerHints(map + pair)

  override fun equals(other: Any?): Boolean = other is ContainerHints && other.map == map

  override fun hashCode(): Int = map.hashCode()

  override fun toString(): String = "ContainerHints($map)"
}

/** The hints this view was built with, or null for a view not built by a legacy container. */
var View.hints: ContainerHints?
  get() = synchronized(viewHints) { viewHints[this] }
  set(value) {
    synchronized(viewHints) { if (value == null) viewHints.remove(this) else viewHints[this] = value }
  }

private val viewHints = WeakHashMap<View, ContainerHints>()
