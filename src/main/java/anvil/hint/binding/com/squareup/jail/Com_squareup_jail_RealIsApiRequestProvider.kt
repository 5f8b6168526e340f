/*
 * Pairs RealIsApiRequestProvider with ActivityScope rather than LoggedInScope, as a KClass
 * reference and a scope.
 */
package anvil.hint.binding.com.squareup.jail

import com.squareup.dagger.ActivityScope
import com.squareup.jail.RealIsApiRequestProvider

val com_squareup_jail_RealIsApiRequestProvider_reference = RealIsApiRequestProvider::class

val com_squareup_jail_RealIsApiRequestProvider_scope = ActivityScope::class
