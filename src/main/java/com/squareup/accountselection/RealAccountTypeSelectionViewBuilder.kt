/*
 * Binds AccountTypeSelectionViewBuilder in the activity scope to a BasePosViewBuilder built from
 * AccountTypeSelectionLayoutRunner, adding no behaviour of its own.
 */
package com.squareup.accountselection

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = AccountTypeSelectionViewBuilder::class)
class RealAccountTypeSelectionViewBuilder @Inject constructor() :
  AccountTypeSelectionViewBuilder, BasePosViewBuilder(AccountTypeSelectionLayoutRunner)
