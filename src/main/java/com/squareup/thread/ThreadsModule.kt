/*
 * Binds each thread qualifier to its Scheduler, coroutine dispatcher, enforcer or executor. The
 * main thread has posting bindings (the RxJava scheduler and the Posted dispatcher) and in-place
 * ones (the immediate dispatcher and the legacy scheduler). The file-thread executor and enforcer
 * come from one FileThreadHolder, and the scheduler and confiner are built on them, so all four
 * refer to the same thread.
 */
package com.squareup.thread

import android.os.HandlerThread
import com.squareup.FileThreadEnforcer
import android.os.Process
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.HandlerSerialExecutor
import com.squareup.thread.executor.MainThread
import com.squareup.thread.executor.SerialExecutor
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The app's threads: the main thread (its Scheduler, dispatchers, enforcer and executor), the
 * computation and RPC pools, the single file thread and the audio thread.
 */
@Module
object ThreadsModule {
  /**
   * RxJava's main-thread scheduler, which posts to the main looper.
   */
  @Provides @Main fun provideMainScheduler(): Scheduler = AndroidSchedulers.mainThread()

  /** Runs in place when already on the main thread, else posts to it. */
  @Provides @LegacyMainScheduler @SingleIn(AppScope::class)
  fun provideLegacyMainScheduler(mainThread: MainThread): Scheduler =
    Schedulers.from { runnable -> mainThread.execute(runnable) }

  @Provides @Main fun provideMainThreadEnforcer(): ThreadEnforcer = AndroidMainThreadEnforcer

  /**
   * App-scoped, so every MainThread user shares one executor.
   */
  @Provides @SingleIn(AppScope::class)
  fun provideMainThread(): MainThread = AndroidMainThread()

  /** Runs in place when already on the main thread. */
  @Provides @Main
  fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate

  /**
   * The dispatcher itself serves as the context, since a dispatcher is a coroutine context
   * element.
   */
  @Provides @Main
  fun provideMainContext(@Main dispatcher: CoroutineDispatcher): CoroutineContext = dispatcher

  /**
   * The same lazily built dispatcher that code outside injection reads from CoroutineDispatchers.
   */
  @Provides @Main.Posted
  fun providePostedMainDispatcher(): CoroutineDispatcher = CoroutineDispatchers.main

  @Provides @Computation fun provideComputationScheduler(): Scheduler = Schedulers.computation()

  @Provides @Computation
  fun provideComputationDispatcher(): CoroutineDispatcher = Dispatchers.Default

  @Provides @Rpc fun provideRpcScheduler(): Scheduler = Schedulers.io()

  @Provides @Rpc fun provideRpcDispatcher(): CoroutineDispatcher = Dispatchers.IO

  @Provides @FileThread
  fun provideFileThreadExecutor(holder: FileThreadHolder): Executor = holder.executor

  @Provides @FileThread
  fun provideFileThreadEnforcer(holder: FileThreadHolder): ThreadEnforcer = holder.enforcer

  /**
   * Adapts the file-thread enforcer by forwarding each message to confine.
   */
  @Provides
  fun provideFileThreadConfiner(@FileThread enforcer: ThreadEnforcer): FileThreadEnforcer =
    FileThreadEnforcer { message -> enforcer.confine(message) }

  @Provides @FileThread @SingleIn(AppScope::class)
  fun provideFileThreadScheduler(@FileThread executor: Executor): Scheduler =
    Schedulers.from(executor)

  @Provides @FileThread
  fun provideFileThreadDispatcher(dispatcher: CoroutineFileDispatcher): CoroutineDispatcher =
    dispatcher.file

  @Provides @AudioThread @SingleIn(AppScope::class)
  fun provideAudioThread(): SerialExecutor {
    // Its own thread at Android's audio priority; it is started first, because getLooper gives
    // null for a thread not yet started.
    val thread = HandlerThread("Sq-audio", Process.THREAD_PRIORITY_AUDIO)
    thread.start()
    return HandlerSerialExecutor(thread.looper)
  }
}
