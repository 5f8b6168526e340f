/*
 * Exposes build metadata, mostly read from string resources once at construction, plus a fixed
 * version code and version name prefix. The flavor is BETA only for package names ending in
 * ".beta"; the timestamp string must parse as a Long or construction throws NumberFormatException.
 */
package com.squareup.android.util

import android.app.Application
import com.squareup.android.util.impl.R
import com.squareup.util.BuildFlavor
import com.squareup.util.PosBuild
import javax.inject.Inject

class RealPosBuild @Inject constructor(
  val context: Application
) : PosBuild {
  override val gitSha: String = context.getString(R.string.git_sha)
  override val rikerVersion: String = context.getString(R.string.riker_version)
  override val sdkSuffix: String = context.getString(R.string.sdk_suffix)
  override val registerVersionCode = 58_20_00_08
  override val registerVersionName = "5.82" + context.getString(R.string.version_name_suffix)
  override val buildFlavor = if (context.packageName.endsWith(".beta")) BuildFlavor.BETA else BuildFlavor.RELEASE
  override val buildTimestamp = context.getString(R.string.build_timestamp).toLong()
}
