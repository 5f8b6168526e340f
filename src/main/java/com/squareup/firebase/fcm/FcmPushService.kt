/*
 * Adapts Firebase messaging to the push service interface. enable() emits the current instance-ID
 * token, then any newer tokens that the messaging service feeds in through pushToken. Received
 * messages arrive via sendMessage and are rebroadcast to observeMessages() subscribers. The
 * Firebase auto-init flag doubles as the enabled state: enable() switches it on, and disable()
 * switches it off and deletes the instance ID.
 */
package com.squareup.firebase.fcm

import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.firebase.task.toSingle
import com.squareup.push.PushGateway
import com.squareup.push.PushService
import com.squareup.push.PushServiceAvailability
import com.squareup.push.PushServiceMessage
import com.squareup.push.PushServiceRegistration
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

/** Wraps Firebase Cloud Messaging in Square's [PushService] abstraction. */
@SingleIn(AppScope::class)
class FcmPushService @Inject constructor(
  private val pushServiceAvailability: PushServiceAvailability,
  private val firebaseMessaging: FirebaseMessaging,
  private val firebaseInstanceId: FirebaseInstanceId
) : PushService {
  /**
   * Publish relays keep no value, so subscribers only see messages and tokens sent after they
   * subscribe.
   */
  private val messageRelay = PublishRelay.create<PushServiceMessage>()
  private val pushTokenRelay = PublishRelay.create<String>()

  override val pushGateway = PushGateway.GCM

  // New tokens are only forwarded to the relay; the stored value is not updated.
  internal var pushToken = ""
    set(value) = pushTokenRelay.accept(value)

  /**
   * Duplicate tokens from the two sources collapse into one emission; if the initial lookup fails,
   * for example when the service is unavailable, the merged stream ends with that error.
   */
  override fun enable(): Observable<PushServiceRegistration> =
    Observable.merge(instanceIdPushToken().toObservable(), pushTokenRelay)
      .distinctUntilChanged()
      .map {
        PushServiceRegistration.Success(it)
          .also { Timber.tag("FcmPushService").d("[PUSH][FCM] Retrieved FCM registration: $it") }
      }

  override fun disable(): Completable = if (!isEnabled) {
    Completable.complete()
  } else {
    // Checked again when subscribed, since the outer check runs only when disable() is called.
    Completable.fromAction {
      if (isEnabled) {
        Timber.tag("FcmPushService").d("[PUSH][FCM] Turning auto init off.")
        firebaseMessaging.isAutoInitEnabled = false
        firebaseInstanceId.deleteInstanceId()
      }
    }
  }

  override fun observeMessages(): Observable<PushServiceMessage> = messageRelay

  val isEnabled: Boolean
    get() = firebaseMessaging.isAutoInitEnabled

  internal fun sendMessage(message: PushServiceMessage) = messageRelay.accept(message)

  /**
   * Auto init is turned on before the instance ID is requested, so a later disable() sees the
   * service as enabled.
   */
  private fun instanceIdPushToken(): Single<String> = Single
    .create<Task<InstanceIdResult>> {
      if (!pushServiceAvailability.isAvailable()) {
        Timber.tag("FcmPushService").d("[PUSH][FCM] Google Play services is not available.")
        it.onError(IllegalStateException("The push service is not available"))
        return@create
      }

      if (!firebaseMessaging.isAutoInitEnabled) {
        Timber.tag("FcmPushService").d("[PUSH][FCM] Turning auto init on.")
        firebaseMessaging.isAutoInitEnabled = true
      }
      it.onSuccess(firebaseInstanceId.instanceId)
    }
    .flatMap {
      it.toSingle()
    }
    .map {
      it.token
    }
}
