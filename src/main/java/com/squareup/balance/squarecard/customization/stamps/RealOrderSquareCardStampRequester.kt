/*
 * Fetches the stamp list from the bizbank service, maps the reply to a StampsStatus and caches the
 * latest status in a behavior relay. stamps() fetches only when nothing is cached yet.
 * cancelRequests() disposes the pending request held in the serial disposable.
 */
package com.squareup.balance.squarecard.customization.stamps

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.squarecard.customization.stamps.OrderSquareCardStampRequester.StampsStatus
import com.squareup.protos.client.bizbank.GetAllStampsRequest
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import io.reactivex.Single
import io.reactivex.disposables.SerialDisposable
import javax.inject.Inject

class RealOrderSquareCardStampRequester @Inject constructor(
  private val bizbankService: BizbankService,
  private val features: Features
) : OrderSquareCardStampRequester {

  /**
   * Replays the most recent status to new subscribers; empty until the first fetch result or
   * feature check.
   */
  private val stampsRelay = BehaviorRelay.create<StampsStatus>()
  private val disposable = SerialDisposable()

  override fun stamps(): Single<StampsStatus> {
    if (!stampsRelay.hasValue()) {
      fetchStamps()
    }

    // While a fetch is in flight, this Single waits for its first emitted status.
    return stampsRelay.firstOrError()
  }

  override fun fetchStamps() {
    if (!isStampsCustomizationEnabled()) {
      stampsRelay.accept(StampsStatus.Error.FeatureDisabled)
    } else {
      val request = GetAllStampsRequest.Builder().build()
      val requestDisposable = bizbankService.getAllStamps(request)
        .successOrFailure()
        .map { successOrFailure ->
          when (successOrFailure) {
            is SuccessOrFailure.HandleSuccess -> {
              successOrFailure.response.let {
                // A missing or empty list counts as a client error, so Success always holds at
                // least one stamp.
                if (it.stamps.isNullOrEmpty()) {
                  StampsStatus.Error.ClientError
                } else {
                  StampsStatus.Success(stamps = it.stamps)
                }
              }
            }
            is SuccessOrFailure.ShowFailure -> StampsStatus.Error.ClientError
          }
        }
        .subscribe(stampsRelay)
      // Setting a new request disposes the previous one, so only the latest fetch can update the
      // relay.
      disposable.set(requestDisposable)
    }
  }

  override fun cancelRequests() {
    disposable.set(null)
  }

  private fun isStampsCustomizationEnabled() =
    features.isEnabled(Features.Feature.BIZBANK_STAMPS_CUSTOMIZATION)
}
