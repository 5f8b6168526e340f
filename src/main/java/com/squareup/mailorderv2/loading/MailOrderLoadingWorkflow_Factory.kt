/*
 * Dagger factory singleton that builds a new MailOrderLoadingWorkflow on each get call, as the
 * workflow needs no dependencies.
 */
package com.squareup.mailorderv2.loading

import dagger.internal.Factory

object MailOrderLoadingWorkflow_Factory : Factory<MailOrderLoadingWorkflow> {
  override fun get(): MailOrderLoadingWorkflow = newInstance()

  @JvmStatic
  fun create(): MailOrderLoadingWorkflow_Factory = this

  @JvmStatic
  fun newInstance(): MailOrderLoadingWorkflow = MailOrderLoadingWorkflow()
}
