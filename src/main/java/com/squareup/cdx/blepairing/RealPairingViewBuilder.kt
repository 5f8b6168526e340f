/*
 * Assembles the pairing screen's view builder from a layout runner binding, three dialog factories
 * and a help layout runner, and binds it as PairingViewBuilder in PairingScope.
 */
package com.squareup.cdx.blepairing

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(PairingScope::class, boundType = PairingViewBuilder::class)
class RealPairingViewBuilder @Inject constructor(
  pairingLayoutRunnerFactory: PairingLayoutRunner.Factory
) : BasePosViewBuilder(
    PairingLayoutRunner.Binding(pairingLayoutRunnerFactory),
    ProgressSpinnerDialogFactory,
    ConnectConfirmationDialogFactory,
    ConnectFailureDialogFactory,
    PairingHelpLayoutRunner,
  ),
  PairingViewBuilder
