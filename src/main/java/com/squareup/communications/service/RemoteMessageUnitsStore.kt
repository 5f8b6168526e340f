/*
 * Declares the remote source of a placement's message units: a repeating stream polled at a given
 * frequency and a one-shot fetch, both yielding SuccessOrFailure of the list.
 */
package com.squareup.communications.service

import com.squareup.protos.messageservice.service.MessageUnit
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.Duration

interface RemoteMessageUnitsStore {
  fun periodicMessageUnits(
    placementId: String,
    pollFrequency: Duration
  ): Observable<SuccessOrFailure<List<MessageUnit>>>

  fun messageUnits(
    placementId: String
  ): Single<SuccessOrFailure<List<MessageUnit>>>
}
