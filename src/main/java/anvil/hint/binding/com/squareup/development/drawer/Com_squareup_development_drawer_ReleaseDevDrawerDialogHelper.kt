/*
 * Exposes ReleaseDevDrawerDialogHelper together with AppScope as two public KClass constants, each
 * declaration wrapped over several lines.
 */
package anvil.hint.binding.com.squareup.development.drawer

import com.squareup.dagger.AppScope
import com.squareup.development.drawer.ReleaseDevDrawerDialogHelper
import kotlin.reflect.KClass

public val com_squareup_development_drawer_ReleaseDevDrawerDialogHelper_reference:
    KClass<ReleaseDevDrawerDialogHelper> =
    com.squareup.development.drawer.ReleaseDevDrawerDialogHelper::class

/**
 * Holds the AppScope class itself; changing the type parameter changes which scope this pair
 * names.
 */
public val com_squareup_development_drawer_ReleaseDevDrawerDialogHelper_scope:
    KClass<AppScope> =
    com.squareup.dagger.AppScope::class
