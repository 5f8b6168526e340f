/*
 * Wraps the Tap and Pay API behind the GooglePay interface: it connects the Google API client,
 * reads the stable hardware ID and active wallet ID, creates a wallet when asked, and
 * push-tokenizes a card. Pending API calls become Rx Singles that run on the RPC scheduler and
 * deliver on the main scheduler. Steps that launch a screen need the Activity captured through the
 * ActivityDelegate callbacks. Their outcome is read from ActivityResultHandler by matching the
 * request codes in the companion object.
 */
package com.squareup.googlepay

import android.app.Activity
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.identity.intents.model.UserAddress
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.googlepay.GooglePayException.GooglePayUnavailableException
import com.squareup.googlepay.GooglePayException.HardwareIdNotFoundException
import com.squareup.googlepay.GooglePayException.UnknownException
import com.squareup.googlepay.GooglePayException.WalletIdCouldNotBeCreatedException
import com.squareup.googlepay.GooglePayException.WalletIdNotFoundException
import com.squareup.googlepay.client.GooglePayClient
import com.squareup.thread.Main
import com.squareup.thread.Rpc
import com.squareup.ui.ActivityDelegate
import com.squareup.ui.ActivityResultHandler
import com.squareup.ui.ActivityResultHandler.IntentResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import javax.inject.Inject
import timber.log.Timber

