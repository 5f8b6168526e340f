package com.squareup.mailorderv2

import com.squareup.mailorderv2.collect.CollectMailAddressLayoutRunner
import com.squareup.mailorderv2.confirmunverified.ConfirmUnverifiedAddressLayoutRunner
import com.squareup.mailorderv2.loading.MailOrderLoadingLayoutRunner
import com.squareup.mailorderv2.selectcorrected.SelectCorrectedAddressLayoutRunner
import com.squareup.mailorderv2.success.SuccessMailOrderLayoutRunner
import com.squareup.mailorderv2.warning.WarningDialogFactory
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * Build main views used in Mail Order flow
 */
class MailOrderInternalViewBuilder @Inject constructor(
  collectMailAddressLayoutRunner: CollectMailAddressLayoutRunner.Binding
) : BasePosViewBuilder(
  collectMailAddressLayoutRunner,
  MailOrderLoadingLayoutRunner,
  WarningDialogFactory,
  SuccessMailOrderLayoutRunner,
  SelectCorrectedAddressLayoutRunner,
  ConfirmUnverifiedAddressLayoutRunner
)
