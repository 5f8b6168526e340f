/*
 * Builds UtteranceListRecyclerFactory for dependency injection. Each get call pulls a
 * RecyclerFactory and a Picasso from their providers and passes them to newInstance, while the
 * static create only wraps the two providers.
 */
package com.squareup.messages.ui.conversation.view

import com.squareup.picasso.Picasso
import com.squareup.recycler.RecyclerFactory
import dagger.internal.Factory
import javax.inject.Provider

class UtteranceListRecyclerFactory_Factory(
  private val recyclerFactory: Provider<RecyclerFactory>,
  private val picasso: Provider<Picasso>
) : Factory<UtteranceListRecyclerFactory> {
  override fun get(): UtteranceListRecyclerFactory =
      newInstance(recyclerFactory.get(), picasso.get())

  companion object {
    @JvmStatic
    fun create(
      recyclerFactory: Provider<RecyclerFactory>,
      picasso: Provider<Picasso>
    ): UtteranceListRecyclerFactory_Factory =
        UtteranceListRecyclerFactory_Factory(recyclerFactory, picasso)

    // Calls the injected constructor directly with already resolved dependencies.
    @JvmStatic
    fun newInstance(
      recyclerFactory: RecyclerFactory,
      picasso: Picasso
    ): UtteranceListRecyclerFactory =
        UtteranceListRecyclerFactory(recyclerFactory, picasso)
  }
}
