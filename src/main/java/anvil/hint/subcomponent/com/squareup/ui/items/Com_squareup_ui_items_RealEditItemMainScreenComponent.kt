/*
 * Exposes the main-screen component class and the EditItemScope class as a top-level reference and
 * scope pair that Anvil reads as a subcomponent hint.
 */
package anvil.hint.subcomponent.com.squareup.ui.items

import com.squareup.ui.items.EditItemScope
import com.squareup.ui.items.RealEditItemMainScreenComponent
import kotlin.reflect.KClass

public val com_squareup_ui_items_RealEditItemMainScreenComponent_reference:
    KClass<RealEditItemMainScreenComponent> = RealEditItemMainScreenComponent::class

public val com_squareup_ui_items_RealEditItemMainScreenComponent_scope: KClass<EditItemScope> =
    EditItemScope::class
