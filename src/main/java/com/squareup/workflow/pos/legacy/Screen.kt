package com.squareup.workflow.pos.legacy

import io.reactivex.Observable

/**
 * Filters the emitted screens by the provided [key].
 */
fun <D, E> Observable<out Screen<*, *>>.ofKeyType(key: Screen.Key<D, E>): Observable<Screen<D, E>> = this
    .filter { next -> next.key == key }
    .map { next ->
      @Suppress("UNCHECKED_CAST")
      next as Screen<D, E>
    }
