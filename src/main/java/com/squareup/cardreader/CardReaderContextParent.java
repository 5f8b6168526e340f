/*
 * Lists the app-wide objects that each per-reader graph takes from its parent: the main thread,
 * both listener holders, the reader factory, the @Lcr executor, logging and crash setup, timings,
 * Minesweeper objects, native binaries, touch reporting and a scheduler. Two methods return
 * Boolean, so their qualifiers are what keep those bindings apart.
 */
package com.squareup.cardreader;

import com.squareup.cardreaders.Lcr;
import android.app.Application;
import com.squareup.cardreader.dagger.IsReaderSdkAppForDipper;
import com.squareup.cardreaders.NativeLoggingEnabled;
import com.squareup.crashnado.Crashnado;
import com.squareup.ms.Minesweeper;
import com.squareup.ms.MinesweeperTicket;
import com.squareup.securetouch.TouchReporting;
import com.squareup.thread.executor.MainThread;
import com.squareup.tmn.TmnTimings;
import io.reactivex.Scheduler;
import java.util.concurrent.ExecutorService;

/** What the app gives every per-reader graph (the SPE readers' graphs need only this). */
public interface CardReaderContextParent {
  MainThread mainThread();

  CardReaderListeners cardReaderListeners();

  /**
   * Both the CardReaderListeners interface and the RealCardReaderListeners type are exposed, so a
   * graph can ask for either one.
   */
  RealCardReaderListeners realCardReaderListeners();

  CardReaderFactory cardReaderFactory();

  @Lcr ExecutorService lcrExecutor();

  @NativeLoggingEnabled Boolean nativeLoggingEnabled();

  Crashnado crashnado();

  Application application();

  TmnTimings provideTmnTimings();

  MagSwipeFailureFilter magSwipeFailureFilter();

  Minesweeper provideMinesweeper();

  MinesweeperTicket provideMinesweeperTicket();

  @IsReaderSdkAppForDipper Boolean isReaderSdk();

  NativeBinaries provideNativeBinaries();

  TouchReporting touchReporting();

  Scheduler provideSquidInterfaceScheduler();
}
