/*
 * Boolean helpers over InstallationInfo: only the Installed case counts as verified and only
 * Unknown counts as unknown, so NotInstalled is neither.
 */
@file:JvmName("InstallationInfoKt")

package com.squareup.addons.ui.managerwidget.model

fun InstallationInfo.installationVerified() = when (this) {
  is InstallationInfo.Installed -> true
  is InstallationInfo.NotInstalled -> false
  is InstallationInfo.Unknown -> false
}

fun InstallationInfo.isUnknown() = this is InstallationInfo.Unknown
