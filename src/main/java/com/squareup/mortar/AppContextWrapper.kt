package com.squareup.mortar

import android.app.Application
import android.content.Context

/**
 * Holds the application, whose context serves the root mortar scope, for code that runs where
 * nothing was injected. The application [install]s itself first thing in `onCreate`.
 */
object AppContextWrapper {
  @Volatile private var installed: Application? = null

  @JvmStatic fun install(application: Application) {
    installed = application
  }

  @JvmStatic fun application(): Application =
    checkNotNull(installed) { "AppContextWrapper.install was not called" }

  /** The application's context, in the app's root mortar scope. */
  @JvmStatic fun appContext(): Context = application()
}
