/*
 * Declares the Retrofit endpoints for bank accounts, each method POSTing its request message as
 * the body to a fixed path and returning the server's reply wrapped in a StatusResponse. The
 * interface keeps no state and sets no call order itself; which call comes when is left to its
 * callers.
 */
package com.squareup.banklinking

import com.squareup.protos.client.bankaccount.CancelVerificationRequest
import com.squareup.protos.client.bankaccount.CancelVerificationResponse
import com.squareup.protos.client.bankaccount.ConfirmBankAccountRequest
import com.squareup.protos.client.bankaccount.ConfirmBankAccountResponse
import com.squareup.protos.client.bankaccount.GetBankAccountsRequest
import com.squareup.protos.client.bankaccount.GetBankAccountsResponse
import com.squareup.protos.client.bankaccount.LinkBankAccountRequest
import com.squareup.protos.client.bankaccount.LinkBankAccountResponse
import com.squareup.protos.client.bankaccount.ResendVerificationEmailRequest
import com.squareup.protos.client.bankaccount.ResendVerificationEmailResponse
import com.squareup.protos.deposits.GetBankBranchesRequest
import com.squareup.protos.deposits.GetBankBranchesResponse
import com.squareup.protos.deposits.GetBanksRequest
import com.squareup.protos.deposits.GetBanksResponse
import com.squareup.protos.deposits.GetDirectDebitInfoRequest
import com.squareup.protos.deposits.GetDirectDebitInfoResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The bank account endpoints: the merchant's linked accounts, linking and confirming one, its
 * verification, and the bank directory and direct debit details that linking needs. A response
 * counts as a success only when its status says so.
 */
interface BankAccountService {
  /**
   * Loads the merchant's bank accounts: the active one and any still being verified.
   */
  @POST("/1.0/bank-accounts/get-bank-accounts")
  fun getBankAccounts(@Body request: GetBankAccountsRequest): StatusResponse<GetBankAccountsResponse>

  /**
   * Submits the details of a new account to link to the merchant.
   */
  @POST("/1.0/bank-accounts/link-bank-account")
  fun linkBankAccount(@Body request: LinkBankAccountRequest): StatusResponse<LinkBankAccountResponse>

  /**
   * Confirms a linked account with the confirmation token that
   * BankAccountSettings.confirmBankAccount takes.
   */
  @POST("/1.0/bank-accounts/confirm-bank-account")
  fun confirmBankAccount(
    @Body request: ConfirmBankAccountRequest
  ): StatusResponse<ConfirmBankAccountResponse>

  /**
   * Ends a pending verification; the cancel-verification flow has the bank account token to send.
   */
  @POST("/1.0/bank-accounts/cancel-verification")
  fun cancelVerification(
    @Body request: CancelVerificationRequest
  ): StatusResponse<CancelVerificationResponse>

  /**
   * Sends the confirmation email again for an account waiting on it, named by the token in
   * ResendEmailProps.
   */
  @POST("/1.0/bank-accounts/resend-verification-email")
  fun resendVerificationEmail(
    @Body request: ResendVerificationEmailRequest
  ): StatusResponse<ResendVerificationEmailResponse>

  /**
   * The paths from here on sit under deposits rather than bank-accounts, and look up what linking
   * needs rather than changing an account.
   */
  @POST("/1.0/deposits/get-direct-debit-info")
  fun getDirectDebitInfo(
    @Body request: GetDirectDebitInfoRequest
  ): StatusResponse<GetDirectDebitInfoResponse>

  /**
   * Loads the directory of banks that a bank can be picked from while linking.
   */
  @POST("/1.0/deposits/get-banks")
  fun getBanks(@Body request: GetBanksRequest): StatusResponse<GetBanksResponse>

  /**
   * Loads the branches that the directory lists.
   */
  @POST("/1.0/deposits/get-bank-branches")
  fun getBankBranches(@Body request: GetBankBranchesRequest): StatusResponse<GetBankBranchesResponse>
}
