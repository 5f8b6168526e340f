/*
 * Builds a MessagesBrowserLauncher for injection, taking a BrowserLauncher and a Server from their
 * providers.
 */
package com.squareup.messages.ui.conversation.util

import com.squareup.http.Server
import com.squareup.util.BrowserLauncher
import dagger.internal.Factory
import javax.inject.Provider

public class MessagesBrowserLauncher_Factory(
  private val browserLauncher: Provider<BrowserLauncher>,
  private val server: Provider<Server>,
) : Factory<MessagesBrowserLauncher> {
  /**
   * Each call asks both providers again and constructs a new launcher. The result is whatever
   * instances the providers hand back at that moment.
   */
  public override fun `get`(): MessagesBrowserLauncher = newInstance(
    browserLauncher.get(),
    server.get()
  )

  public companion object {
    @JvmStatic
    public fun create(browserLauncher: Provider<BrowserLauncher>, server: Provider<Server>):
        MessagesBrowserLauncher_Factory = MessagesBrowserLauncher_Factory(browserLauncher, server)

    @JvmStatic
    public fun newInstance(browserLauncher: BrowserLauncher, server: Server): MessagesBrowserLauncher
         = MessagesBrowserLauncher(browserLauncher, server)
  }
}
