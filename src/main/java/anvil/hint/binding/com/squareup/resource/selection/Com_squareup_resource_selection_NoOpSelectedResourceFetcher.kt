/*
 * Pairs NoOpSelectedResourceFetcher with LoggedInScope as KClass values that Anvil reads from this
 * hint package when merging bindings into that scope.
 */
package anvil.hint.binding.com.squareup.resource.selection

import com.squareup.dagger.LoggedInScope
import com.squareup.resource.selection.NoOpSelectedResourceFetcher
import kotlin.reflect.KClass

val com_squareup_resource_selection_NoOpSelectedResourceFetcher_reference: KClass<NoOpSelectedResourceFetcher> = NoOpSelectedResourceFetcher::class

val com_squareup_resource_selection_NoOpSelectedResourceFetcher_scope: KClass<LoggedInScope> = LoggedInScope::class
