package com.squareup.pushmessages

import com.f2prateek.rx.preferences2.Preference
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.crash.Breadcrumb
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.disposeOnExit
import com.squareup.push.PushService
import com.squareup.push.PushServiceAvailability
import com.squareup.push.PushServiceRegistration
import com.squareup.pushmessages.register.RegisterPushNotificationService
import com.squareup.pushmessages.register.UpdateRegistrationBody
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.logFailure
import com.squareup.server.SimpleResponse
import com.squareup.thread.Rpc
import com.squareup.util.PosSdkVersionCode

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import mortar.MortarScope
import mortar.Scoped

import timber.log.Timber

/**
 * Class for handling custom [PushService] registration.
 *
 * Upon entering its Mortar scope, this scoped object will enable and register to receive
 * push notifications using [PushService]. Upon exiting the scope, the object reverses
 * this process.
 *
 * "Registering" may cause a sequence of events to take place such as:
 *
 * - enabling the push service and obtaining the registration token via [PushService.enable]
 * - storing the token on disk
 * - requesting a third-party server endpoint update via [RegisterPushNotificationService]
 *
 *
 * "Unregistering" may cause a sequence of events to take place such as:
 *
 * - requesting a disable state with the push service via [PushService.disable]
 * - clearing the registration token previously stored on disk
 *
 * Provides the method [pushServiceEnabled] for consumers to determine if the push service is
 * currently enabled and registered for the user. Internally, stores the last known
 * status on disk using [PushServiceEnabled] [Preference]
 */
@ContributesBinding(boundType = PushServiceRegistrar::class, scope = LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class RealPushServiceRegistrar @Inject constructor(
  private val pushService: PushService,
  @PushServiceEnabled private val pushServiceEnabledPreference: Preference<Boolean>,
  @PosSdkVersionCode private val appVersion: Int,
  private val pushServiceRegistrationSetting: Preference<PushServiceRegistrationSettingValue>,
  private val registerService: RegisterPushNotificationService,
  @Rpc private val ioScheduler: Scheduler,
  private val pushServiceAvailability: PushServiceAvailability
) : PushServiceRegistrar, Scoped {
  override fun onEnterScope(scope: MortarScope) {
    // The returned subscription lives until the scope exits. When push is unavailable an
    // already-disposed handle is returned, so exit has nothing to cancel.
    scope.disposeOnExit(enablePushService())
  }

  override fun onExitScope() {
    disablePushService()
  }

  /**
   * Both a token stored for the current app version and a true preference are required. A token
   * saved under another version counts as unregistered.
   */
  override val pushServiceEnabled: Boolean
    get() = isRegistered() && pushServiceEnabledPreference.get() == true

  private fun enablePushService(): Disposable {
    if (!pushServiceAvailability.isAvailable()) {
      Timber.tag("RealPushServiceRegistrar").d("[PUSH] The push services (e.g. GCM) is not available.")
      return Disposables.disposed()
    }
    val pushServiceEnabled = this.pushServiceEnabled
    // Registration still runs when already enabled, so token updates keep reaching the server.
    if (pushServiceEnabled) {
      Timber.tag("RealPushServiceRegistrar").d("[PUSH] Already enabled. Registering to receive push token updates.")
    }
    Breadcrumb.drop("PUSH - Registering", mapOf("already enabled" to (pushServiceEnabled).toString()))
    return register()
  }

  private fun disablePushService() {
    if (pushServiceEnabled) {
      // The flag is cleared before the asynchronous disable, so pushServiceEnabled reads false at
      // once even if disabling fails.
      pushServiceEnabledPreference.set(false)
      unregister()
    }
    Breadcrumb.drop("PUSH - Disabling")
  }

  private fun register(): Disposable {
    return pushService
      .enable()
      .subscribeOn(ioScheduler)
      .onErrorReturn { PushServiceRegistration.Error(it) }
      .switchMapSingle { toServerRegistrationUpdateResult(it) }
      .subscribe { result ->
        when (result) {
          is UpdateRegistrationResult.PushServiceRegistrationError -> result.logError()
          is UpdateRegistrationResult.ServerRegistration -> onServerRegistrationUpdateResponse(result)
        }
      }
  }

  private fun unregister() {
    pushService
      .disable()
      .subscribeOn(ioScheduler)
      .subscribe(
          {
            // The token is cleared only after disable succeeds. On error it stays on disk.
            pushServiceEnabledPreference.set(false)
            storeRegistrationToken(null)
            Timber.tag("RealPushServiceRegistrar").d("[PUSH] Unregistered from push service locally.")
          },
          { e -> Timber.tag("RealPushServiceRegistrar").d("[PUSH] IOException during unregistration: ${e.message}") })
  }

  private fun registrationToken(): String? {
    val token = pushServiceRegistrationSetting.get().token ?: return null

    // A token saved by another app version is dropped, so isRegistered turns false and the next
    // scope entry registers afresh. For example, stored 100 against current 101 returns null.
    val registeredVersion = pushServiceRegistrationSetting.get().appVersion
    if (registeredVersion != appVersion) {
      val currentVersion: Int = appVersion
      Timber.tag("RealPushServiceRegistrar")
        .d("[PUSH] App version changed. Registered: $registeredVersion, Current: $currentVersion")
      return null
    }

    return token
  }

  private fun storeRegistrationToken(registrationToken: String?) {
    pushServiceRegistrationSetting.set(
        PushServiceRegistrationSettingValue(registrationToken, appVersion)
    )
  }

  private fun isRegistered(): Boolean {
    return registrationToken() != null
  }

  private fun toServerRegistrationUpdateResult(
    registration: PushServiceRegistration
  ): Single<out UpdateRegistrationResult> {
    return when (registration) {
      is PushServiceRegistration.Error ->
        Single.just(UpdateRegistrationResult.PushServiceRegistrationError(registration.throwable))
      is PushServiceRegistration.Success -> {
        Timber.tag("RealPushServiceRegistrar").d("[PUSH] Retrieved push service registration id.")
        // The token is saved before the server update, so isRegistered can be true while the
        // preference stays false until the server accepts it.
        storeRegistrationToken(registration.token)
        registerService.updateRegistrationId(
            UpdateRegistrationBody(registration.token, pushService.pushGateway),
        )
            .successOrFailure()
            .map { UpdateRegistrationResult.ServerRegistration(it) }
      }
    }
  }

  private fun onServerRegistrationUpdateResponse(
    serverRegistration: UpdateRegistrationResult.ServerRegistration
  ) {
    when (serverRegistration.response) {
      is SuccessOrFailure.HandleSuccess -> {
        pushServiceEnabledPreference.set(true)
        Timber.tag("RealPushServiceRegistrar").d("[PUSH] Successfully registered with third-party server.")
        Breadcrumb.drop("PUSH - Successfully registered")
      }
      is SuccessOrFailure.ShowFailure -> {
        // A failed server update leaves the enabled preference unchanged.
        serverRegistration.response.logFailure("pushService-registration")
      }
    }
  }

  private sealed class UpdateRegistrationResult {
    data class PushServiceRegistrationError(val throwable: Throwable) : UpdateRegistrationResult() {
      fun logError() {
        Timber.tag("RealPushServiceRegistrar").d("[PUSH] Exception during registration: $throwable")
      }
    }

    data class ServerRegistration(val response: SuccessOrFailure<SimpleResponse>) :
        UpdateRegistrationResult()
  }
}
