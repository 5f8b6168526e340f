/*
 * Contributes an empty Dagger module to EditItemScope; as a bodiless object it adds no bindings.
 */
package anvil.module.anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.ui.items.EditItemScope
import dagger.Module

@Module
@ContributesTo(EditItemScope::class)
object RealEditItemScopeComponentAAnvilModule
