/*
 * Builds ReliablePushImpl for dependency injection. It holds one Provider per constructor
 * dependency, and each get call resolves every provider anew and passes the results to newInstance
 * in constructor order. create only wraps the five providers into a factory, and newInstance calls
 * the constructor directly, so both paths produce the same object graph.
 */
package com.squareup.reliablepush

import android.app.Application
import com.f2prateek.rx.preferences2.Preference
import com.squareup.pushmessages.PushMessageDelegate
import com.squareup.pushmessages.PushServiceRegistrationSettingValue
import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider

public class ReliablePushImpl_Factory(
  private val delegate: Provider<PushMessageDelegate>,
  private val reliablePushService: Provider<ReliablePushService>,
  private val features: Provider<Features>,
  private val application: Provider<Application>,
  private val pushServiceRegistrationSetting: Provider<Preference<PushServiceRegistrationSettingValue>>,
) : Factory<ReliablePushImpl> {
  /**
   * Each provider is asked for its value on every call. Whether that returns a shared or a new
   * object depends on the provider's own binding.
   */
  override fun `get`(): ReliablePushImpl = newInstance(
      delegate.get(),
      reliablePushService.get(),
      features.get(),
      application.get(),
      pushServiceRegistrationSetting.get())

  /**
   * Static entry points that Java callers can reach without going through the companion instance.
   */
  public companion object {
    @JvmStatic
    public fun create(
      delegate: Provider<PushMessageDelegate>,
      reliablePushService: Provider<ReliablePushService>,
      features: Provider<Features>,
      application: Provider<Application>,
      pushServiceRegistrationSetting: Provider<Preference<PushServiceRegistrationSettingValue>>,
    ): ReliablePushImpl_Factory = ReliablePushImpl_Factory(
        delegate, reliablePushService, features, application, pushServiceRegistrationSetting)

    // Takes already-resolved dependencies, so no Provider lookup happens on this path.
    @JvmStatic
    public fun newInstance(
      delegate: PushMessageDelegate,
      reliablePushService: ReliablePushService,
      features: Features,
      application: Application,
      pushServiceRegistrationSetting: Preference<PushServiceRegistrationSettingValue>,
    ): ReliablePushImpl = ReliablePushImpl(delegate, reliablePushService, features, application,
        pushServiceRegistrationSetting)
  }
}
