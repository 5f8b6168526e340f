/*
 * Models three states of a help screen (a loaded panel, loading and an error) as Parcelable
 * variants of one sealed type, and turns a Panel proto from the service into the panel variant.
 * screenDataFromPanel walks the panel's components in order, pulls out the heading, banner and
 * search-bar flag, and passes every other kind to createComponentItem for wrapping. Each variant
 * writes its fields in a fixed order and its CREATOR reads them back in that same order, so the
 * two sides must change together.
 */
package com.squareup.jedi

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.squareup.jedi.ui.JediComponentItem
import com.squareup.jedi.ui.components.JediBannerComponentItem
import com.squareup.jedi.ui.components.JediButtonBaseComponentItem
import com.squareup.jedi.ui.components.JediHeadlineComponentItem
import com.squareup.jedi.ui.components.JediIconComponentItem
import com.squareup.jedi.ui.components.JediInputConfirmationComponentItem
import com.squareup.jedi.ui.components.JediInstantAnswerComponentItem
import com.squareup.jedi.ui.components.JediParagraphComponentItem
import com.squareup.jedi.ui.components.JediRowComponentItem
import com.squareup.jedi.ui.components.JediSectionHeaderComponentItem
import com.squareup.jedi.ui.components.JediTextFieldComponentItem
import com.squareup.protos.jedi.service.Component
import com.squareup.protos.jedi.service.ComponentKind
import com.squareup.protos.jedi.service.Panel

/**
 * Data models used for drawing each view in the Jedi Help experience.
 */
sealed class JediHelpScreenData : Parcelable {

