/*
 * Card screen whose registration starts the language selection workflow, using the runner that
 * BuyerLanguageSelectionScope has registered.
 */
package com.squareup.buyer.language

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.CardScreen
import mortar.MortarScope

@CardScreen
object BuyerLanguageSelectionBootstrapScreen : BackStackedBootstrapTreeKey() {
  override fun getParentKey() = BuyerLanguageSelectionScope

  override fun doRegister(scope: MortarScope) {
    BuyerLanguageSelectionWorkflowRunner.get(scope).startWorkflow()
  }
}
