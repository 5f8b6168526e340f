/*
 * Supplies the shared heap analysis directory, where analysis text files go, by handing the
 * Application from its provider to the module's companion on each get.
 */
package com.squareup.shark

import android.app.Application
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File
import javax.inject.Provider

class HeapAnalysisModule_Companion_ProvideHeapAnalysisSharedDirectoryFactory(
  private val application: Provider<Application>
) : Factory<File> {
  /**
   * The provider is read on every call and nothing is cached here.
   */
  public override fun `get`(): File = provideHeapAnalysisSharedDirectory(application.get())

  public companion object {
    @JvmStatic
    public fun create(application: Provider<Application>):
        HeapAnalysisModule_Companion_ProvideHeapAnalysisSharedDirectoryFactory =
        HeapAnalysisModule_Companion_ProvideHeapAnalysisSharedDirectoryFactory(application)

    // checkNotNull turns a null result from the module into a NullPointerException with this
    // message.
    @JvmStatic
    public fun provideHeapAnalysisSharedDirectory(application: Application): File =
        Preconditions.checkNotNull(
        HeapAnalysisModule.Companion.provideHeapAnalysisSharedDirectory(application),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
