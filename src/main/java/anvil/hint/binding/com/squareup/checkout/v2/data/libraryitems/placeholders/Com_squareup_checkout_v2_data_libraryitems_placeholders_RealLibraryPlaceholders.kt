/*
 * Records RealLibraryPlaceholders with ActivityScope as KClass constants, telling Anvil, through
 * this hint package, which class is contributed and in which scope it belongs.
 */
package anvil.hint.binding.com.squareup.checkout.v2.data.libraryitems.placeholders

import com.squareup.checkout.v2.data.libraryitems.placeholders.RealLibraryPlaceholders
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_checkout_v2_data_libraryitems_placeholders_RealLibraryPlaceholders_reference: KClass<RealLibraryPlaceholders> = RealLibraryPlaceholders::class
val com_squareup_checkout_v2_data_libraryitems_placeholders_RealLibraryPlaceholders_scope: KClass<ActivityScope> = ActivityScope::class
