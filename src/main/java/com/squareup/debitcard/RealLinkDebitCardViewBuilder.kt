/*
 * Binds LinkDebitCardViewBuilder in activity scope to a BasePosViewBuilder. That builder holds the
 * entry runner binding, which is built from the injected factory, along with the result runner and
 * the app-update dialog factory.
 */
package com.squareup.debitcard

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(
    ActivityScope::class,
    boundType = LinkDebitCardViewBuilder::class
)
class RealLinkDebitCardViewBuilder @Inject constructor(
  linkDebitCardEntryFactory: LinkDebitCardEntryLayoutRunner.Factory
) : BasePosViewBuilder(
    LinkDebitCardEntryLayoutRunner.Binding(linkDebitCardEntryFactory),
    LinkDebitCardResultLayoutRunner,
    LinkDebitCardAppUpdateDialogFactory
), LinkDebitCardViewBuilder
