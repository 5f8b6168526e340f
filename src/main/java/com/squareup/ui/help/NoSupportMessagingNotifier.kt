/*
 * Binds into ActivityScope a SupportMessagingNotifier whose scope callbacks and removeNotification
 * do nothing.
 */
package com.squareup.ui.help

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject
import mortar.MortarScope

@ContributesBinding(ActivityScope::class)
class NoSupportMessagingNotifier @Inject constructor() : SupportMessagingNotifier {
  override fun onEnterScope(scope: MortarScope?) {}
  override fun onExitScope() {}

  override fun removeNotification() {}
}
