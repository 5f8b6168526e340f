/*
 * Contributes an empty module keyed on EditItemMainScreen rather than a scope annotation, so it
 * supplies no bindings.
 */
package anvil.module.anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.realedititemscopecomponenta

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.ui.items.EditItemMainScreen
import dagger.Module

@Module
@ContributesTo(EditItemMainScreen::class)
object RealEditItemMainScreenComponentAAnvilModule
