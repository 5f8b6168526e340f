/*
 * Fetches the Japanese bank list, or the branches of one bank, from the bank account service and
 * turns each reply into a GetJpBanksResult. Both requests fix the country code to JP.
 * successOrFailure splits each reply into HandleSuccess or ShowFailure. A success becomes a
 * GetJpBanksSuccess holding a flat JpBankData list, and a failure becomes a GetJpBanksFailure
 * holding a FailureMessage. Banks and branches share one result type, and only the JpBank or
 * JpBranch subclass of each entry tells them apart.
 */
package com.squareup.banklinking

import android.os.Parcelable
import com.squareup.banklinking.JpBankInformationRepository.GetJpBanksResult.GetJpBanksFailure
import com.squareup.banklinking.JpBankInformationRepository.GetJpBanksResult.GetJpBanksSuccess
import com.squareup.common.strings.R
import com.squareup.protos.common.countries.Country.JP
import com.squareup.protos.deposits.GetBankBranchesRequest
import com.squareup.protos.deposits.GetBankBranchesResponse
import com.squareup.protos.deposits.GetBanksRequest
import com.squareup.protos.deposits.GetBanksResponse
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import io.reactivex.Single
import kotlinx.android.parcel.Parcelize
import javax.inject.Inject

class JpBankInformationRepository @Inject constructor(
  private val bankAccountService: BankAccountService,
  private val messageFactory: FailureMessageFactory
) {

  /**
   * The when covers both HandleSuccess and ShowFailure, so every reply maps to exactly one result.
   */
  fun getJpBanks(): Single<GetJpBanksResult> {
    val request = GetBanksRequest.Builder()
        .country_code(JP)
        .build()

    return bankAccountService.getBanks(request).successOrFailure()
        .map { bankAccountResponse ->
          when (bankAccountResponse) {
            is HandleSuccess -> GetJpBanksSuccess(
                bankInfoToJpBankData(bankAccountResponse.response.bank_info)
            )
            is ShowFailure -> getJpBanksFailure(bankAccountResponse)
          }
        }
  }

  /**
   * Keeps the order of bank_info, and an empty list gives a success with no entries rather than a
   * failure.
   */
  private fun bankInfoToJpBankData(bankInfos: List<GetBanksResponse.BankInfo>):
      List<GetJpBanksSuccess.JpBankData> =
    bankInfos.map {
      GetJpBanksSuccess.JpBankData.JpBank(it.bank_code, it.primary_name, it.alternative_name)
    }

  /**
   * Shared by both calls: server_error_title is the title, and the lambda supplies a default
   * FailureMessage.Parts.
   */
  private fun getJpBanksFailure(bankAccountResponse: ShowFailure<*>) =
    GetJpBanksFailure(
        messageFactory.get(bankAccountResponse, R.string.server_error_title) { FailureMessage.Parts() }
    )

  /**
   * Calls API to get all bank branches for a given [bankIdentifier] and returns a [Single] of [GetJpBanksResult].
   */
  fun getJpBranches(bankIdentifier: String): Single<GetJpBanksResult> {
    // Unlike the bank request, this one also carries bankIdentifier, so only that bank's branches
    // come back.
    val request = GetBankBranchesRequest.Builder()
        .country_code(JP)
        .bank_identifier(bankIdentifier)
        .build()

    return bankAccountService.getBankBranches(request).successOrFailure()
        .map { bankAccountResponse ->
          when (bankAccountResponse) {
            is HandleSuccess -> GetJpBanksSuccess(bankBranchInfoToJpBankData(bankAccountResponse.response.branch_info))
            is ShowFailure -> getJpBanksFailure(bankAccountResponse)
          }
        }
  }

  private fun bankBranchInfoToJpBankData(
    bankBranchInfos: List<GetBankBranchesResponse.BankBranchInfo>
  ): List<GetJpBanksSuccess.JpBankData> = bankBranchInfos.map {
    // Branches reuse the bank shape, with branch_code stored as code.
    GetJpBanksSuccess.JpBankData.JpBranch(it.branch_code, it.primary_name, it.alternative_name)
  }

  sealed class GetJpBanksResult {
    data class GetJpBanksSuccess(
      val jpBankData: List<JpBankData>
    ) : GetJpBanksResult() {
      /**
       * Being Parcelable lets entries travel in a Bundle, and the three shared fields let callers
       * treat banks and branches alike.
       */
      sealed class JpBankData : Parcelable {
        abstract val code: String
        abstract val primaryName: String
        abstract val alternativeName: String

        @Parcelize
        data class JpBank(
          override val code: String,
          override val primaryName: String,
          override val alternativeName: String
        ) : JpBankData()

        @Parcelize
        data class JpBranch(
          override val code: String,
          override val primaryName: String,
          override val alternativeName: String
        ) : JpBankData()
      }
    }

    data class GetJpBanksFailure(val failureMessage: FailureMessage) : GetJpBanksResult()
  }
}
