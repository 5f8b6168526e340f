/*
 * Pairs RealGlobalEditOptionViewBuilder's class with LoggedInScope; both values share one name
 * prefix so they match up.
 */
package anvil.hint.binding.com.squareup.items.editoption

import com.squareup.dagger.LoggedInScope
import com.squareup.items.editoption.RealGlobalEditOptionViewBuilder

val com_squareup_items_editoption_RealGlobalEditOptionViewBuilder_reference =
  RealGlobalEditOptionViewBuilder::class

val com_squareup_items_editoption_RealGlobalEditOptionViewBuilder_scope = LoggedInScope::class
