/*
 * Dagger Factory for the Ms binding. It holds Providers for three dependencies, and each get()
 * takes one value from each and passes them to SharedMinesweeperModule.provideMs. The static
 * create and provideMs functions build the factory or call the module directly, rejecting a null
 * result.
 */
package com.squareup.ms

import com.squareup.crashnado.Crashnado
import com.squareup.ms.Minesweeper.MinesweeperLogger
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
)
class SharedMinesweeperModule_ProvideMsFactory(
  private val executorService: Provider<MinesweeperExecutorService>,
  private val crashnado: Provider<Crashnado>,
  private val minesweeperLogger: Provider<MinesweeperLogger>
) : Factory<Ms> {
  /**
   * Nothing is cached here, so every call builds a new Ms.
   */
  override fun `get`(): Ms = provideMs(executorService.get(), crashnado.get(),
      minesweeperLogger.get())

  public companion object {
    @JvmStatic
    public fun create(
      executorService: Provider<MinesweeperExecutorService>,
      crashnado: Provider<Crashnado>,
      minesweeperLogger: Provider<MinesweeperLogger>
    ): SharedMinesweeperModule_ProvideMsFactory = SharedMinesweeperModule_ProvideMsFactory(executorService, crashnado, minesweeperLogger)

    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null.
    @JvmStatic
    public fun provideMs(
      executorService: MinesweeperExecutorService,
      crashnado: Crashnado,
      minesweeperLogger: MinesweeperLogger
    ): Ms = Preconditions.checkNotNull(SharedMinesweeperModule.provideMs(executorService, crashnado,
        minesweeperLogger), "Cannot return null from a non-@Nullable @Provides method")
  }
}
