package com.squareup.cardreaders

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Runs [action] each time the returned stream is subscribed to, just after the subscription to
 * this stream is made: a request sent from [action] can't get its answer before anyone listens.
 */
internal fun <T : Any> Observable<T>.doAfterSubscribe(action: () -> Unit): Observable<T> =
  mergeWith(Completable.fromAction(action))
