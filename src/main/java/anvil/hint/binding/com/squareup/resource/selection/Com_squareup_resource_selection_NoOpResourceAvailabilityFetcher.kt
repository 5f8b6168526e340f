/*
 * Pairs NoOpResourceAvailabilityFetcher with LoggedInScope as KClass values that Anvil reads from
 * this hint package when merging bindings into components of that scope.
 */
package anvil.hint.binding.com.squareup.resource.selection

import com.squareup.dagger.LoggedInScope
import com.squareup.resource.selection.NoOpResourceAvailabilityFetcher
import kotlin.reflect.KClass

val com_squareup_resource_selection_NoOpResourceAvailabilityFetcher_reference: KClass<NoOpResourceAvailabilityFetcher> = NoOpResourceAvailabilityFetcher::class

val com_squareup_resource_selection_NoOpResourceAvailabilityFetcher_scope: KClass<LoggedInScope> = LoggedInScope::class
