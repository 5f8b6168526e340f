package anvil.hint.binding.com.squareup.messages.ui.photogallery

import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.photogallery.RealPhotoGalleryWorkflow
import kotlin.reflect.KClass

// Anvil binding hint: the bound implementation and the scope it is contributed to.
public val `com_squareup_messages_ui_photogallery_RealPhotoGalleryWorkflow_reference`: KClass<RealPhotoGalleryWorkflow> =
  RealPhotoGalleryWorkflow::class

/**
 * The shared prefix ties this scope to RealPhotoGalleryWorkflow; changing ActivityScope moves the
 * binding to another component.
 */
public val `com_squareup_messages_ui_photogallery_RealPhotoGalleryWorkflow_scope`: KClass<ActivityScope> =
  ActivityScope::class
