/*
 * Creates EditItemState for the graph. It resolves six dependencies from their providers and
 * passes them, in the same order, to the module's provideEditItemState, which calls the
 * EditItemState constructor directly. A null result is rejected with NullPointerException.
 */
package com.squareup.ui.items

import com.squareup.badbus.BadBus
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.photo.ItemPhoto
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File
import java.util.concurrent.Executor
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class RealEditItemScopeComponent_Module_Companion_ProvideEditItemStateFactory(
  private val imageUploader: Provider<ImageUploader>,
  private val cacheDir: Provider<File>,
  private val itemPhotos: Provider<ItemPhoto.Factory>,
  private val badBus: Provider<BadBus>,
  private val settingsProvider: Provider<AccountStatusSettings>,
  private val fileThreadExecutor: Provider<Executor>
) : Factory<EditItemState> {

  /**
   * Each call resolves all six providers and builds a fresh EditItemState. Sharing one state per
   * EditItemScope depends on the scope declared on the module method, not on this class.
   */
  override fun get(): EditItemState = provideEditItemState(imageUploader.get(), cacheDir.get(),
      itemPhotos.get(), badBus.get(), settingsProvider.get(), fileThreadExecutor.get())

  companion object {
    // Only stores the six providers; nothing is resolved or constructed until get() is called.
    @JvmStatic
    fun create(
      imageUploader: Provider<ImageUploader>,
      cacheDir: Provider<File>,
      itemPhotos: Provider<ItemPhoto.Factory>,
      badBus: Provider<BadBus>,
      settingsProvider: Provider<AccountStatusSettings>,
      fileThreadExecutor: Provider<Executor>
    ): RealEditItemScopeComponent_Module_Companion_ProvideEditItemStateFactory =
        RealEditItemScopeComponent_Module_Companion_ProvideEditItemStateFactory(imageUploader,
            cacheDir, itemPhotos, badBus, settingsProvider, fileThreadExecutor)

    // Callable with already-resolved arguments. Throws NullPointerException with the fixed message
    // if the module returns null.
    @JvmStatic
    fun provideEditItemState(
      imageUploader: ImageUploader,
      cacheDir: File,
      itemPhotos: ItemPhoto.Factory,
      badBus: BadBus,
      settingsProvider: AccountStatusSettings,
      fileThreadExecutor: Executor
    ): EditItemState = Preconditions.checkNotNull(
        RealEditItemScopeComponent.Module.provideEditItemState(imageUploader,
            cacheDir, itemPhotos, badBus, settingsProvider, fileThreadExecutor),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
