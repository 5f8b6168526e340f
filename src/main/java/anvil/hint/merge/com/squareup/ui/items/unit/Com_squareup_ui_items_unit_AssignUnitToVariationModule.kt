/*
 * Pairs AssignUnitToVariationModule with EditServiceVariationScreen so that Anvil merges it into
 * that screen's component.
 */
package anvil.hint.merge.com.squareup.ui.items.unit

import com.squareup.ui.items.EditServiceVariationScreen
import com.squareup.ui.items.unit.AssignUnitToVariationModule
import kotlin.reflect.KClass

public val com_squareup_ui_items_unit_AssignUnitToVariationModule_reference: KClass<AssignUnitToVariationModule> = AssignUnitToVariationModule::class

/**
 * This is the same scope key as RealEditServiceVariationScreenComponent.Module uses, so both
 * modules end up in one component.
 */
public val com_squareup_ui_items_unit_AssignUnitToVariationModule_scope: KClass<EditServiceVariationScreen> = EditServiceVariationScreen::class
