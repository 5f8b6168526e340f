/*
 * Dagger module that provides the app's card reader plumbing. It picks which native binary set to
 * use from the device's supported readers, and keeps one RealCardReaderListeners, one revocation
 * state and one RealCardReaderFactory per app scope. It also builds single-thread executors for
 * native work. The nested Prod module binds both hub interfaces to RealCardReaderHub and hands out
 * the scoped RealCardReaderFactory as CardReaderFactory.
 */
package com.squareup.cardreader;

import com.squareup.cardreaders.Lcr;
import com.squareup.cardreaders.SupportedCardreaders;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.Binds;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

@dagger.Module
public class GlobalCardReaderModule {
  @Provides NativeBinaries provideNativeBinaries(SupportedCardreaders supportedCardreaders) {
    // The checks run in order, so a device that reports both an internal SPE and POS gets SQUID;
    // NONE is chosen only when both checks are false.
    if (supportedCardreaders.hasInternalSpe()) {
      return NativeBinaries.SQUID;
    } else if (supportedCardreaders.isPosDevice()) {
      return NativeBinaries.POS;
    } else {
      return NativeBinaries.NONE;
    }
  }

  /**
   * This is app-scoped, so provideCardReaderListeners below hands out this same instance under the
   * CardReaderListeners interface.
   */
  @Provides @SingleIn(AppScope.class) RealCardReaderListeners provideRealCardReaderListeners(@Main ThreadEnforcer threadEnforcer) {
    return new RealCardReaderListeners(threadEnforcer);
  }

  @Provides CardReaderPauseAndResumer cardReaderPauseAndResumer() {
    return new CardReaderPauseAndResumer();
  }

  /**
   * Neither this provider nor cardReaderPauseAndResumer is scoped, so each injection of the
   * Running flag reads isRunning from a newly built CardReaderPauseAndResumer.
   */
  @CardReaderPauseAndResumer.Running @Provides
  Boolean provideRunning(CardReaderPauseAndResumer cardReaderPauseAndResumer) {
    return cardReaderPauseAndResumer.isRunning();
  }

  /** One revocation state for the app, so a revocation seen by one reader holds for all. */
  @Provides @SingleIn(AppScope.class)
  static SecureSessionRevocationState provideGlobalSecureSessionRevocationState() {
    return new SecureSessionRevocationState();
  }

  @Provides @Lcr static ExecutorService provideLCRExecutor() {
    return Executors.newSingleThreadExecutor(r -> {
      return new Thread(r, "Sq-lcr_runner") {
        @Override public void run() {
          try {
            // On a plain JVM the class lookup throws, and the catch logs the failure. The thread
            // then still runs the task, at default priority instead of urgent-audio priority.
            Class.forName("android.os.Process");
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
          } catch (Throwable e) {
            Timber.tag("GlobalCardReaderModule").d("Couldn't find android.os.Process, hope this is "
                + "running in a test!");
          }
          // This runs the worker Runnable that the executor passed to the constructor, and it is
          // reached on both paths through the try.
          super.run();
        }
      };
    });
  }

  /**
   * Each call wraps a new single-thread executor, so all work on one returned Scheduler runs
   * serially and in submit order.
   */
  @Provides static Scheduler provideSquidInterfaceScheduler() {
    return Schedulers.from(Executors.newSingleThreadExecutor(r -> new Thread(r, "Sq-squid_interface_runner")));
  }

  @Provides
  CardReaderListeners provideCardReaderListeners(RealCardReaderListeners realCardReaderListeners) {
    return realCardReaderListeners;
  }

  /**
   * Being app-scoped, every RealCardReaderFactory (and, through Prod, every CardReaderFactory) is
   * the one instance built around the injected MutableCardReaderHub.
   */
  @dagger.Module public static class ProdWithoutCardReaderFactory {
    @Provides @SingleIn(AppScope.class) RealCardReaderFactory provideRealCardReaderFactory(
        MutableCardReaderHub cardReaderHub) {
      return new RealCardReaderFactory(cardReaderHub);
    }
  }

  @dagger.Module(includes = ProdWithoutCardReaderFactory.class)
  public static abstract class Prod {
    @Binds abstract MutableCardReaderHub provideMutableCardReaderHub(RealCardReaderHub hub);

    @Binds abstract CardReaderHub provideCardReaderHub(RealCardReaderHub hub);

    @Provides static CardReaderFactory provideCardReaderFactory(RealCardReaderFactory factory) {
      return factory;
    }
  }
}
