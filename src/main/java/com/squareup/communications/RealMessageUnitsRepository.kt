/*
 * Adapts the remote message-unit store to MessageUnitsRepository by turning each SuccessOrFailure
 * response into the repository's Result type. The polling and one-shot fetches both delegate to
 * the store for a placement and pass every emission through the same toResult conversion.
 */
package com.squareup.communications

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.communications.MessageUnitsRepository.Result
import com.squareup.communications.service.RemoteMessageUnitsStore
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.messageservice.service.MessageUnit
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import org.threeten.bp.Duration

@ContributesBinding(LoggedInScope::class)
class RealMessageUnitsRepository @Inject constructor(
  private val remoteMessagesStore: RemoteMessageUnitsStore
) : MessageUnitsRepository {
  override fun periodicMessageUnits(
    placementId: String,
    pollFrequency: Duration
  ): Observable<Result> {
    return remoteMessagesStore.periodicMessageUnits(placementId, pollFrequency)
        .map { it.toResult() }
  }

  override fun messageUnits(placementId: String): Single<Result> {
    return remoteMessagesStore.messageUnits(placementId)
        .map { it.toResult() }
  }
}

/**
 * Only HandleSuccess keeps its message list. Every other outcome becomes a Failure holding that
 * outcome's toString() text, so error details survive only as a string.
 */
private fun SuccessOrFailure<List<MessageUnit>>.toResult(): Result {
  return when (this) {
    is SuccessOrFailure.HandleSuccess -> Result.Success(this.response)
    else -> Result.Failure(this.toString())
  }
}
