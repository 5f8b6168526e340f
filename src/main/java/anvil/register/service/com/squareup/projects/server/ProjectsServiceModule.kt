/*
 * Makes ProjectsService injectable from the LoggedInScope component, built by the ServiceCreator
 * bound under RetrofitAuthenticated and kept once per component.
 */
package anvil.register.service.com.squareup.projects.server

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.projects.server.ProjectsService
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(LoggedInScope::class)
object ProjectsServiceModule {
  @Provides
  @SingleIn(LoggedInScope::class)
  fun provideProjectsService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): ProjectsService {
    // The interface class tells the creator which service type to build.
    return serviceCreator.create(ProjectsService::class.java)
  }
}
