/*
 * Builds ProjectsService on demand by delegating to ProjectsServiceModule: create stores a
 * ServiceCreator provider, and each get() resolves it and passes it to the companion's provide
 * method, which checks the result.
 */
package anvil.register.service.com.squareup.projects.server

import com.squareup.api.ServiceCreator
import com.squareup.projects.server.ProjectsService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Caches nothing, so each get() asks the module for a new service; any single-instance reuse
 * depends on what wraps this factory.
 */
class ProjectsServiceModule_ProvideProjectsServiceFactory(
    private val serviceCreator: Provider<ServiceCreator>,
) : Factory<ProjectsService> {
    override fun get(): ProjectsService = provideProjectsService(serviceCreator.get())

    companion object {
        // The provider type carries no qualifier, so callers must supply the RetrofitAuthenticated
        // creator.
        @JvmStatic
        public fun create(serviceCreator: Provider<ServiceCreator>): ProjectsServiceModule_ProvideProjectsServiceFactory {
            return ProjectsServiceModule_ProvideProjectsServiceFactory(serviceCreator)
        }
        @JvmStatic
        public fun provideProjectsService(serviceCreator: ServiceCreator): ProjectsService {
            // Throws NullPointerException with this message if the module returns null.
            return Preconditions.checkNotNull(ProjectsServiceModule.provideProjectsService(serviceCreator),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
