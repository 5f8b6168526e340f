/*
 * Builds SquareQrCodeService on demand by delegating to SquareQrCodeServiceModule: create stores a
 * ServiceCreator provider, and get() resolves it and passes the creator to the companion's provide
 * method, which checks the result.
 */
package anvil.register.service.com.squareup.qrcodegenerator.service

import com.squareup.api.ServiceCreator
import com.squareup.qrcodegenerator.service.SquareQrCodeService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Caches nothing, so each get() asks the module for a new service; single-instance reuse depends
 * on the code that wraps this factory.
 */
class SquareQrCodeServiceModule_ProvideSquareQrCodeServiceFactory(
    private val serviceCreator: Provider<ServiceCreator>,
) : Factory<SquareQrCodeService> {
    override fun get(): SquareQrCodeService =
            provideSquareQrCodeService(serviceCreator.get())

    companion object {
        // The provider type carries no qualifier, so callers must pass the RetrofitUnauthenticated
        // creator.
        @JvmStatic
        public
                fun create(serviceCreator: Provider<ServiceCreator>): SquareQrCodeServiceModule_ProvideSquareQrCodeServiceFactory {
            return SquareQrCodeServiceModule_ProvideSquareQrCodeServiceFactory(serviceCreator)
        }
        // Throws NullPointerException with this message if the module returns null.
        @JvmStatic
        public fun provideSquareQrCodeService(serviceCreator: ServiceCreator): SquareQrCodeService
                = Preconditions.checkNotNull(SquareQrCodeServiceModule.provideSquareQrCodeService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
    }
}
