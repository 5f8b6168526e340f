/*
 * Fetches a card's private data (full number, security code and expiry) from the bizbank service
 * and turns every outcome into one of three results. privateCardDetailsState sends a request keyed
 * only by the card token. It splits the reply into success or failure and passes each branch to
 * its own toOutput extension. Success becomes DataRetrieved, and failure becomes either
 * TwoFactorAuthRequired or CouldNotRetrieveData.
 */
package com.squareup.balance.squarecard.carddetails

import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.protos.bizbank.GetPrivateCardDataRequest
import com.squareup.protos.bizbank.GetPrivateCardDataResponse
import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import javax.inject.Inject

/**
 * Performs the request for private card details.
 */
internal class SquareCardPrivateCardDetailsDataStore @Inject constructor(
  private val bizbankService: BizbankService
) {
  /**
   * Callers branch on these three cases; the two failure cases carry no payload.
   */
  sealed class SquareCardPrivateDataResult {
    object TwoFactorAuthRequired : SquareCardPrivateDataResult()
    object CouldNotRetrieveData : SquareCardPrivateDataResult()
    data class DataRetrieved(
      val details: SquareCardPrivateCardDetails
    ) : SquareCardPrivateDataResult()
  }

  /**
   * Both branches of the when produce a result value, so a rejected or failed request reaches the
   * caller as data rather than as a failure type.
   */
  fun privateCardDetailsState(cardData: ListCardsResponse.CardData): Single<SquareCardPrivateDataResult> = bizbankService
      .getPrivateCardData(
          GetPrivateCardDataRequest.Builder()
              .card_token(cardData.card_token)
              .build()
      )
      .successOrFailure()
      .map { result ->
        when (result) {
          is SuccessOrFailure.HandleSuccess -> result.toOutput()
          is SuccessOrFailure.ShowFailure -> result.toOutput()
        }
      }

  private fun SuccessOrFailure.HandleSuccess<GetPrivateCardDataResponse>.toOutput()
    : SquareCardPrivateDataResult {
    val privateCardInfo = response.private_card_info
    return SquareCardPrivateDataResult.DataRetrieved(
        SquareCardPrivateCardDetails(
            privateCardInfo.full_pan,
            privateCardInfo.cvc,
            privateCardInfo.expiration.month_of_year.toInt(),
            privateCardInfo.expiration.year.toInt()
        )
    )
  }

  /**
   * Decides which failure the caller sees.
   */
  private fun SuccessOrFailure.ShowFailure<GetPrivateCardDataResponse>.toOutput()
    : SquareCardPrivateDataResult {
    // Only a rejected response carries a parsed error body, so any other failure leaves the code
    // null and ends in CouldNotRetrieveData.
    val errorCode = (received as? ReceivedResponse.Okay.Rejected)?.response?.error
    // UNAUTHORIZED is the single error code that asks the caller for a second factor.
    return if (errorCode == GetPrivateCardDataResponse.Error.UNAUTHORIZED) {
      SquareCardPrivateDataResult.TwoFactorAuthRequired
    } else {
      SquareCardPrivateDataResult.CouldNotRetrieveData
    }
  }
}
