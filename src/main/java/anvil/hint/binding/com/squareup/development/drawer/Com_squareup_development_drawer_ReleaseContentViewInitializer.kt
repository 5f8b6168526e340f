/*
 * Pairs ReleaseContentViewInitializer with AppScope rather than ActivityScope, through two public
 * top-level KClass values.
 */
package anvil.hint.binding.com.squareup.development.drawer

import com.squareup.dagger.AppScope
import com.squareup.development.drawer.ReleaseContentViewInitializer
import kotlin.reflect.KClass

public val com_squareup_development_drawer_ReleaseContentViewInitializer_reference: KClass<ReleaseContentViewInitializer> =
    com.squareup.development.drawer.ReleaseContentViewInitializer::class

/**
 * Differs from the debitcard pairs only in naming AppScope as the scope class.
 */
public val com_squareup_development_drawer_ReleaseContentViewInitializer_scope: KClass<AppScope> =
    com.squareup.dagger.AppScope::class
