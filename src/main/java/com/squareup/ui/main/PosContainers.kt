@file:JvmName("PosContainers")

package com.squareup.ui.main

import com.squareup.container.ContainerTreeKey
import io.reactivex.Observable

/**
 * The next top screen.
 */
fun PosContainer.nextScreen(): Observable<ContainerTreeKey> {
  // The cast throws ClassCastException if a history's top screen is not a ContainerTreeKey.
  return nextHistory().map { it.top<Any>() as ContainerTreeKey }
}

/**
 * Goes back past the screen of type [T].
 */
inline fun <reified T> PosContainer.popScope() {
  // Reified T lets callers name the screen type without passing a Class.
  goBackPast(T::class.java as Class<*>)
}
