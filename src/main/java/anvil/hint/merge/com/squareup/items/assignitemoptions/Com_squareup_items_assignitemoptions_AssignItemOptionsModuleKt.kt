/*
 * Pairs AssignItemOptionsModule with EditItemScope so that Anvil's merging can match the module to
 * components for that scope.
 */
package anvil.hint.merge.com.squareup.items.assignitemoptions

import com.squareup.items.assignitemoptions.AssignItemOptionsModule
import com.squareup.ui.items.EditItemScope
import kotlin.reflect.KClass

/**
 * Internal visibility keeps this reference within the module; the scope property is public.
 */
internal 
    val com_squareup_items_assignitemoptions_AssignItemOptionsModule_reference: 
    KClass<AssignItemOptionsModule> = AssignItemOptionsModule::class

public 
    val com_squareup_items_assignitemoptions_AssignItemOptionsModule_scope: 
    KClass<EditItemScope> = EditItemScope::class
