package com.squareup.address.workflow

import com.squareup.address.workflow.impl.R
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Binds [AddressLayoutRunner] to [AddressBodyScreen]s.
 */
@ContributesBinding(AppScope::class, AddressViewBuilder::class)
class RealAddressViewBuilder @Inject constructor(
  addressLayoutRunnerFactory: AddressLayoutRunner.Factory
) : BasePosViewBuilder(
  BasePosViewBuilder.RealLayoutBinding(
      AddressBodyScreen::class.asLegacyScreenKey(),
      R.layout.workflow_address_layout_mosaic,
      ScreenHint(),
      InflaterDelegate.Real
  ) { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
    LayoutRunnerCoordinator(screens, addressLayoutRunnerFactory::create, viewEnvironment)
  }
), AddressViewBuilder
