/*
 * Supplies `ClientIdGenerator` instances from a single stateless factory object.
 */
package com.squareup.messages.ui.conversation.data

import dagger.internal.Factory

public object ClientIdGenerator_Factory : Factory<ClientIdGenerator> {
  /**
   * Builds a new generator on every call rather than reusing one.
   */
  public override fun `get`(): ClientIdGenerator = newInstance()

  @JvmStatic
  public fun create(): ClientIdGenerator_Factory = this

  @JvmStatic
  public fun newInstance(): ClientIdGenerator = ClientIdGenerator()
}
