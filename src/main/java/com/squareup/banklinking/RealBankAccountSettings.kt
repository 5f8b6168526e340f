/*
 * Holds the bank account settings state in one replaying relay and drives it through bank-account
 * and password service calls. Each public call writes an in-progress value into the relay, calls
 * the service, converts the result with successOrFailure, and writes a success or failure copy of
 * the state. The password accepted by checkPassword is stored in the state and sent later by
 * linkBankAccount, so the password check must succeed before a link that needs it. A scope
 * subscription resets one-shot failure states soon after they are emitted, and getDirectDebitInfo
 * returns its result without touching the state.
 */
package com.squareup.banklinking

import android.content.res.Resources
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.CountryCode
import com.squareup.address.formatMultilineAddress
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.api.multipassauth.MultipassService
import com.squareup.banklinking.BankAccountSettings.DirectDebitInfo
import com.squareup.banklinking.BankAccountSettings.LatestBankAccountState
import com.squareup.banklinking.impl.R
import com.squareup.dagger.ActivityScope
import com.squareup.mortar.disposeOnExit
import com.squareup.protos.bank_accounts.CountrySpecificDetail
import com.squareup.protos.bank_accounts.GbAccount
import com.squareup.protos.client.bankaccount.BankAccountDetails
import com.squareup.protos.client.bankaccount.ConfirmBankAccountRequest
import com.squareup.protos.client.bankaccount.ConfirmBankAccountResponse
import com.squareup.protos.client.bankaccount.GetBankAccountsRequest
import com.squareup.protos.client.bankaccount.GetBankAccountsResponse
import com.squareup.protos.client.bankaccount.LinkBankAccountRequest
import com.squareup.protos.client.bankaccount.LinkBankAccountResponse
import com.squareup.protos.client.multipass.CheckPasswordRequest
import com.squareup.protos.client.multipass.CheckPasswordResponse
import com.squareup.protos.deposits.GetDirectDebitInfoRequest
import com.squareup.protos.deposits.GetDirectDebitInfoResponse
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.Unique
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Scope
import mortar.MortarScope

/**
 * Scoped binding of BankAccountSettings. Every handler reads and copies the current relay value,
 * so the relay is the single source of truth shared by all callers in the scope.
 */
