package com.squareup.securetouch

import com.squareup.container.BootstrapTreeKey
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

/** Starts secure touch PIN entry with [props] in a [SecureTouchWorkflowScope] above [parentKey]. */
class SecureTouchBootstrapScreen(
  private val parentKey: RegisterTreeKey,
  private val props: SecureTouchProps
) : BootstrapTreeKey() {
  override fun getParentKey(): SecureTouchWorkflowScope = SecureTouchWorkflowScope(parentKey)

  override fun doRegister(scope: MortarScope) {
    SecureTouchWorkflowRunner.get(scope).startWorkflow(props)
  }
}
