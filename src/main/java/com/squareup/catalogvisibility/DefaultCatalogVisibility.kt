/*
 * Activity-scoped default that always reports catalog resources as not visible.
 */
package com.squareup.catalogvisibility

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class DefaultCatalogVisibility @Inject constructor() : CatalogVisibility {
  override fun resourcesVisible() = false
}