  /**
   * searchText and searchResults default to null, and screenDataFromPanel never sets them.
   */
  data class JediHelpPanelScreenData(
    val transitionId: String? = null,
    val sessionToken: String,
    @JvmField val components: List<JediComponentItem> = emptyList(),
    val header: JediHeadlineComponentItem? = null,
    val displaySearchBar: Boolean = false,
    val banner: JediBannerComponentItem? = null,
    @JvmField val showInlineLinks: Boolean = false,
    val searchText: String? = null,
    val searchResults: List<JediComponentItem>? = null
  ) : JediHelpScreenData() {

    override fun describeContents(): Int = 0
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // A Parcel holds no field names, so this write order must match the read order in
      // createFromParcel exactly, or every later field is misread.
      dest.writeString(transitionId)
      dest.writeString(sessionToken)
      // The count goes first so that the reader's repeat knows how many items follow; for example,
      // three components write the int 3 and then three parcelables.
      dest.writeInt(components.size)
      components.forEach { dest.writeParcelable(it, flags) }
      dest.writeParcelable(header, flags)
      // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
      dest.writeInt(if (displaySearchBar) 1 else 0)
      dest.writeParcelable(banner, flags)
      dest.writeInt(if (showInlineLinks) 1 else 0)
      dest.writeString(searchText)
      // A presence flag keeps null apart from an empty list: null writes a single 0, an empty list
      // writes 1 then 0, and two results write 1, 2 and then two parcelables.
      if (searchResults == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(searchResults.size)
        searchResults.forEach { dest.writeParcelable(it, flags) }
      }
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<JediHelpPanelScreenData> {
        // Reads fields in the same order they were written; the !! on sessionToken throws a
        // NullPointerException if the parcel held a null string there.
        override fun createFromParcel(source: Parcel) = JediHelpPanelScreenData(
          transitionId = source.readString(),
          sessionToken = source.readString()!!,
          components = ArrayList<JediComponentItem>().apply {
            repeat(source.readInt()) {
              // This class's loader is passed so the parcel can resolve the concrete component
              // item classes.
              add(source.readParcelable<JediComponentItem>(JediHelpPanelScreenData::class.java.classLoader))
            }
          },
          header = source.readParcelable(JediHelpPanelScreenData::class.java.classLoader),
          displaySearchBar = source.readInt() != 0,
          banner = source.readParcelable(JediHelpPanelScreenData::class.java.classLoader),
          showInlineLinks = source.readInt() != 0,
          searchText = source.readString(),
          searchResults = if (source.readInt() == 0) null else ArrayList<JediComponentItem>().apply {
            repeat(source.readInt()) {
              add(source.readParcelable<JediComponentItem>(JediHelpPanelScreenData::class.java.classLoader))
            }
          })

        override fun newArray(size: Int) = arrayOfNulls<JediHelpPanelScreenData>(size)
      }
    }
  }

  /**
   * Stateless loading state, kept as a single shared instance.
   */
  object JediHelpLoadingScreenData : JediHelpScreenData() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // A placeholder int is written so the parcel is not empty, and the creator reads and
      // discards it to keep the parcel position in step.
      dest.writeInt(1)
    }

    @JvmField val CREATOR = object : Parcelable.Creator<JediHelpLoadingScreenData> {
      // Returns the shared instance instead of building a new one, so identity checks against
      // JediHelpLoadingScreenData still hold after unparceling.
      override fun createFromParcel(source: Parcel): JediHelpLoadingScreenData {
        source.readInt()
        return JediHelpLoadingScreenData
      }

      override fun newArray(size: Int) = arrayOfNulls<JediHelpLoadingScreenData>(size)
    }
  }

  data class JediHelpErrorScreenData(val errorMessage: String) : JediHelpScreenData() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // Read back with !!, because errorMessage is non-null.
      dest.writeString(errorMessage)
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<JediHelpErrorScreenData> {
        override fun createFromParcel(source: Parcel) =
          JediHelpErrorScreenData(source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<JediHelpErrorScreenData>(size)
      }
    }
  }

  companion object {
    /**
     * Builds a [JediHelpScreenData] from a [Panel] received from the API.
     *
     * @param panel The [Panel] proto received from the API to convert to a [JediHelpScreenData].
     * @param transitionId The token used to generate the next [JediHelpScreenData] panel.
     */
    fun screenDataFromPanel(
      panel: Panel,
      transitionId: String?,
      jediHelpSettings: JediHelpSettings,
      resources: Resources,
      canCall: Boolean
    ): JediHelpPanelScreenData {
      // Later HEADING headlines or banners overwrite earlier ones, so the last one in the panel
      // wins.
      val components = mutableListOf<JediComponentItem>()
      var displaySearchBar = panel.display_search_bar ?: false
      var header: JediHeadlineComponentItem? = null
      var bannerItem: JediBannerComponentItem? = null
      // index is the position in panel.components, counting the header, banner and search-bar
      // entries that never reach the components list.
      panel.components?.onEachIndexed { index, component ->
        when (component.kind ?: throw JediServiceException("Could not parse component kind properly.")
        ) {
          // Only the HEADING type becomes the screen header; other headlines stay in the body list
          // at their original position.
          ComponentKind.HEADLINE -> {
            JediHeadlineComponentItem(component)
                .also {
                  if (it.type() == JediHeadlineComponentItem.HeadlineType.HEADING) {
                    header = it
                  } else {
                    components.add(it)
                  }
                }
          }
          ComponentKind.BANNER -> bannerItem = JediBannerComponentItem(component)
          // A search-bar component can only switch the flag on, so a panel flag of true is never
          // cleared here.
          ComponentKind.SEARCH_BAR -> displaySearchBar = true
          else -> components.add(createComponentItem(index, component, resources, canCall))
        }
      }

      // searchText and searchResults keep their null defaults.
      return JediHelpPanelScreenData(
          transitionId = transitionId,
          sessionToken = panel.session_token,
          components = components,
          header = header,
          displaySearchBar = displaySearchBar,
          banner = bannerItem,
          showInlineLinks = jediHelpSettings.showInlineLinks
      )
    }

    /**
     * Any kind not listed below throws JediServiceException, which aborts the conversion of the
     * whole panel.
     */
    private fun createComponentItem(
      index: Int,
      component: Component,
      resources: Resources,
      canCall: Boolean
    ): JediComponentItem = when (component.kind) {
      ComponentKind.HEADLINE -> JediHeadlineComponentItem(component)
      ComponentKind.BUTTON_BASE -> JediButtonBaseComponentItem(component)
      ComponentKind.ICON -> JediIconComponentItem(component)
      ComponentKind.INPUT_CONFIRMATION -> JediInputConfirmationComponentItem(component)
      ComponentKind.INSTANT_ANSWER -> JediInstantAnswerComponentItem(component, resources)
      ComponentKind.PARAGRAPH -> JediParagraphComponentItem(component)
      ComponentKind.ROW -> JediRowComponentItem(component, canCall)
      // The flag is false for a section header at index 0 or 1 and true from index 2 onward.
      ComponentKind.SECTION_HEADER -> JediSectionHeaderComponentItem(component, index > 1)
      ComponentKind.TEXT_FIELD -> JediTextFieldComponentItem(component)
      else -> throw JediServiceException(
          "Component with kind: ${component.kind} is not supported",
      )
    }
  }
}
