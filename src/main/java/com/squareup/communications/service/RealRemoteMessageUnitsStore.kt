/*
 * Fetches message units for a placement from MessageUnitService, either once or each time
 * MessagesSyncNotifier emits an event for the given poll frequency. Both paths build the same
 * GetMessageUnitsRequest, capped at MESSAGE_LIMIT units, and reduce the response to a
 * SuccessOrFailure of the unit list.
 */
package com.squareup.communications.service

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.communications.service.sync.MessagesSyncNotifier
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.messageservice.service.GetMessageUnitsRequest
import com.squareup.protos.messageservice.service.MessageUnit
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlin.Unit
import org.threeten.bp.Duration

@ContributesBinding(LoggedInScope::class)
class RealRemoteMessageUnitsStore @Inject constructor(
  private val service: MessageUnitService,
  private val notifier: MessagesSyncNotifier
) : RemoteMessageUnitsStore {

  private fun syncEvents(pollFrequency: Duration): Observable<Unit> = notifier.events(pollFrequency)

  override fun periodicMessageUnits(
    placementId: String,
    pollFrequency: Duration
  ): Observable<SuccessOrFailure<List<MessageUnit>>> {
    // If a request is still running when the next sync event arrives, switchMapSingle drops it, so
    // only the newest fetch's result is emitted.
    return syncEvents(pollFrequency).switchMapSingle {
      requestMessageUnits(placementId)
    }
  }

  override fun messageUnits(placementId: String): Single<SuccessOrFailure<List<MessageUnit>>> {
    return requestMessageUnits(placementId)
  }

  private fun requestMessageUnits(
    placementId: String
  ): Single<SuccessOrFailure<List<MessageUnit>>> {
    val request = GetMessageUnitsRequest.Builder()
        .placement_id(placementId)
        .limit(MESSAGE_LIMIT)
        .build()
    return service.getMessageUnits(request)
        .successOrFailure()
        .map { it.map { it.message_units } }
  }

  companion object {
    private const val MESSAGE_LIMIT = 100
  }
}