@SingleIn(ActivityScope::class)
internal class RealGooglePay @Inject constructor(
  @GooglePayClient private val apiClient: GoogleApiClient,
  private val activityResultHandler: ActivityResultHandler,
  @Rpc private val ioScheduler: Scheduler,
  @Main private val mainScheduler: Scheduler
) : GooglePay, ActivityDelegate {

  /**
   * Set only between onCreate and onDestroy; getActivity throws IllegalStateException while it is
   * null.
   */
  private var activity: Activity? = null

  override fun onCreate(activity: Activity) {
    this.activity = activity
  }

  override fun onDestroy(activity: Activity) {
    this.activity = null
  }

  override fun onConnected(): Observable<Boolean> {
    return Observable
        .create { emitter: ObservableEmitter<Boolean> ->
          emitter.setCancellable { apiClient.disconnect() }

          // blockingConnect blocks the calling thread, so the emitter body runs on ioScheduler
          // through subscribeOn.
          val result = apiClient.blockingConnect()
          if (result.isSuccess) {
            Timber.tag("RealGooglePay").d("Success: onConnected")
            emitter.onNext(true)
          } else {
            Timber.tag("RealGooglePay").w("Failure: onConnected")
            emitter.onNext(false)
            // Only failure completes the stream; after a true the stream stays open, and disposing
            // it disconnects the client through the cancellable.
            emitter.onComplete()
          }
        }
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
  }

  /**
   * Fetches the active wallet ID; when the lookup fails with WalletIdNotFoundException and
   * createOnFailure is true, it creates a wallet and fetches the ID again, otherwise any error
   * passes through unchanged.
   */
  override fun activeWalletId(createOnFailure: Boolean): Single<String> =
      tryToObtainWalletId()
          .onErrorResumeNext { error ->
            if (error is WalletIdNotFoundException && createOnFailure) {
              // The activity is read on the main scheduler; with no activity attached the Single
              // fails with IllegalStateException instead of launching wallet creation.
              Single.fromCallable { getActivity() }
                  .subscribeOn(mainScheduler)
                  .flatMap { createWallet(it) }
            } else {
              Single.error(error)
            }
          }
          .subscribeOn(ioScheduler)
          .observeOn(mainScheduler)

  override fun stableHardwareId(): Single<String> =
      Single
          .create { emitter: SingleEmitter<String> ->
            val getStableHardwareIdPending = TapAndPay.TapAndPay.getStableHardwareId(apiClient)

            // Disposing the subscriber cancels the pending Tap and Pay request.
            emitter.setCancellable { getStableHardwareIdPending.cancel() }

            getStableHardwareIdPending.setResultCallback { result ->
              // Avoid Disposed Exception
              if (emitter.isDisposed) return@setResultCallback

              result.status.also { status ->
                if (status.isSuccess) {
                  emitter.onSuccess(result.stableHardwareId)
                } else {
                  // Unlike the wallet lookup, every failure code other than 15009 becomes
                  // HardwareIdNotFoundException rather than UnknownException.
                  val error = when (status.statusCode) {
                    15009 -> GooglePayUnavailableException
                    else -> HardwareIdNotFoundException
                  }
                  Timber.tag("RealGooglePay").w("Failure: stableHardwareId :: status code = ${status.statusCode}")
                  emitter.onError(error)
                }
              }
            }
          }
          .subscribeOn(ioScheduler)
          .observeOn(mainScheduler)

  override fun pushTokenize(
    opaqueCard: ByteArray,
    lastFour: String,
    displayName: String,
    address: GooglePayAddress
  ): Single<GooglePayResponse> {
    val request = PushTokenizeRequest.Builder()
        .setOpaquePaymentCard(opaqueCard)
        .setNetwork(3)
        .setTokenServiceProvider(3)
        .setDisplayName(displayName)
        .setLastDigits(lastFour)
        .apply {
          // An empty address is left off the request entirely, not sent as blank fields.
          if (!address.isEmpty()) {
            setUserAddress(address.toUserAddress())
          }
        }
        .build()

    // Waits for the first activity result carrying PUSH_TOKENIZE: RESULT_OK gives Success,
    // RESULT_CANCELED gives Cancelled, and any other code throws UnknownException.
    return observeActivityResults { it.requestCode == PUSH_TOKENIZE }
        .map {
          Timber.tag("RealGooglePay").d("Received tokenizer result :: $it")
          when (it.resultCode) {
            Activity.RESULT_OK -> GooglePayResponse.Success
            Activity.RESULT_CANCELED -> GooglePayResponse.Cancelled
            else -> throw UnknownException
          }
        }
        .subscribeOn(mainScheduler)
        .observeOn(mainScheduler)
        .doOnSubscribe {
          // The tokenize screen is launched at subscription time, so an unsubscribed Single never
          // starts the flow; with no activity, getActivity throws here.
          TapAndPay.TapAndPay.pushTokenize(apiClient, getActivity(), request, PUSH_TOKENIZE)
        }
        .onErrorResumeNext {
          // Every upstream error, including IllegalStateException from a missing activity, is
          // turned into UnknownException.
          Single.error(UnknownException)
        }
  }

  /**
   * Launches wallet creation when subscribed and waits for its CREATE_WALLET result, skipping
   * results whose code is 1.
   */
  private fun createWallet(activity: Activity): Single<String> =
      observeActivityResults { it.requestCode == CREATE_WALLET && it.resultCode != 1 }
          .flatMap { createWalletResult ->
            Timber.tag("RealGooglePay")
                .d("Create wallet result received for :: $createWalletResult with result :: ${createWalletResult.resultCode}")
            // RESULT_OK leads to a fresh wallet ID lookup, whose own errors propagate; any other
            // code fails with WalletIdCouldNotBeCreatedException.
            when (createWalletResult.resultCode) {
              Activity.RESULT_OK -> tryToObtainWalletId()
              else -> Single.error(WalletIdCouldNotBeCreatedException)
            }
          }
          .subscribeOn(ioScheduler)
          .doOnSubscribe { TapAndPay.TapAndPay.createWallet(apiClient, activity, CREATE_WALLET) }

  /**
   * Adapts the pending getActiveWalletId call to a Single, mapping failure status codes to
   * GooglePayException types.
   */
  private fun tryToObtainWalletId(): Single<String> =
      Single.create { emitter: SingleEmitter<String> ->

        val getActiveWalletId = TapAndPay.TapAndPay.getActiveWalletId(apiClient)

        emitter.setCancellable { getActiveWalletId.cancel() }

        getActiveWalletId.setResultCallback { result ->
          // Avoid Disposed Exception
          if (emitter.isDisposed) return@setResultCallback

          result.status.also { status ->
            if (status.isSuccess) {
              emitter.onSuccess(result.activeWalletId)
            } else {
              val error = when (status.statusCode) {
                // This is the only error that activeWalletId treats as a reason to create a
                // wallet.
                15002 -> WalletIdNotFoundException
                15009 -> GooglePayUnavailableException
                else -> UnknownException
              }
              Timber.tag("RealGooglePay").w("Failure: tryToObtainWalletId :: status code = ${status.statusCode}")
              emitter.onError(error)
            }
          }
        }
      }
          .subscribeOn(ioScheduler)

  /**
   * Takes the first matching result from the shared stream; if that stream ends before a match,
   * the Single fails with NoSuchElementException from firstOrError.
   */
  private fun observeActivityResults(filterBlock: (IntentResult) -> Boolean): Single<IntentResult> =
      activityResultHandler
          .results()
          .filter { filterBlock(it) }
          .firstOrError()

  private fun getActivity(): Activity = activity ?: throw IllegalStateException()

  /**
   * Copies every GooglePayAddress field one to one into a Tap and Pay UserAddress.
   */
  private fun GooglePayAddress.toUserAddress(): UserAddress =
      UserAddress.newBuilder()
          .setAddress1(addressLine1)
          .setAddress2(addressLine2)
          .setAdministrativeArea(administrativeArea)
          .setCountryCode(countryCode)
          .setLocality(locality)
          .setName(name)
          .setPostalCode(postalCode)
          .setPhoneNumber(phoneNumber)
          .build()

  /**
   * Distinct request codes let createWallet and pushTokenize tell their own results apart on the
   * shared activity result stream.
   */
  private companion object {
    // Request code for creating a wallet
    const val CREATE_WALLET = 301

    // Request code for tokenizing a pan
    const val PUSH_TOKENIZE = 302
  }
}
