/*
 * Combines several move configurations into one by concatenating their lists while walking from
 * the last configuration to the first, keeping only the first course met for each client id.
 */
@file:JvmName("MoveConfigurationKt")

package com.squareup.splitticket

fun List<MoveConfiguration>.merge(): MoveConfiguration {
  // we are gonna iterate in reverse, so courses from later configurations win over earlier ones
  var state = MoveConfiguration.EMPTY
  if (isNotEmpty()) {
    val iterator = listIterator(size)
    while (iterator.hasPrevious()) {
      val configuration = iterator.previous()
      // Example: for [A, B] where both hold course c1, B is visited first, so B's c1 is kept and
      // A's is dropped.
      val existingCourseIds = state.associatedCourses.map { it.course_id_pair.client_id }
      val newCourses = configuration.associatedCourses.filter {
        !existingCourseIds.contains(it.course_id_pair.client_id)
      }
      // Lists come out ordered from the last configuration to the first.
      state = MoveConfiguration(
        items = state.items + configuration.items,
        serviceCharges = state.serviceCharges + configuration.serviceCharges,
        cartAmountDiscounts = state.cartAmountDiscounts + configuration.cartAmountDiscounts,
        associatedCourses = state.associatedCourses + newCourses
      )
    }
  }
  return state
}
