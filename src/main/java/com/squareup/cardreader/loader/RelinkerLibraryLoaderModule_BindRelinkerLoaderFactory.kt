/*
 * Builds LibraryLoader instances for Dagger. On each get call it takes every dependency from its
 * Provider and hands them to the module's bindRelinkerLoader, then checks that the result is not
 * null.
 */
package com.squareup.cardreader.loader

import android.app.Application
import com.squareup.crashnado.Crashnado
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class RelinkerLibraryLoaderModule_BindRelinkerLoaderFactory(
  private val application: Provider<Application>,
  private val crashnado: Provider<Crashnado>,
  private val libraryLogger: Provider<LibraryLoader.NativeLibraryLogger>,
) : Factory<LibraryLoader> {
  /**
   * All three providers are resolved when get is called. Any caching therefore comes from the
   * providers or an enclosing scope, not from this factory.
   */
  public override fun `get`(): LibraryLoader = bindRelinkerLoader(application.get(), crashnado.get(),
      libraryLogger.get())

  public companion object {
    @JvmStatic
    public fun create(
      application: Provider<Application>,
      crashnado: Provider<Crashnado>,
      libraryLogger: Provider<LibraryLoader.NativeLibraryLogger>,
    ): RelinkerLibraryLoaderModule_BindRelinkerLoaderFactory =
        RelinkerLibraryLoaderModule_BindRelinkerLoaderFactory(application, crashnado, libraryLogger)

    @JvmStatic
    public fun bindRelinkerLoader(
      application: Application,
      crashnado: Crashnado,
      libraryLogger: LibraryLoader.NativeLibraryLogger,
    ): LibraryLoader =
        Preconditions.checkNotNull(RelinkerLibraryLoaderModule.bindRelinkerLoader(application, crashnado,
        libraryLogger), "Cannot return null from a non-@Nullable @Provides method")
  }
}
