/*
 * Implements Dagger's Factory for BankAccountService. Each get asks the injected provider for a
 * ServiceCreator and delegates to the module's provide method.
 */
package com.squareup.banklinking

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class BankAccountServiceMainModule_ProvideBankAccountServiceFactory (
    private val serviceCreator: Provider<ServiceCreator>,
) : Factory<BankAccountService> {
    public override fun `get`(): BankAccountService =
        provideBankAccountService(serviceCreator.`get`())

    public companion object {
        @JvmStatic
        public fun create(serviceCreator: Provider<ServiceCreator>):
            BankAccountServiceMainModule_ProvideBankAccountServiceFactory =
            BankAccountServiceMainModule_ProvideBankAccountServiceFactory(
          serviceCreator
          )

        // A null result from the module makes checkNotNull throw a NullPointerException with this
        // message, because the provide method is not marked nullable.
        @JvmStatic
        public fun provideBankAccountService(serviceCreator: ServiceCreator): BankAccountService =
            Preconditions.checkNotNull(BankAccountServiceMainModule.provideBankAccountService(serviceCreator), "Cannot return null from a non-@Nullable @Provides method")
    }
}
