/*
 * Declares the components the Reports scope expects: phone and tablet share BaseComponent, whose
 * scoped() exposes the Scoped set that ReportsAppletScope registers.
 */
package com.squareup.reports.applet

import com.squareup.dagger.ForScope
import mortar.Scoped

interface ReportsAppletParentComponent {
  fun phoneComponent(): PhoneComponent
  fun tabletComponent(): TabletComponent

  interface BaseComponent {
    @ForScope(ReportsAppletScope::class) fun scoped(): @JvmSuppressWildcards Set<Scoped>
  }

  interface PhoneComponent : BaseComponent
  interface TabletComponent : BaseComponent
}
