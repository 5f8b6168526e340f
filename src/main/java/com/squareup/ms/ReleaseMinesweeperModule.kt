/*
 * Dagger module for the app scope that builds one RealMsFactory from the executor, listener,
 * logger, Ms and @Noop Minesweeper bindings, and takes the Minesweeper binding from that factory.
 * It also creates the MinesweeperService through the @RetrofitAuthenticated ServiceCreator.
 */
package com.squareup.ms

import android.app.Application
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.cardreader.loader.LibraryLoader
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.ms.Minesweeper.DataListener
import com.squareup.ms.Minesweeper.MinesweeperLogger
import com.squareup.thread.executor.MainThread
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
object ReleaseMinesweeperModule {
  /**
   * This binding is unscoped, so each injection reads the factory's minesweeper property again
   * rather than reusing an earlier result.
   */
  @Provides
  fun getMinesweeper(msFactory: MsFactory): Minesweeper {
    return msFactory.minesweeper
  }

  /**
   * The argument order differs from the parameter order: RealMsFactory receives dataListener
   * before executorService.
   */
  @Provides
  @SingleIn(AppScope::class)
  fun getMsFactory(
    application: Application,
    executorService: MinesweeperExecutorService,
    dataListener: DataListener,
    mainThread: MainThread,
    libraryLoader: LibraryLoader,
    minesweeperLogger: MinesweeperLogger,
    ms: Ms,
    @Noop noopMinesweeper: Minesweeper,
  )
    : MsFactory = RealMsFactory(
      application, dataListener, executorService,
      libraryLoader, mainThread, minesweeperLogger, ms, noopMinesweeper
    )

  @Provides
  @SingleIn(AppScope::class)
  fun provideMinesweeperService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): MinesweeperService = serviceCreator.create(MinesweeperService::class.java)
}
