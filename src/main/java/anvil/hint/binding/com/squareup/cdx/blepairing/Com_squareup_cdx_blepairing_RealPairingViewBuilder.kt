/*
 * Ties RealPairingViewBuilder to PairingScope through a reference and scope constant, read by
 * Anvil as a binding hint for that component.
 */
package anvil.hint.binding.com.squareup.cdx.blepairing

import com.squareup.cdx.blepairing.PairingScope
import com.squareup.cdx.blepairing.RealPairingViewBuilder
import kotlin.reflect.KClass

/**
 * Pairs with the PairingScope constant below through their common name prefix.
 */
public val com_squareup_cdx_blepairing_RealPairingViewBuilder_reference: KClass<RealPairingViewBuilder> =
    com.squareup.cdx.blepairing.RealPairingViewBuilder::class

public val com_squareup_cdx_blepairing_RealPairingViewBuilder_scope: KClass<PairingScope> =
    com.squareup.cdx.blepairing.PairingScope::class
