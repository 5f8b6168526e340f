/*
 * Hands Dagger a CustomerTextRowDataMapper; having no dependencies, the factory is a single shared
 * object.
 */
package com.squareup.messages.ui.conversation.data.mappers

import dagger.internal.Factory
import kotlin.jvm.JvmStatic

public object CustomerTextRowDataMapper_Factory :
    Factory<CustomerTextRowDataMapper> {
  public override fun `get`(): CustomerTextRowDataMapper = newInstance()

  /**
   * Returns this same object, so every caller shares one factory.
   */
  @JvmStatic
  public fun create(): CustomerTextRowDataMapper_Factory = this

  @JvmStatic
  public fun newInstance(): CustomerTextRowDataMapper = CustomerTextRowDataMapper()
}
