/*
 * Dagger factory that supplies Flow. Each get call fetches the container from the injected
 * PosContainer provider and passes it to the module's provideFlow, so every call repeats the
 * container lookup and the null check.
 */
package com.squareup.ui.main

import dagger.internal.Factory
import dagger.internal.Preconditions
import flow.Flow
import javax.inject.Provider
import kotlin.jvm.JvmStatic

@Suppress(
  "unchecked",
  "rawtypes"
)
public class CommonMainActivityModule_Companion_ProvideFlowFactory(
  private val posContainer: Provider<PosContainer>
) : Factory<Flow> {
  override fun `get`(): Flow = provideFlow(posContainer.get())

  public companion object {
    @JvmStatic
    public fun create(posContainer: Provider<PosContainer>):
        CommonMainActivityModule_Companion_ProvideFlowFactory =
        CommonMainActivityModule_Companion_ProvideFlowFactory(posContainer)

    // Adds a second null check on top of the module's own check.
    @JvmStatic
    @JvmName("provideFlow")
    public fun provideFlow(posContainer: PosContainer): Flow =
        Preconditions.checkNotNull(
            CommonMainActivityModule.provideFlow(posContainer),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
