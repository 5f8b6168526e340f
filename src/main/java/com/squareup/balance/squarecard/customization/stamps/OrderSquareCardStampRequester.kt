package com.squareup.balance.squarecard.customization.stamps

import android.os.Parcelable
import com.squareup.protos.client.bizbank.Stamp
import io.reactivex.Single
import kotlinx.android.parcel.Parcelize

interface OrderSquareCardStampRequester {
  /**
   * The current "state of the world" of this exchange.
   */
  sealed class StampsStatus : Parcelable {
    @Parcelize data class Success(val stamps: List<Stamp>) : StampsStatus()

    /**
     * FeatureDisabled means no request was sent; ClientError covers both a failed call and a reply
     * without stamps.
     */
    sealed class Error : StampsStatus() {
      @Parcelize object FeatureDisabled : Error()
      @Parcelize object ClientError : Error()
    }
  }

  /** Cancels any inflight requests. */
  fun cancelRequests()

  /**
   * Makes a request to fetch stamps.
   */
  fun fetchStamps()

  /**
   * Returns a [Single] that emits the latest [StampsStatus], fetching stamps first if no status
   * is known yet.
   */
  fun stamps(): Single<StampsStatus>
}
