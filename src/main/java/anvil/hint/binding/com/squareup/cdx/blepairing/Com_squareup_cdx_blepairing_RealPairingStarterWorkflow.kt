/*
 * Pairs RealPairingStarterWorkflow with PairingScope in two KClass constants, a hint Anvil uses to
 * put this binding in the pairing scope's component.
 */
package anvil.hint.binding.com.squareup.cdx.blepairing

import com.squareup.cdx.blepairing.PairingScope
import com.squareup.cdx.blepairing.RealPairingStarterWorkflow
import kotlin.reflect.KClass

/**
 * Reference constant; the PairingScope constant below completes the pair under the same prefix.
 */
public val com_squareup_cdx_blepairing_RealPairingStarterWorkflow_reference: KClass<RealPairingStarterWorkflow> =
    com.squareup.cdx.blepairing.RealPairingStarterWorkflow::class

public val com_squareup_cdx_blepairing_RealPairingStarterWorkflow_scope: KClass<PairingScope> =
    com.squareup.cdx.blepairing.PairingScope::class
