/*
 * Builds ReliablePushService on demand by delegating to ReliablePushServiceModule: create stores a
 * ServiceCreator provider, and get() resolves it and hands the creator to the companion's provide
 * method, which checks the result.
 */
package anvil.register.service.com.squareup.reliablepush

import com.squareup.api.ServiceCreator
import com.squareup.reliablepush.ReliablePushService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Caches nothing, so each get() asks the module for a new service; single-instance reuse depends
 * on the code that wraps this factory.
 */
class ReliablePushServiceModule_ProvideReliablePushServiceFactory(
    private val serviceCreator: Provider<ServiceCreator>,
) : Factory<ReliablePushService> {
    override fun get(): ReliablePushService =
            provideReliablePushService(serviceCreator.get())

    companion object {
        // The provider type carries no qualifier, so callers must pass the RetrofitAuthenticated
        // creator.
        @JvmStatic
        public
                fun create(serviceCreator: Provider<ServiceCreator>): ReliablePushServiceModule_ProvideReliablePushServiceFactory {
            return ReliablePushServiceModule_ProvideReliablePushServiceFactory(serviceCreator)
        }
        // Throws NullPointerException with this message if the module returns null.
        @JvmStatic
        public fun provideReliablePushService(serviceCreator: ServiceCreator): ReliablePushService
                = Preconditions.checkNotNull(ReliablePushServiceModule.provideReliablePushService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
    }
}
