/*
 * Exposes ContractsModule.provideService as a Dagger Factory. create binds a ServiceCreator
 * provider; get resolves it and passes the creator through the static provideService, which checks
 * the module's result.
 */
package com.squareup.contracts

import com.squareup.api.ServiceCreator
import com.squareup.contracts.service.ContractsService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class ContractsModule_ProvideServiceFactory : Factory<ContractsService> {
    private val serviceCreator: Provider<ServiceCreator>

    public constructor(serviceCreator: Provider<ServiceCreator>) {
        this.serviceCreator = serviceCreator
    }

    /**
     * The creator provider is resolved on every call, so this class stores no service between
     * calls.
     */
    override public fun `get`(): ContractsService = provideService(serviceCreator.`get`())

    public companion object {
        @JvmStatic
        public fun create(serviceCreator: Provider<ServiceCreator>):
                ContractsModule_ProvideServiceFactory = ContractsModule_ProvideServiceFactory(serviceCreator)

        // Calls the module directly and throws with the given message if it returns null.
        @JvmStatic
        public fun provideService(serviceCreator: ServiceCreator): ContractsService =
                Preconditions.checkNotNull(ContractsModule.provideService(serviceCreator),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
