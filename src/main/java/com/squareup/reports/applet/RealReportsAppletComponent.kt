/*
 * Uses Anvil to contribute two Dagger subcomponents under ReportsAppletScope, one for phones and
 * one for tablets, both children of the activity scope. They share ReportsAppletCommonModule and
 * inherit every screen accessor from ReportsAppletBaseComponent.
 */
package com.squareup.reports.applet

import com.squareup.anvil.annotations.ContributesSubcomponent
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn

interface RealReportsAppletComponent : ReportsAppletParentComponent {
  @ContributesSubcomponent(
      scope = ReportsAppletScope::class,
      parentScope = ActivityScope::class,
      modules = [ReportsAppletCommonModule::class]
  )
  /**
   * Bindings scoped to ReportsAppletScope live once per created phone or tablet subcomponent.
   */
  @SingleIn(ReportsAppletScope::class)
  interface RealPhoneComponent : ReportsAppletBaseComponent,
      ReportsAppletParentComponent.PhoneComponent {
  }

  @ContributesSubcomponent(
      scope = ReportsAppletScope::class,
      parentScope = ActivityScope::class,
      modules = [ReportsAppletCommonModule::class]
  )
  @SingleIn(ReportsAppletScope::class)
  interface RealTabletComponent : ReportsAppletBaseComponent,
      ReportsAppletParentComponent.TabletComponent {
  }

  // These functions shadow the functions in ReportsAppletParentComponent.
  override fun phoneComponent(): RealPhoneComponent
  /**
   * The narrowed return types hand callers the Real subcomponents, which also carry the base
   * screen accessors.
   */
  override fun tabletComponent(): RealTabletComponent
}
