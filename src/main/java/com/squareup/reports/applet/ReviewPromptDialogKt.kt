/*
 * Context extensions that fetch the review dialog's app name formatter and status runner from
 * ReportsMasterScreen's Dagger Component.
 */
@file:JvmName("ReviewPromptDialogKt")

package com.squareup.reports.applet

import android.content.Context
import com.squareup.dagger.Components
import com.squareup.util.AppNameFormatter

internal fun Context.getAppNameFormatter(): AppNameFormatter {
  return Components.componentInParent(this, ReportsMasterScreen.Component::class.java)
      .appNameFormatter()
}

internal fun Context.getRunner(): ReviewPromptDialogStatusRunner {
  return Components.component(this, ReportsMasterScreen.Component::class.java)
      .reviewPromptDialogStatusRunner()
}
