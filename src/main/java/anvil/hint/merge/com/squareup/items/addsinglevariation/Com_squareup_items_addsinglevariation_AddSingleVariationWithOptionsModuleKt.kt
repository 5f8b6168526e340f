/*
 * Marks AddSingleVariationWithOptionsModule as a contribution to EditItemScope, through a
 * reference and scope property pair read by Anvil's merging.
 */
package anvil.hint.merge.com.squareup.items.addsinglevariation

import com.squareup.items.addsinglevariation.AddSingleVariationWithOptionsModule
import com.squareup.ui.items.EditItemScope
import kotlin.reflect.KClass

/**
 * Declared internal, unlike the public scope property below, which limits the reference to this
 * module.
 */
internal val com_squareup_items_addsinglevariation_AddSingleVariationWithOptionsModule_reference: 
    KClass<AddSingleVariationWithOptionsModule> = AddSingleVariationWithOptionsModule::class

public val com_squareup_items_addsinglevariation_AddSingleVariationWithOptionsModule_scope: 
    KClass<EditItemScope> = EditItemScope::class
