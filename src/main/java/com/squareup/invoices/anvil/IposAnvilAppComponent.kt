/*
 * Collects the AppScope parent-component interfaces into one interface that MergeInterfaces can
 * extend with further AppScope contributions, so any component extending it inherits every member
 * these supertypes declare.
 */
package com.squareup.invoices.anvil

import com.squareup.anvil.annotations.compat.MergeInterfaces
import com.squareup.cdx.cardreaders.AnvilCardReaderContextParent
import com.squareup.container.inversion.MortarDialogContainer
import com.squareup.container.inversion.PosCardContainer
import com.squareup.container.inversion.PosMarketModalContainer
import com.squareup.container.inversion.PosSheetContainer
import com.squareup.dagger.AppScope
import com.squareup.helpshift.RealHelpshiftHelperAppComponent
import com.squareup.ui.component.ComponentFactoryComponent

/**
 * Interim interface to contain dagger / anvil code generation of all interfaces merged into
 * the [AppScope] using the [MergeInterfaces] annotation.
 */
@MergeInterfaces(
  scope = AppScope::class
)
/**
 * Supertype order has no effect; removing one drops its members from every extending component, so
 * code calling them stops compiling.
 */
interface IposAnvilAppComponent :
  ComponentFactoryComponent,
  AnvilCardReaderContextParent,
  com.squareup.cardreader.NonX2CardReaderContextParent,
  MortarDialogContainer.Component,
  PosCardContainer.Component,
  PosMarketModalContainer.Component,
  PosSheetContainer.Component,
  RealHelpshiftHelperAppComponent
