/*
 * Moves one element of a mutable list to a new index, in place.
 */
@file:JvmName("ProfileConfigurationKt")

package com.squareup.crm.settings.configureprofiles.models

fun <E> MutableList<E>.move(
  from: Int,
  to: Int
): List<E> {
  // The removal shifts later elements first, so [a,b,c].move(0, 2) gives [b,c,a].
  add(to, removeAt(from))
  return this
}
