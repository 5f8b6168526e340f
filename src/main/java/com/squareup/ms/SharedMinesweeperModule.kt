/*
 * Dagger module that binds MinesweeperHelper as both DataListener and MinesweeperLogger. It also
 * creates app-scoped singletons: a single-thread executor wrapper, Ms, and a MinesweeperTicket
 * given the app's files directory. It supplies the @Noop Minesweeper binding as NoopMinesweeper.
 */
package com.squareup.ms

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.crashnado.Crashnado
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.ms.Minesweeper.DataListener
import com.squareup.ms.Minesweeper.MinesweeperLogger
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executors
import javax.inject.Provider

@Module
@ContributesTo(AppScope::class)
object SharedMinesweeperModule {
  @Provides
  fun provideDataListener(minesweeperHelper: MinesweeperHelper): DataListener =
    minesweeperHelper

  @Provides
  fun provideMinesweeperLogger(minesweeperHelper: MinesweeperHelper): MinesweeperLogger =
    minesweeperHelper

  @Provides
  @SingleIn(AppScope::class)
  fun provideMinesweeperExecutorService(): MinesweeperExecutorService {
    // A single named thread runs submitted tasks one after another, so work on this executor never
    // overlaps.
    val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "Sq-ms_runner") }
    return MinesweeperExecutorService(executor)
  }

  @Provides
  @SingleIn(AppScope::class)
  fun provideMs(
    executorService: MinesweeperExecutorService,
    crashnado: Crashnado,
    minesweeperLogger: MinesweeperLogger
  ): Ms {
    // The Handler is bound to the main Looper whichever thread runs this provider.
    return Ms(crashnado, executorService, Handler(Looper.getMainLooper()),
      minesweeperLogger, Ms.MsNativeMethodDelegate())
  }

  @Provides
  @SingleIn(AppScope::class)
  fun provideMinesweeperTicket(
    context: Application,
    minesweeperProvider: Provider<Minesweeper>
  ): MinesweeperTicket {
    // Takes a Provider rather than a Minesweeper, so Minesweeper is only resolved when the ticket
    // calls get().
    return RealMinesweeperTicket(context.filesDir, minesweeperProvider)
  }

  @Noop @Provides fun provideNoopMinesweeper(): Minesweeper = NoopMinesweeper
}
