/*
 * Keeps one conversation token for the activity scope and carries it across saved state through
 * Mortar's bundler, writing it under a fixed key in onSave and reading it back in onLoad.
 */
package com.squareup.ui.crm.applet

import android.os.Bundle
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import mortar.MortarScope
import mortar.bundler.Bundler

@SingleIn(ActivityScope::class)
class CustomerConversationTokenHolder @Inject constructor() : Bundler {
  var conversationToken: String? = null

  override fun onEnterScope(scope: MortarScope) {
  }

  override fun onSave(outState: Bundle) {
    outState.putString(CONVERSATION_TOKEN_STATE, conversationToken)
  }

  override fun onLoad(savedInstanceState: Bundle) {
    // A bundle without the key yields null here, which clears any token set before the load.
    conversationToken = savedInstanceState.getString(CONVERSATION_TOKEN_STATE)
  }

  override fun onExitScope() {
  }

  override fun getMortarBundleKey(): String = javaClass.name

  private companion object {
    const val CONVERSATION_TOKEN_STATE = "conversationToken"
  }
}
