package anvil.hint.binding.com.squareup.messages.ui.photogallery.view

import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.photogallery.view.RealPhotoGalleryViewBuilder
import kotlin.reflect.KClass

// Anvil binding hint: the bound implementation and the scope it is contributed to.
public val `com_squareup_messages_ui_photogallery_view_RealPhotoGalleryViewBuilder_reference`: KClass<RealPhotoGalleryViewBuilder> =
  RealPhotoGalleryViewBuilder::class

/**
 * Anvil finds this hint by package and suffix, pairing ActivityScope with the
 * RealPhotoGalleryViewBuilder reference above.
 */
public val `com_squareup_messages_ui_photogallery_view_RealPhotoGalleryViewBuilder_scope`: KClass<ActivityScope> =
  ActivityScope::class
