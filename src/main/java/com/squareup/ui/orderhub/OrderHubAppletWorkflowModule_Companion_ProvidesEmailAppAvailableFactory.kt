/*
 * Supplies the mail-app availability Boolean to Dagger. The factory holds a Provider of
 * Application and resolves it only when get is called.
 */
package com.squareup.ui.orderhub

import android.app.Application

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

public class OrderHubAppletWorkflowModule_Companion_ProvidesEmailAppAvailableFactory(
  private val context: Provider<Application>
) : Factory<Boolean> {

  /**
   * Each call resolves the Application and re-runs the mailto check, so no result is cached here.
   */
  override fun `get`(): Boolean = providesEmailAppAvailable(context.get())

  public companion object {
    @JvmStatic
    public fun create(
      context: Provider<Application>
    ): OrderHubAppletWorkflowModule_Companion_ProvidesEmailAppAvailableFactory =
        OrderHubAppletWorkflowModule_Companion_ProvidesEmailAppAvailableFactory(context)

    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message.
    @JvmStatic
    public fun providesEmailAppAvailable(context: Application): Boolean =
        Preconditions.checkNotNull(
          OrderHubAppletWorkflowModule.providesEmailAppAvailable(context),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
