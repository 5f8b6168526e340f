package com.squareup.communications

import com.squareup.protos.messageservice.service.MessageUnit
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.Duration

/** The message units of a placement, fetched once or every [Duration]. */
interface MessageUnitsRepository {
  fun periodicMessageUnits(placementId: String, pollFrequency: Duration): Observable<Result>

  fun messageUnits(placementId: String): Single<Result>

  sealed class Result {
    data class Success(val messageUnits: List<MessageUnit>) : Result()

    data class Failure(val message: String) : Result()
  }
}
