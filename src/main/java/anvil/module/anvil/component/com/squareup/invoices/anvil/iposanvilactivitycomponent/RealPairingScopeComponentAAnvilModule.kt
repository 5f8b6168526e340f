/*
 * Contributes bindings to the PairingScope graph that map two pairing interfaces onto their Real
 * implementations. Dagger requires @Binds methods to be abstract, so they live in an abstract
 * class.
 */
package anvil.module.anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cdx.blepairing.PairingScope
import com.squareup.cdx.blepairing.PairingStarterWorkflow
import com.squareup.cdx.blepairing.PairingViewBuilder
import com.squareup.cdx.blepairing.RealPairingStarterWorkflow
import com.squareup.cdx.blepairing.RealPairingViewBuilder
import dagger.Binds
import dagger.Module

@Module
@ContributesTo(PairingScope::class)
abstract class RealPairingScopeComponentAAnvilModule {
  /**
   * Requests for PairingStarterWorkflow receive the injected RealPairingStarterWorkflow instance
   * directly.
   */
  @Binds
  public abstract
      fun bindComSquareupCdxBlepairingRealPairingStarterWorkflow(realPairingStarterWorkflow:RealPairingStarterWorkflow):
      PairingStarterWorkflow


  /**
   * Same aliasing for PairingViewBuilder, backed by RealPairingViewBuilder.
   */
  @Binds
  public abstract
      fun bindComSquareupCdxBlepairingRealPairingViewBuilder(realPairingViewBuilder:RealPairingViewBuilder):
      PairingViewBuilder
}
