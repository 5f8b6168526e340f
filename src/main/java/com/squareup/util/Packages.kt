package com.squareup.util

import android.content.pm.PackageManager

/** Other apps the code looks for on the device, by their package names. */
enum class Packages(val packageName: String) {
  INVOICES("com.squareup.invoices");

  /** Whether the package is installed, as the package manager answers. */
  fun isInstalled(packageManager: PackageManager): Boolean =
    try {
      packageManager.getPackageInfo(packageName, 0)
      true
    } catch (e: PackageManager.NameNotFoundException) {
      false
    }
}
