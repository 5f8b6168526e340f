/*
 * Declares the Dagger subcomponent for PairingScope, which inherits RealPairingScopeComponent and
 * takes its bindings from one module.
 */
package anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent

import anvil.module.anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.RealPairingScopeComponentAAnvilModule

import com.squareup.anvil.annotations.MergeSubcomponent
import com.squareup.cardreader.ui.component.RealPairingScopeComponent
import com.squareup.cdx.blepairing.PairingScope
import com.squareup.dagger.SingleIn

import dagger.Subcomponent

@MergeSubcomponent(scope = PairingScope::class)
@SingleIn(PairingScope::class)
@Subcomponent(
  modules = [
    RealPairingScopeComponentAAnvilModule::class
  ]
)
interface RealPairingScopeComponentA :
  RealPairingScopeComponent {
  /**
   * A parent component implements this to create a new instance of the pairing subcomponent on
   * each call.
   */
  interface ParentComponent {
    fun createRealPairingScopeComponentA(): RealPairingScopeComponentA
  }
}
