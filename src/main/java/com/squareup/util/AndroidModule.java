/*
 * Dagger module that supplies Android system objects to the graph, mostly read from the
 * Application context: files and cache directories, content resolver, package data, system
 * services, the process user handle and a clipboard. The AndroidModule_*Factory classes call these
 * static methods and reject null results. Requests for Executor resolve to the ExecutorService
 * binding.
 */
package com.squareup.util;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.os.Vibrator;
import android.os.storage.StorageManager;

import com.squareup.hardware.usb.UsbManager;
import com.squareup.thread.Threads;
import com.squareup.thread.executor.Executors;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

@Module
public abstract class AndroidModule {
  @Provides static SquareMessageQueue provideMessageQueue() {
    // Looper.myQueue() is evaluated when the lambda runs, so the idle handler joins the queue of
    // whichever thread calls it, and that thread needs a Looper.
    return handler -> Looper.myQueue().addIdleHandler(handler);
  }

  @Provides @Data static File provideFilesDirectory(Application context) {
    return context.getFilesDir();
  }

  @Provides @Cache static File provideCacheDirectory(Application context) {
    return context.getCacheDir();
  }

  @Binds abstract Executor provideExecutor(ExecutorService service);

  @Provides static ExecutorService provideExecutorService() {
    // A cached pool creates threads on demand and reuses idle ones; threads come from the
    // background thread factory.
    return Executors.newCachedThreadPool(Threads.backgroundThreadFactory("BackgroundExecutor"));
  }

  @Provides static ContentResolver provideContentResolver(Application context) {
    return context.getContentResolver();
  }

  @Provides static PackageManager providePackageManager(Application context) {
    return context.getPackageManager();
  }

  @Provides static StorageManager provideStorageManager(Application context) {
    return (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
  }

  @Provides static Vibrator provideVibrator(Application context) {
    return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
  }

  @Provides @PackageName static String providePackageName(Application context) {
    return context.getPackageName();
  }

  @Provides static PackageInfo providePackageInfo(Application context) {
    try {
      // The lookup uses the app's own package name, so a NameNotFoundException is treated as
      // impossible and rethrown as an AssertionError.
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  @Provides static UsbManager provideUsbManager(Application context) {
    android.hardware.usb.UsbManager usbManager =
        (android.hardware.usb.UsbManager) context.getSystemService(Context.USB_SERVICE);

    // Fall back to a fake manager when the system service can't list devices.
    try {
      // The call is only a probe and its result is discarded; a null system service also throws
      // here, so it too yields the fake.
      usbManager.getDeviceList();
    } catch (NullPointerException e) {
      return UsbManager.FAKE;
    }

    return new UsbManager.RealUsbManager(usbManager);
  }

  @Provides static ServiceBinder provideServiceBinder(Application context) {
    return new AndroidServiceBinder(context);
  }

  @Provides static UserHandle provideProcessUserHandle() {
    return Process.myUserHandle();
  }

  @Provides static Clipboard provideClipboard() {
    return Clipboard.RealClipboard;
  }
}
