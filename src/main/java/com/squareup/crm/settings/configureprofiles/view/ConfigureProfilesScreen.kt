/*
 * Describes the configure-profiles layer: its title, centering and back-button flags, an exit
 * callback, and content that is either loading or a loaded list of rows.
 */
package com.squareup.crm.settings.configureprofiles.view

import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfilesScreenRow
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

class ConfigureProfilesScreen(
  val content: Content,
  val title: TextModel<CharSequence>,
  val centerTitle: Boolean,
  val dontAlwaysShowBackButton: Boolean,
  val onExit: () -> Unit
) : LayerRendering {

  sealed class Content {
    object Loading : Content()

    /**
     * Both loaded states keep the row list in this shared base.
     */
    sealed class Loaded(val screenRows: List<ConfigureProfilesScreenRow>) : Content() {

      class Updating(screenRows: List<ConfigureProfilesScreenRow>) : Loaded(screenRows)

      /**
       * Only this state carries onReorder, which takes a from and a to position.
       */
      class Editing(
        screenRows: List<ConfigureProfilesScreenRow>,
        val onReorder: (Int, Int) -> Unit
      ) : Loaded(screenRows)
    }
  }
}
