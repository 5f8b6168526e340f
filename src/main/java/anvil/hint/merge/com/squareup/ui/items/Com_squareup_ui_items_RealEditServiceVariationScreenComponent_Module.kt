/*
 * Pairs RealEditServiceVariationScreenComponent.Module with EditServiceVariationScreen so that
 * Anvil merges the module into the component scoped to that screen.
 */
package anvil.hint.merge.com.squareup.ui.items

import com.squareup.ui.items.EditServiceVariationScreen
import com.squareup.ui.items.RealEditServiceVariationScreenComponent
import kotlin.reflect.KClass

public val com_squareup_ui_items_RealEditServiceVariationScreenComponent_Module_reference: KClass<RealEditServiceVariationScreenComponent.Module> = RealEditServiceVariationScreenComponent.Module::class

/**
 * The scope key here is the screen class itself, not a broader scope.
 */
public val com_squareup_ui_items_RealEditServiceVariationScreenComponent_Module_scope: KClass<EditServiceVariationScreen> = EditServiceVariationScreen::class
