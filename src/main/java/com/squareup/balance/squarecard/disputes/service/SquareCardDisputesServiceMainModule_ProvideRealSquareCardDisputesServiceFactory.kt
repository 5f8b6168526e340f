/*
 * Dagger factory for the module's provider method. get() takes a ServiceCreator from its Provider
 * and passes it to the static provide function, which delegates to the module and rejects a null
 * result.
 */
package com.squareup.balance.squarecard.disputes.service

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class SquareCardDisputesServiceMainModule_ProvideRealSquareCardDisputesServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>,
) : Factory<SquareCardDisputesService> {
  /**
   * Each call asks the Provider again and runs the module method; this factory keeps no instance
   * of its own.
   */
  override public fun `get`(): SquareCardDisputesService =
      provideRealSquareCardDisputesService(serviceCreator.get())

  public companion object {
    // JvmStatic lets Java callers invoke create without going through the Companion reference.
    @JvmStatic
    public fun create(serviceCreator: Provider<ServiceCreator>):
        SquareCardDisputesServiceMainModule_ProvideRealSquareCardDisputesServiceFactory =
        SquareCardDisputesServiceMainModule_ProvideRealSquareCardDisputesServiceFactory(serviceCreator)

    // Preconditions.checkNotNull throws with the given message if the module returns null, keeping
    // the non-@Nullable contract.
    @JvmStatic
    public fun provideRealSquareCardDisputesService(serviceCreator: ServiceCreator):
        SquareCardDisputesService =
        Preconditions.checkNotNull(SquareCardDisputesServiceMainModule.provideRealSquareCardDisputesService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
