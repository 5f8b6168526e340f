@file:JvmName("Loggables")

package com.squareup.container

import com.squareup.util.Strings

/** How [this] shows in navigation logs: its own [Loggable.toLogString], else its string. */
fun Any.toLogString(): String =
  if (this is Loggable) toLogString() else Strings.stripSquarePackage(toString())
