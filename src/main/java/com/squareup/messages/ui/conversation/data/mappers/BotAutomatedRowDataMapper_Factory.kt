/*
 * A singleton Dagger factory. Both get and newInstance construct a fresh
 * BotAutomatedRowDataMapper, which needs no arguments.
 */
package com.squareup.messages.ui.conversation.data.mappers

import dagger.internal.Factory

public object BotAutomatedRowDataMapper_Factory : Factory<BotAutomatedRowDataMapper> {
  public override fun get(): BotAutomatedRowDataMapper = newInstance()

  @JvmStatic
  public fun create(): BotAutomatedRowDataMapper_Factory = this

  @JvmStatic
  public fun newInstance(): BotAutomatedRowDataMapper = BotAutomatedRowDataMapper()
}
