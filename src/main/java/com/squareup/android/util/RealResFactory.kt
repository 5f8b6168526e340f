/*
 * Creates a Res for a requested locale by wrapping the application's view context in a
 * locale-specific context and taking that context's resources.
 */
package com.squareup.android.util

import android.app.Application
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.util.Res
import com.squareup.util.ResFactory
import com.squareup.util.viewContext
import com.squareup.util.withLocale
import java.util.Locale
import javax.inject.Inject

/**
 * A real implementation of [ResFactory].
 */
@ContributesBinding(AppScope::class)
class RealResFactory @Inject constructor(
  private val context: Application
) : ResFactory {
  override fun createRes(locale: Locale): Res {
    // A fresh context and Res are built on every call; nothing is cached per locale.
    val localeContext = context.viewContext.withLocale(locale)
    return Res.RealRes(localeContext.resources)
  }
}
