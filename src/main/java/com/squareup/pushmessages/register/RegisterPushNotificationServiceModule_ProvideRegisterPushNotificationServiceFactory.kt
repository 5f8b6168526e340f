/*
 * Creates RegisterPushNotificationService instances for injection by reading a ServiceCreator from
 * its provider and delegating to RegisterPushNotificationServiceModule, rejecting a null result.
 */
package com.squareup.pushmessages.register

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

internal class RegisterPushNotificationServiceModule_ProvideRegisterPushNotificationServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>
) : Factory<RegisterPushNotificationService> {
  /**
   * Each call fetches the ServiceCreator afresh and builds a new service; no instance is held
   * here.
   */
  override fun `get`(): RegisterPushNotificationService =
      provideRegisterPushNotificationService(serviceCreator.`get`())

  companion object {
    @JvmStatic
    fun create(serviceCreator: Provider<ServiceCreator>):
        RegisterPushNotificationServiceModule_ProvideRegisterPushNotificationServiceFactory =
        RegisterPushNotificationServiceModule_ProvideRegisterPushNotificationServiceFactory(serviceCreator)

    // Throws NullPointerException with the given message if the module method returns null.
    @JvmStatic
    fun provideRegisterPushNotificationService(serviceCreator: ServiceCreator):
        RegisterPushNotificationService =
        Preconditions.checkNotNull(RegisterPushNotificationServiceModule.provideRegisterPushNotificationService(serviceCreator),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
