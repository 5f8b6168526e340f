/*
 * Exposes DefaultCatalogVisibility and ActivityScope as KClass constants that serve as an Anvil
 * binding hint tying the class to that scope.
 */
package anvil.hint.binding.com.squareup.catalogvisibility

import com.squareup.catalogvisibility.DefaultCatalogVisibility
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * The implementation class itself; the matching scope constant follows with the same prefix.
 */
public val com_squareup_catalogvisibility_DefaultCatalogVisibility_reference: KClass<DefaultCatalogVisibility> =
    com.squareup.catalogvisibility.DefaultCatalogVisibility::class

public val com_squareup_catalogvisibility_DefaultCatalogVisibility_scope: KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
