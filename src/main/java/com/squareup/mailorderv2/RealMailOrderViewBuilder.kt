/*
 * Combines the address view builder and the mail-order internal view builder by passing both to
 * CompoundPosViewBuilder, and binds the result as MailOrderViewBuilder in activity scope.
 */
package com.squareup.mailorderv2

import com.squareup.address.workflow.AddressViewBuilder
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

/**
 * Callers that inject MailOrderViewBuilder receive this compound builder rather than either part
 * alone.
 */
@ContributesBinding(ActivityScope::class, boundType = MailOrderViewBuilder::class)
class RealMailOrderViewBuilder @Inject constructor(
  addressViewBuilder: AddressViewBuilder,
  mailOrderInternalViewFactory: MailOrderInternalViewBuilder
) :
    CompoundPosViewBuilder(
        addressViewBuilder,
        mailOrderInternalViewFactory
    ),
    MailOrderViewBuilder
