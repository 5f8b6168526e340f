/*
 * Adds ItemsClientActionTranslator to the activity-scoped multibound set of
 * ClientActionTranslator, alongside any other translators contributed to that set.
 */
package com.squareup.ui.items

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.dagger.ActivityScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
@ContributesTo(ActivityScope::class)
abstract class ItemsAppletMainActivityModule {

  @Binds
  @IntoSet
  abstract fun bindItemsClientActionTranslator(
    itemsClientActionTranslator: ItemsClientActionTranslator
  ): ClientActionTranslator
}
