/*
 * Pairs the class RealEditOptionViewBuilder with LoggedInScope as two top-level KClass values for
 * Anvil's binding lookup.
 */
package anvil.hint.binding.com.squareup.items.editoption

import com.squareup.dagger.LoggedInScope
import com.squareup.items.editoption.RealEditOptionViewBuilder

val com_squareup_items_editoption_RealEditOptionViewBuilder_reference = RealEditOptionViewBuilder::class

/**
 * The shared name prefix ties this scope value to the reference above.
 */
val com_squareup_items_editoption_RealEditOptionViewBuilder_scope = LoggedInScope::class
