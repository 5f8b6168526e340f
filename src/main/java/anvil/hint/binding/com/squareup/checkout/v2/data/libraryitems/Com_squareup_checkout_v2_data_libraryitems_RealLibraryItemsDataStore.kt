/*
 * Publishes RealLibraryItemsDataStore and its scope as class constants that Anvil discovers
 * through this hint package.
 */
package anvil.hint.binding.com.squareup.checkout.v2.data.libraryitems

import com.squareup.checkout.v2.data.libraryitems.RealLibraryItemsDataStore
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_checkout_v2_data_libraryitems_RealLibraryItemsDataStore_reference: KClass<RealLibraryItemsDataStore> = RealLibraryItemsDataStore::class
/**
 * Keeps the same name prefix as the reference above, so the two constants read as one entry.
 */
val com_squareup_checkout_v2_data_libraryitems_RealLibraryItemsDataStore_scope: KClass<ActivityScope> = ActivityScope::class
