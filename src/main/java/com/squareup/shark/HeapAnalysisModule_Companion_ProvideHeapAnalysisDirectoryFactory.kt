/*
 * Supplies the heap analysis directory File for injection. Each get reads the Application from its
 * provider and passes it to the module's companion.
 */
package com.squareup.shark

import android.app.Application
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File
import javax.inject.Provider

class HeapAnalysisModule_Companion_ProvideHeapAnalysisDirectoryFactory(
  private val application: Provider<Application>
) : Factory<File> {
  /**
   * The Application is fetched from the provider on every call, and the result is not cached.
   */
  public override fun `get`(): File = provideHeapAnalysisDirectory(application.get())

  public companion object {
    @JvmStatic
    public fun create(application: Provider<Application>):
        HeapAnalysisModule_Companion_ProvideHeapAnalysisDirectoryFactory =
        HeapAnalysisModule_Companion_ProvideHeapAnalysisDirectoryFactory(application)

    // Preconditions.checkNotNull throws a NullPointerException with the given message if the
    // module returns null.
    @JvmStatic
    public fun provideHeapAnalysisDirectory(application: Application): File =
        Preconditions.checkNotNull(
        HeapAnalysisModule.Companion.provideHeapAnalysisDirectory(application),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
