/*
 * Hands Dagger a CustomerPhotosRowDataMapper; the mapper has no dependencies, so one shared object
 * serves as the factory.
 */
package com.squareup.messages.ui.conversation.data.mappers

import dagger.internal.Factory
import kotlin.jvm.JvmStatic

public object CustomerPhotosRowDataMapper_Factory :
    Factory<CustomerPhotosRowDataMapper> {
  public override fun `get`(): CustomerPhotosRowDataMapper = newInstance()

  /**
   * Returns the singleton itself, since there is no provider state to hold.
   */
  @JvmStatic
  public fun create(): CustomerPhotosRowDataMapper_Factory = this

  @JvmStatic
  public fun newInstance(): CustomerPhotosRowDataMapper = CustomerPhotosRowDataMapper()
}
