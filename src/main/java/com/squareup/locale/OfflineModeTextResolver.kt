/*
 * Declares the offline-mode texts: banner and title as resolved strings, the rest as string
 * resource ids that the caller must look up.
 */
package com.squareup.locale

import androidx.annotation.StringRes

public interface OfflineModeTextResolver {
  public fun welcomeScreenWarningBanner(): String
  public fun welcomeScreenTitle(): String
  @StringRes
  public fun welcomeScreenText(): Int
  @StringRes
  public fun settingsDescription(): Int
  @StringRes
  public fun offlineModalText(): Int
}