@RealBankAccountSettings.SharedScope
@ContributesBinding(ActivityScope::class)
class RealBankAccountSettings @Inject constructor(
  private val bankAccountService: BankAccountService,
  private val multipassService: MultipassService,
  private val messageFactory: FailureMessageFactory,
  private val analytics: BankAccountSettingsAnalytics,
  private val res: Resources,
  private val settings: AccountStatusSettings,
  private val unique: Unique
) : BankAccountSettings {
  /**
   * Created with a default State, so the relay always has a value and every `_state.value!!` below
   * is non-null from construction onward.
   */
  private val _state = BehaviorRelay.createDefault(BankAccountSettings.State())

  /**
   * Loads the accounts as soon as the scope is entered. Both subscriptions are disposed when the
   * scope exits.
   */
  override fun onEnterScope(scope: MortarScope) {
    scope.disposeOnExit(refresh().subscribe())
    // The relay replays its current value, so this check also runs once right away. Afterwards,
    // any emitted state holding a password FAILURE, link WARNING or confirm FAILURE is reset to
    // INITIAL with its message cleared, making those states one-shot. A link FAILURE is not in the
    // list and stays until reset explicitly.
    scope.disposeOnExit(
      _state.subscribe {
        if (shouldResetRequestState()) {
          resetRequestState()
        }
      }
    )
  }

  override fun onExitScope() {
  }

  /**
   * Emits only when the state is not already LOADING, so repeated refreshes do not push identical
   * LOADING states to observers.
   */
  private fun setLoadingState() {
    if (_state.value!!.latestBankAccountState != BankAccountSettings.LatestBankAccountState.LOADING) {
      _state.accept(
        _state.value!!.copy(
          latestBankAccountState = BankAccountSettings.LatestBankAccountState.LOADING
        )
      )
    }
  }

  override fun state(): Observable<BankAccountSettings.State> = _state

  override fun currentState() = _state.value!!

  override fun refresh() = onGetBankAccounts()

  override fun checkPassword(password: String) = onCheckPassword(password)

  override fun linkBankAccount(
    bankAccountDetails: BankAccountDetails,
    isOnboarding: Boolean,
    idempotenceKey: String?,
    instantPayoutIntent: Boolean
  ) =
    onLinkBankAccount(bankAccountDetails, isOnboarding, idempotenceKey, instantPayoutIntent)

  override fun confirmBankAccount(confirmationToken: String) =
    onConfirmBankAccount(confirmationToken)

  override fun resetRequestState() = onResetRequestState()

  override fun getDirectDebitInfo(sortCode: String): Single<DirectDebitInfo> = onGetDirectDebitInfo(sortCode)

  /**
   * LOADING is written when this method is called, before the returned Single is subscribed. Both
   * branches write the resulting state into the relay and also return it.
   */
  private fun onGetBankAccounts(): Single<BankAccountSettings.State> {
    setLoadingState()

    return bankAccountService.getBankAccounts(GetBankAccountsRequest())
      .successOrFailure()
      .map {
        when (it) {
          is SuccessOrFailure.HandleSuccess -> onGetBankAccountsSuccess(it.response)
          is SuccessOrFailure.ShowFailure -> onGetBankAccountsFailure(it)
        }
      }
  }

  /**
   * IN_PROGRESS is published first, so observers can show progress before the service answers.
   */
  private fun onCheckPassword(password: String): Single<BankAccountSettings.State> {
    _state.accept(
      _state.value!!.copy(
        checkPasswordState = BankAccountSettings.CheckPasswordState.IN_PROGRESS
      )
    )

    return multipassService.checkPassword(
        CheckPasswordRequest.Builder()
            .password(password)
            .build()
      )
      .successOrFailure()
      .map {
        when (it) {
          is SuccessOrFailure.HandleSuccess -> onCheckPasswordSuccess(password)
          is SuccessOrFailure.ShowFailure -> onCheckPasswordFailure(it)
        }
      }
  }

  /**
   * The success branch chains a refresh. Because of that, the returned Single emits the reloaded
   * account state rather than the link result alone.
   */
  private fun onLinkBankAccount(
    bankAccountDetails: BankAccountDetails,
    isOnboarding: Boolean,
    idempotenceKey: String?,
    instantPayoutIntent: Boolean
  ): Single<BankAccountSettings.State> {
    _state.accept(
      _state.value!!.copy(
        linkBankAccountState = BankAccountSettings.LinkBankAccountState.IN_PROGRESS
      )
    )

    // The password is taken from state, not from a parameter. It is whatever the last successful
    // checkPassword stored, or null if none did.
    return bankAccountService.linkBankAccount(
      LinkBankAccountRequest.Builder()
        .bank_account_details(bankAccountDetails)
        .password(_state.value!!.password)
        .idempotence_key(idempotenceKey)
        .instant_payout_intent(instantPayoutIntent)
        .build()
    )
      .successOrFailure()
      .flatMap {
        when (it) {
          is SuccessOrFailure.HandleSuccess -> onLinkBankAccountSuccess(isOnboarding)
          is SuccessOrFailure.ShowFailure -> onLinkBankAccountFailure(isOnboarding, it)
        }
      }
  }

  /**
   * Unlike password check and link, no IN_PROGRESS state is published here. The state changes only
   * on failure, or through the refresh on success.
   */
  private fun onConfirmBankAccount(confirmationToken: String): Single<BankAccountSettings.State> {
    return bankAccountService.confirmBankAccount(
      ConfirmBankAccountRequest.Builder()
        .confirmation_token(confirmationToken)
        .build()
    )
      .successOrFailure()
      .flatMap {
        when (it) {
          is SuccessOrFailure.HandleSuccess -> onConfirmBankAccountSuccess()
          is SuccessOrFailure.ShowFailure -> onConfirmBankAccountFailure(it)
        }
      }
  }

  /**
   * Clears all three request states and the message. Account details, the latest account state and
   * the stored password are left as they are.
   */
  private fun onResetRequestState() {
    _state.accept(
      _state.value!!.copy(
        checkPasswordState = BankAccountSettings.CheckPasswordState.INITIAL,
        linkBankAccountState = BankAccountSettings.LinkBankAccountState.INITIAL,
        confirmBankAccountState = BankAccountSettings.ConfirmBankAccountState.INITIAL,
        message = null
      )
    )
  }

  /**
   * The UK sort code is wrapped in a GB country-specific detail. The request is tagged with the
   * merchant location token from settings.
   */
  private fun onGetDirectDebitInfo(sortCode: String): Single<DirectDebitInfo> {
    val countrySpecificDetail = CountrySpecificDetail.Builder()
      .gb_account(
        GbAccount.Builder()
          .sort_code(sortCode)
          .build()
      )
      .build()

    // A fresh key is generated on every call. It is returned in the success result, so the caller
    // receives the key that went with this lookup.
    val idempotenceKey = unique.generate()

    return bankAccountService.getDirectDebitInfo(
      GetDirectDebitInfoRequest.Builder()
        .unit_token(settings.merchantLocationSettings.token)
        .idempotence_key(idempotenceKey)
        .country_specific_detail(countrySpecificDetail)
        .build()
    )
      .successOrFailure()
      .map {
        when (it) {
          is SuccessOrFailure.HandleSuccess -> onGetDirectDebitInfoSuccess(idempotenceKey, it.response)
          is SuccessOrFailure.ShowFailure -> onGetDirectDebitInfoFailure(it)
        }
      }
  }

  private fun onGetDirectDebitInfoSuccess(
    idempotenceKey: String,
    response: GetDirectDebitInfoResponse
  ): DirectDebitInfo {
    // Joins first and last name with one space, for example "Ann" and "Lee" become "Ann Lee".
    val name =
      (response.account_owner_first_name + " " + response.account_owner_last_name)
    val email = response.account_owner_email
    val recipient = response.business_address.recipient
    // The business address is always formatted with GB conventions, matching the GB-only request
    // above.
    val address = formatMultilineAddress(
      response.business_address.address,
      CountryCode.GB
    )
    val reference = response.direct_debit_reference_id.toString()

    return DirectDebitInfo.DirectDebitInfoSuccess(idempotenceKey, name, email, recipient, address, reference)
  }

  private fun onGetDirectDebitInfoFailure(
    failure: SuccessOrFailure.ShowFailure<GetDirectDebitInfoResponse>
  ): DirectDebitInfo {
    // The factory gets the failure title resource and a fallback body from resources. It decides
    // the final title and body from the failure.
    val message =
      messageFactory.get(failure, R.string.get_direct_debit_info_failure_title) {
        FailureMessage.Parts().withBody(res.getString(R.string.get_direct_debit_info_failure_message))
      }
    return DirectDebitInfo.DirectDebitInfoFailure(message.title, message.body)
  }

  /**
   * Each slot falls back to a recently failed account. For example, no active account but a
   * recently failed one gives activeBankAccountDetails set to the failed account and
   * HAS_BANK_ACCOUNT. NO_BANK_ACCOUNT results only when all four fields are null.
   */
  private fun onGetBankAccountsSuccess(response: GetBankAccountsResponse): BankAccountSettings.State {
    val activeBankAccountDetails =
      response.active_bank_account ?: response.recently_failed_bank_account

    val pendingBankAccountDetails =
      response.pending_bank_account ?: response.recently_failed_verification_bank_account

    val latestBankAccountState =
      if (activeBankAccountDetails == null && pendingBankAccountDetails == null) {
        LatestBankAccountState.NO_BANK_ACCOUNT
      } else {
        LatestBankAccountState.HAS_BANK_ACCOUNT
      }

    val newState = _state.value!!.copy(
      latestBankAccountState = latestBankAccountState,
      isPasswordRequiredToLinkBankAccount = response.password_required_to_link,
      activeBankAccountDetails = activeBankAccountDetails,
      pendingBankAccountDetails = pendingBankAccountDetails,
      message = null
    )

    _state.accept(newState)

    return newState
  }

  /**
   * Account details are cleared on failure, so a stale account is not shown alongside
   * COULD_NOT_LOAD. isPasswordRequiredToLinkBankAccount keeps its previous value.
   */
  private fun onGetBankAccountsFailure(
    failure: SuccessOrFailure.ShowFailure<GetBankAccountsResponse>
  ): BankAccountSettings.State {
    val message =
      messageFactory.get(failure, R.string.load_bank_account_error_title) {
        FailureMessage.Parts()
      }

    val newState = _state.value!!.copy(
      latestBankAccountState = BankAccountSettings.LatestBankAccountState.COULD_NOT_LOAD,
      activeBankAccountDetails = null,
      pendingBankAccountDetails = null,
      message = message
    )

    _state.accept(newState)

    return newState
  }

  /**
   * Storing the password here is what lets onLinkBankAccount send it later.
   */
  private fun onCheckPasswordSuccess(password: String): BankAccountSettings.State {
    // Set password state
    val newState = _state.value!!.copy(
      password = password,
      checkPasswordState = BankAccountSettings.CheckPasswordState.SUCCESS,
      message = null
    )
    _state.accept(newState)

    return newState
  }

  private fun onCheckPasswordFailure(
    failure: SuccessOrFailure.ShowFailure<CheckPasswordResponse>
  ): BankAccountSettings.State {
    val message =
      messageFactory.get(failure, R.string.invalid_password) {
        FailureMessage.Parts().withBody(res.getString(R.string.invalid_password_subtext))
      }

    // Analytics are logged only when the server answered and rejected the password. Other kinds of
    // failure update the state without an event.
    if (failure.received is ReceivedResponse.Okay.Rejected) {
      analytics.logCheckPasswordFailure()
    }

    val newState = _state.value!!.copy(
      checkPasswordState = BankAccountSettings.CheckPasswordState.FAILURE,
      message = message
    )

    _state.accept(newState)

    return newState
  }

  /**
   * Event choice goes in order: onboarding wins, then no stored password counts as adding an
   * account, and a stored password counts as changing one.
   */
  private fun onLinkBankAccountSuccess(
    isOnboarding: Boolean
  ): Single<BankAccountSettings.State> {
    when {
      isOnboarding -> analytics.logOnboardingAddBankAccountSuccess()
      _state.value!!.password == null -> analytics.logAddBankAccountSuccess()
      else -> analytics.logChangeBankAccountSuccess()
    }

    // Set success state
    _state.accept(
      _state.value!!.copy(
        linkBankAccountState = BankAccountSettings.LinkBankAccountState.SUCCESS,
        message = null
      )
    )

    // refresh() republishes LOADING and then the reloaded accounts. The SUCCESS link state set
    // above survives because each step copies the previous state.
    return refresh()
  }

  private fun onLinkBankAccountFailure(
    isOnboarding: Boolean,
    failure: SuccessOrFailure.ShowFailure<LinkBankAccountResponse>
  ): Single<BankAccountSettings.State> {
    // The fallback body is the server's own error_message from the response.
    val message = messageFactory.get(failure, R.string.bank_account_linking_failed) {
      FailureMessage.Parts().withBody(it.error_message)
    }

    // A server rejection becomes FAILURE with an analytics event. Any other failure becomes
    // WARNING, which the scope subscription resets to INITIAL soon after it is emitted.
    val newState = when (failure.received) {
      // Rejected by the server - log analytics event
      is ReceivedResponse.Okay.Rejected -> {
        when {
          isOnboarding -> analytics.logOnboardingAddBankAccountFailure(message.body)
          _state.value!!.password == null -> analytics.logAddBankAccountFailure(message.body)
          else -> analytics.logChangeBankAccountFailure(message.body)
        }

        _state.value!!.copy(
          linkBankAccountState = BankAccountSettings.LinkBankAccountState.FAILURE,
          message = message
        )
      }
      // Any other failure - no analytics event
      else -> _state.value!!.copy(
        linkBankAccountState = BankAccountSettings.LinkBankAccountState.WARNING,
        message = message
      )
    }

    _state.accept(newState)

    return Single.just(newState)
  }

  /**
   * No state is written directly on success. The refreshed account list is what the caller
   * receives.
   */
  private fun onConfirmBankAccountSuccess(): Single<BankAccountSettings.State> {
    return refresh()
  }

  private fun onConfirmBankAccountFailure(
    failure: SuccessOrFailure.ShowFailure<ConfirmBankAccountResponse>
  ): Single<BankAccountSettings.State> {
    // Title and body come from the localized status in the response, with the resource title
    // passed to the factory.
    val message = messageFactory.get(failure, R.string.confirm_bank_account_failed) {
      FailureMessage.Parts()
        .withTitle(it.status.localized_title)
        .withBody(it.status.localized_description)
    }

    val newState = _state.value!!.copy(
      confirmBankAccountState = BankAccountSettings.ConfirmBankAccountState.FAILURE,
      message = message
    )

    _state.accept(newState)

    return Single.just(newState)
  }

  /**
   * These are exactly the states the scope subscription clears. Adding a state here makes it reset
   * automatically.
   */
  private fun shouldResetRequestState(): Boolean {
    return _state.value!!.checkPasswordState == BankAccountSettings.CheckPasswordState.FAILURE ||
      _state.value!!.linkBankAccountState == BankAccountSettings.LinkBankAccountState.WARNING ||
      _state.value!!.confirmBankAccountState == BankAccountSettings.ConfirmBankAccountState.FAILURE
  }

  /**
   * Runtime-retained scope annotation applied to this class above.
   */
  @Retention(AnnotationRetention.RUNTIME)
  @Scope
  annotation class SharedScope
}
