/*
 * Dagger factory for the Flow binding. It keeps a Provider of the container and, on each get,
 * fetches the container and passes it to the module's provideFlow, with no caching. This null
 * check runs after the module's own check, which already throws while the flow is unloaded.
 */
package com.squareup.loggedout

import com.squareup.ui.loggedout.LoggedOutContainer
import dagger.internal.Factory
import dagger.internal.Preconditions
import flow.Flow
import javax.inject.Provider

class LoggedOutActivityModule_Companion_ProvideFlowFactory(
  private val container: Provider<LoggedOutContainer>
) : Factory<Flow> {
  override fun `get`(): Flow = provideFlow(container.get())

  companion object {
    @JvmStatic
    fun create(container: Provider<LoggedOutContainer>): LoggedOutActivityModule_Companion_ProvideFlowFactory =
        LoggedOutActivityModule_Companion_ProvideFlowFactory(container)

    @JvmStatic
    fun provideFlow(container: LoggedOutContainer): Flow =
        Preconditions.checkNotNull(
            LoggedOutActivityModule.provideFlow(container),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
