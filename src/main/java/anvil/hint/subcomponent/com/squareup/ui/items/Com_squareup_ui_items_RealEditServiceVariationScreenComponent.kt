/*
 * Pairs the service-variation screen component with EditItemScope through two top-level KClass
 * values, the same reference and scope shape used for the main-screen component hint.
 */
package anvil.hint.subcomponent.com.squareup.ui.items

import com.squareup.ui.items.EditItemScope
import com.squareup.ui.items.RealEditServiceVariationScreenComponent
import kotlin.reflect.KClass

public val com_squareup_ui_items_RealEditServiceVariationScreenComponent_reference:
    KClass<RealEditServiceVariationScreenComponent> = RealEditServiceVariationScreenComponent::class

public val com_squareup_ui_items_RealEditServiceVariationScreenComponent_scope: KClass<EditItemScope> =
    EditItemScope::class
