package com.squareup.applet

import kotlin.reflect.KClass

/** The applets of the app, in the order its navigation shows them. */
interface Applets {
  val applets: List<Applet>
}

/** The applet of type [type]; there must be one. */
fun Applets.require(type: KClass<*>): Applet = require(type.java)

/** The applet of type [type]; there must be one. */
fun Applets.require(type: Class<*>): Applet =
  applets.firstOrNull { type.isInstance(it) }
      ?: throw IllegalArgumentException("No applet of type ${type.name} in $applets")
