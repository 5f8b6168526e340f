package com.squareup.banklinking

import android.os.Parcelable
import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.protos.client.bankaccount.BankAccountDetails
import com.squareup.protos.client.bankaccount.BankAccountVerificationState
import com.squareup.receiving.FailureMessage
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.parcelize.Parcelize
import mortar.Scoped

/**
 * The merchant's bank accounts as last loaded, and the requests that change them: checking the
 * password, linking an account, confirming it. Each request's progress is kept in [State].
 */
interface BankAccountSettings : Scoped {
  /** The current state first, then every change. */
  fun state(): Observable<State>

  fun currentState(): State

  /** Loads the bank accounts again; emits the state after the load. */
  fun refresh(): Single<State>

  fun checkPassword(password: String): Single<State>

  fun linkBankAccount(
    bankAccountDetails: BankAccountDetails,
    isOnboarding: Boolean,
    idempotenceKey: String?,
    instantPayoutIntent: Boolean
  ): Single<State>

  fun confirmBankAccount(confirmationToken: String): Single<State>

  /** Puts the password, link and confirm requests back to INITIAL and drops the message. */
  fun resetRequestState()

  fun getDirectDebitInfo(sortCode: String): Single<DirectDebitInfo>

  enum class LatestBankAccountState {
    LOADING,
    NO_BANK_ACCOUNT,
    HAS_BANK_ACCOUNT,
    COULD_NOT_LOAD
  }

  enum class CheckPasswordState {
    INITIAL,
    IN_PROGRESS,
    SUCCESS,
    FAILURE
  }

  enum class LinkBankAccountState {
    INITIAL,
    IN_PROGRESS,
    SUCCESS,
    FAILURE,
    WARNING
  }

  enum class ConfirmBankAccountState {
    INITIAL,
    FAILURE
  }

  /**
   * The accounts as last loaded and the state of each request. [activeBankAccountDetails] is the
   * account deposits go to; [pendingBankAccountDetails] an account still being verified.
   * Parcelable so that a screen state holding one can be saved and restored.
   */
  @Parcelize
  data class State(
    val latestBankAccountState: LatestBankAccountState = LatestBankAccountState.LOADING,
    val isPasswordRequiredToLinkBankAccount: Boolean? = null,
    val activeBankAccountDetails: BankAccount? = null,
    val pendingBankAccountDetails: BankAccount? = null,
    val password: String? = null,
    val checkPasswordState: CheckPasswordState = CheckPasswordState.INITIAL,
    val linkBankAccountState: LinkBankAccountState = LinkBankAccountState.INITIAL,
    val confirmBankAccountState: ConfirmBankAccountState = ConfirmBankAccountState.INITIAL,
    val message: FailureMessage? = null
  ) : Parcelable {
    val activeBankAccount: BankAccount? get() = activeBankAccountDetails

    val pendingBankAccount: BankAccount? get() = pendingBankAccountDetails

    val failureMessage: FailureMessage? get() = message

    /** The account being verified when there is one, else the active one. */
    fun bankAccount(): BankAccount? = pendingBankAccountDetails ?: activeBankAccountDetails

    fun verificationState(): BankAccountVerificationState? = bankAccount()?.verification_state

    /** Whether the linked bank takes instant transfers. */
    fun supportsInstantTransfer(): Boolean = bankAccount()?.supports_instant_transfer == true

    /** A verification under way can be canceled. */
    fun canBeCanceled(): Boolean =
      pendingBankAccountDetails?.verification_state ==
          BankAccountVerificationState.VERIFICATION_IN_PROGRESS

    /** An account waiting for its confirmation email can have the email sent again. */
    fun canResendEmail(): Boolean =
      pendingBankAccountDetails?.verification_state ==
          BankAccountVerificationState.AWAITING_EMAIL_CONFIRMATION

    /** Linking is offered once the load has found no bank account. */
    fun showLinkBankAccount(): Boolean =
      latestBankAccountState == LatestBankAccountState.NO_BANK_ACCOUNT
  }

  /** The details a direct debit mandate shows, or why they couldn't be loaded. */
  sealed class DirectDebitInfo {
    /** [idempotenceKey] is the key the details were fetched with; linking sends it again. */
    data class DirectDebitInfoSuccess(
      val idempotenceKey: String,
      val name: String,
      val email: String,
      val organization: String,
      val address: String,
      val reference: String
    ) : DirectDebitInfo()

    data class DirectDebitInfoFailure(
      val title: String,
      val message: String
    ) : DirectDebitInfo()
  }
}
