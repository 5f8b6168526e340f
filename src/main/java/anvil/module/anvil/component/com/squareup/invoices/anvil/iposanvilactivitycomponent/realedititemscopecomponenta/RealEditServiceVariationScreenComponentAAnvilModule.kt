/*
 * Contributes a bodiless Dagger module to EditServiceVariationScreen; it carries no bindings, like
 * the main-screen module in this package.
 */
package anvil.module.anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.realedititemscopecomponenta

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.ui.items.EditServiceVariationScreen
import dagger.Module

@Module
@ContributesTo(EditServiceVariationScreen::class)
object RealEditServiceVariationScreenComponentAAnvilModule
