/*
 * Pairs DuplicateSKUValidationModule with EditItemMainScreen so that Anvil merges the module into
 * that screen's component.
 */
package anvil.hint.merge.com.squareup.ui.items.sku

import com.squareup.ui.items.EditItemMainScreen
import com.squareup.ui.items.sku.DuplicateSKUValidationModule
import kotlin.reflect.KClass

public val com_squareup_ui_items_sku_DuplicateSKUValidationModule_reference: KClass<DuplicateSKUValidationModule> = DuplicateSKUValidationModule::class

/**
 * This is keyed on the screen class rather than on a broader scope.
 */
public val com_squareup_ui_items_sku_DuplicateSKUValidationModule_scope: KClass<EditItemMainScreen> = EditItemMainScreen::class
