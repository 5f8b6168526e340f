/*
 * Every value is stored as a string under the APP or DEVICE tab; numbers and enums are converted
 * with toString first.
 */
package com.squareup.log

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import com.squareup.crash.CrashMetadata
import com.squareup.crash.CrashMetadata.Tab.APP
import com.squareup.crash.CrashMetadata.Tab.DEVICE
import com.squareup.util.PosBuild

/**
 * The crash facts that need no injected object: the build and the device, written once when the
 * crash reporter starts, and the process's memory, written for each crash.
 */
object NonInjectedCrashMetadata {

  fun logNonInjectedStaticInfo(
    metadata: CrashMetadata,
    application: Application,
    posBuild: PosBuild
  ) {
    metadata[APP, "packageName"] = application.packageName
    metadata[APP, "versionName"] = posBuild.registerVersionName
    metadata[APP, "versionCode"] = posBuild.registerVersionCode.toString()
    metadata[APP, "gitSha"] = posBuild.gitSha
    metadata[APP, "buildFlavor"] = posBuild.buildFlavor.toString()
    metadata[APP, "buildTimestamp"] = posBuild.buildTimestamp.toString()
    // orEmpty turns a null platform string into an empty value rather than passing null on.
    metadata[DEVICE, "manufacturer"] = Build.MANUFACTURER.orEmpty()
    metadata[DEVICE, "model"] = Build.MODEL.orEmpty()
    metadata[DEVICE, "sdkInt"] = Build.VERSION.SDK_INT.toString()
  }

  fun logNonInjectedDynamicInfo(
    metadata: CrashMetadata,
    application: Application
  ) {
    val runtime = Runtime.getRuntime()
    // Used heap is what the runtime has allocated minus its free part, e.g. 64 MB total with 24 MB
    // free gives 40 MB; heapMaxBytes is the ceiling the heap may grow to.
    metadata[DEVICE, "heapUsedBytes"] = (runtime.totalMemory() - runtime.freeMemory()).toString()
    metadata[DEVICE, "heapMaxBytes"] = runtime.maxMemory().toString()

    // With no ActivityManager the system memory keys are simply not written; the heap figures
    // above stay.
    val activityManager =
      application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return
    val memoryInfo = ActivityManager.MemoryInfo()
    // getMemoryInfo fills the passed object in place.
    activityManager.getMemoryInfo(memoryInfo)
    metadata[DEVICE, "systemAvailableMemoryBytes"] = memoryInfo.availMem.toString()
    // lowMemory is the system's own judgment that it is short of memory.
    metadata[DEVICE, "systemLowMemory"] = memoryInfo.lowMemory.toString()
  }
}
