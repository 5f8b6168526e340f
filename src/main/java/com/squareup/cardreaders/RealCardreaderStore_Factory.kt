/*
 * Dagger factory for RealCardreaderStore. create only keeps the preference provider, and each
 * get() call resolves it and passes the result to newInstance, which returns a new store wrapping
 * that preference.
 */
package com.squareup.cardreaders

import com.f2prateek.rx.preferences2.Preference
import dagger.internal.Factory
import javax.inject.Provider

class RealCardreaderStore_Factory(
  private val readersPref: Provider<Preference<SavedCardreaders>>
) : Factory<RealCardreaderStore> {
  override fun get(): RealCardreaderStore = newInstance(readersPref.get())

  companion object {
    @JvmStatic
    fun create(readersPref: Provider<Preference<SavedCardreaders>>): RealCardreaderStore_Factory =
        RealCardreaderStore_Factory(readersPref)

    @JvmStatic
    fun newInstance(readersPref: Preference<SavedCardreaders>): RealCardreaderStore =
        RealCardreaderStore(readersPref)
  }
}
