/*
 * Binds LinkBankAccountViewBuilder in the activity scope to a CompoundPosViewBuilder. That builder
 * is given both the internal bank account view builder and the debit card view builder, so
 * consumers receive one builder covering both.
 */
package com.squareup.banklinking

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.debitcard.LinkDebitCardViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = LinkBankAccountViewBuilder::class)
class RealLinkBankAccountViewBuilder @Inject constructor(
  linkBankAccountInternalViewFactory: LinkBankAccountInternalViewBuilder,
  linkDebitCardViewFactory: LinkDebitCardViewBuilder
) : CompoundPosViewBuilder(
    linkBankAccountInternalViewFactory,
    linkDebitCardViewFactory
), LinkBankAccountViewBuilder
