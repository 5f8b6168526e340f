/*
 * Models each step of a searchable list workflow as a sealed state that shares one ListData, and
 * turns these states into a workflow Snapshot and back. toSnapshot writes the concrete class name
 * first, then the selected object for Edit and PreEdit, then the ListData fields in a fixed order.
 * fromSnapshot reads them back in that same order. It restores Create as PreCreate and Edit as
 * PreEdit. Data sources, the learn-more callback and textInSearchBar are not saved, so a restored
 * state has null sources until copyStateWithNewDatasource puts new ones in.
 */
package com.squareup.ui.items

import com.squareup.cycler.DataSource
import com.squareup.items.unit.CatalogMeasurementUnitSerializationHelper
import com.squareup.workflow.Snapshot
import com.squareup.workflow.readBooleanFromInt
import com.squareup.workflow.readNullable
import com.squareup.workflow.readUtf8WithLength
import com.squareup.workflow.writeBooleanAsInt
import com.squareup.workflow.writeNullable
import com.squareup.workflow.writeUtf8WithLength
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.ByteString

/**
 * Represents the state of the search and edit workflow.
 */
sealed class DetailSearchableListState(
  open val listData: ListData
) {
  /**
   * These getters read through listData. Because every subclass overrides listData, they see the
   * subclass's current value, so callers never need to unwrap ListData.
   */
  val listDataSource get() = listData.listDataSource
  val unfilteredListDataSource get() = listData.unfilteredListDataSource
  val textBag get() = listData.textBag
  val onClickLearnMoreLink get() = listData.onClickLearnMoreLink
  val searchTerm get() = listData.searchTerm
  val textInSearchBar get() = listData.textInSearchBar
  val showCreateFromSearchButton get() = listData.showCreateFromSearchButton
  /**
   * Gives supportSetUpItemGridButton a different name at the state level; this getter only reads
   * it and changes nothing.
   */
  val possiblyShowSetUpItemGridButton: Boolean get() = listData.supportSetUpItemGridButton

  /**
   * The default for searchTerm is taken from textInSearchBar once, at construction. Changing
   * textInSearchBar later through copy() leaves searchTerm as it was unless you pass it too.
   */
  data class ListData(
    val listDataSource: DataSource<DetailSearchableObject>? = null,
    val unfilteredListDataSource: DataSource<DetailSearchableObject>? = null,
    val textBag: DetailSearchableListScreenTextBag,
    val onClickLearnMoreLink: () -> Unit = {},
    /**
     * The text currently in the search bar. It can be different than [searchTerm].
     */
    val textInSearchBar: String = "",
    /**
     * The search term that is currently applied. Defaults to [textInSearchBar].
     */
    val searchTerm: String = textInSearchBar,
    val showCreateFromSearchButton: Boolean = false,
    val supportSetUpItemGridButton: Boolean = true
  ) {
    // This returns only "ListData". A printed state therefore shows none of its data sources,
    // callback or search text.
    override fun toString() = this::class.java.simpleName
  }

  /**
   * A state representing the list of measurement unit search results.
   */
  data class ShowList(
    override val listData: ListData
  ) : DetailSearchableListState(listData)

  /**
   * This state carries only ListData and is restored from a snapshot as itself.
   */
  data class ShowMaximumNumberAlert(
    override val listData: ListData
  ) : DetailSearchableListState(listData)

  /**
   * State that indicates that the user has requested to create a new measurement unit.
   * True when creating a object, may be cancelled.
   */
  data class Create(
    override val listData: ListData
  ) : DetailSearchableListState(listData)

  /**
   * A state used to transition the workflow between
   * [com.squareup.ui.items.DetailSearchableListState.ShowList]
   * and [com.squareup.ui.items.DetailSearchableListState.Create]
   */
  data class PreCreate(
    override val listData: ListData
  ) : DetailSearchableListState(listData)

  /**
   * The user has requested to edit a measurement unit.
   * @property selectedObject The measurement unit that the user wants to edit.
   *
   * True when editing a measurement unit, may be cancelled.
   */
  data class Edit(
    override val listData: ListData,
    val selectedObject: DetailSearchableObject
  ) : DetailSearchableListState(listData)

  /**
   * A state used to transition the workflow between
   * [com.squareup.ui.items.DetailSearchableListState.ShowList] and
   * [com.squareup.ui.items.DetailSearchableListState.Edit].
   */
  data class PreEdit(
    override val listData: ListData,
    val selectedObject: DetailSearchableObject
  ) : DetailSearchableListState(listData)

  /**
   * Writes the fields in an order that fromSnapshot reads back exactly. Changing one side without
   * the other corrupts restoring.
   */
  fun toSnapshot(): Snapshot {
    return Snapshot.write {
      // The fully qualified class name is the type tag. Renaming or moving a state class makes
      // snapshots written before the change fail with "Unknown type".
      it.writeUtf8WithLength(this::class.java.name)
      when (this) {
        is Edit -> it.writeDetailSearchableObject(selectedObject)
        is PreEdit -> it.writeDetailSearchableObject(selectedObject)
        else -> {
          // No direct Measurement Unit to add to the snapshot
        }
      }
      // List data is written after the optional selected object, so the reader must read the
      // object first for Edit and PreEdit.
      it.writeListData(listData)
    }
  }

  /**
   * Writes a class-name tag and then the catalog measurement unit. Only the MeasurementUnit branch
   * writes anything.
   */
  private fun BufferedSink.writeDetailSearchableObject(detailSearchableObject: DetailSearchableObject) {
    when (detailSearchableObject) {
      is DetailSearchableObject.MeasurementUnit -> {
        writeUtf8WithLength(detailSearchableObject::class.java.name)
        CatalogMeasurementUnitSerializationHelper.writeCatalogMeasurementUnit(
          this,
          detailSearchableObject.measurementUnit
        )
      }
      else -> {}
    }
  }

  private fun BufferedSink.writeListData(listData: ListData) {
    // The five required text ids come first as raw ints, in the same order that readListData reads
    // them.
    writeInt(listData.textBag.searchHintId)
    writeInt(listData.textBag.titleId)
    writeInt(listData.textBag.createButtonTextId)
    writeInt(listData.textBag.emptyViewTitleId)
    writeInt(listData.textBag.emptyViewSubtitleLearnMoreLinkId)
    // Nullable Integer
    writeNullable(listData.textBag.objectNumberLimitAlertTitleId) {
      writeInt(it)
    }
    // Nullable Integer
    writeNullable(listData.textBag.objectNumberLimitAlertMessageId) {
      writeInt(it)
    }
    // Only the applied search term is stored. textInSearchBar comes back as its default empty
    // string.
    writeUtf8WithLength(listData.searchTerm)
    writeBooleanAsInt(listData.showCreateFromSearchButton)
    writeBooleanAsInt(listData.supportSetUpItemGridButton)
  }

  companion object {
    /**
     * Throws IllegalArgumentException on a type tag it does not know. Truncated input fails inside
     * the okio reads.
     */
    fun fromSnapshot(byteString: ByteString): DetailSearchableListState {
      // Copies the bytes into a Buffer so the fields can be read one after another, in the order
      // they were written.
      val buffer = Buffer().apply { write(byteString) }
      val name = buffer.readUtf8WithLength()
      return when (name) {
        ShowList::class.java.name -> {
          ShowList(buffer.readListData())
        }
        ShowMaximumNumberAlert::class.java.name -> {
          ShowMaximumNumberAlert(buffer.readListData())
        }
        // A saved Create comes back as PreCreate, so restoring re-enters the transition state
        // rather than the create step itself.
        Create::class.java.name,
        PreCreate::class.java.name -> {
          PreCreate(buffer.readListData())
        }
        Edit::class.java.name,
        PreEdit::class.java.name -> {
          // Kotlin evaluates named arguments in the order they are written here, so selectedObject
          // is read before listData, which matches the write order. Swapping these two lines would
          // break restoring.
          PreEdit(
            selectedObject = buffer.readDetailSearchableObject(),
            listData = buffer.readListData()
          )
        }
        else -> throw IllegalArgumentException("Unknown type $name")
      }
    }

    /**
     * Reads the class-name tag written by writeDetailSearchableObject and rebuilds a
     * MeasurementUnit from the bytes that follow.
     */
    private fun BufferedSource.readDetailSearchableObject(): DetailSearchableObject {
      val name = readUtf8WithLength()
      return when (name) {
        DetailSearchableObject.MeasurementUnit::class.java.name -> {
          DetailSearchableObject.MeasurementUnit(
            CatalogMeasurementUnitSerializationHelper.readCatalogMeasurementUnit(this)
          )
        }
        else -> {
          throw IllegalArgumentException("Attempted to unpack unhandled DetailSearchableObject")
        }
      }
    }

    /**
     * Reads fields in exactly the order writeListData wrote them. The two nullable ids use
     * readNullable to match writeNullable.
     */
    private fun BufferedSource.readListData(): ListData {
      val searchHintId: Int = readInt()
      val titleId: Int = readInt()
      val createButtonTextId: Int = readInt()
      val emptyViewTitleId: Int = readInt()
      val emptyViewSubtitleLearnMoreLinkId: Int = readInt()
      val objectNumberLimitAlertTitleId: Int? = readNullable { readInt() }
      val objectNumberLimitAlertMessageId: Int? = readNullable { readInt() }
      val searchTerm: String = readUtf8WithLength()
      val showCreateFromSearchButton: Boolean = readBooleanFromInt()
      val supportSetUpItemGridButton: Boolean = readBooleanFromInt()

      // Both data sources are null and onClickLearnMoreLink is the no-op default, since neither
      // can be stored in a snapshot. searchTerm is passed explicitly, so it does not fall back to
      // the empty textInSearchBar.
      return ListData(
        null,
        null,
        DetailSearchableListScreenTextBag(
          searchHintId = searchHintId,
          titleId = titleId,
          createButtonTextId = createButtonTextId,
          emptyViewTitleId = emptyViewTitleId,
          emptyViewSubtitleLearnMoreLinkId = emptyViewSubtitleLearnMoreLinkId,
          objectNumberLimitAlertTitleId = objectNumberLimitAlertTitleId,
          objectNumberLimitAlertMessageId = objectNumberLimitAlertMessageId
        ),
        searchTerm = searchTerm,
        showCreateFromSearchButton = showCreateFromSearchButton,
        supportSetUpItemGridButton = supportSetUpItemGridButton
      )
    }

    /**
     * Returns a state of the same subclass with both data sources replaced and all other fields
     * kept, for example a restored PreEdit given fresh sources. The when covers the sealed class
     * with no else, so adding a subclass makes this fail to compile until a branch is added.
     */
    fun copyStateWithNewDatasource(
      state: DetailSearchableListState,
      newListDataSource: DataSource<DetailSearchableObject>?,
      unfilteredListDataSource: DataSource<DetailSearchableObject>?
    ): DetailSearchableListState {
      // Each branch repeats the same code because copy() is generated separately for each data
      // class and is not available on the sealed parent.
      return when (state) {
        is DetailSearchableListState.Create -> {
          state.copy(
            listData =
            state.listData.copy(
              listDataSource = newListDataSource,
              unfilteredListDataSource = unfilteredListDataSource
            )
          )
        }
        is DetailSearchableListState.Edit -> {
          state.copy(
            listData =
            state.listData.copy(
              listDataSource = newListDataSource,
              unfilteredListDataSource = unfilteredListDataSource
            )
          )
        }
        is DetailSearchableListState.PreCreate -> {
          state.copy(
            listData =
            state.listData.copy(
              listDataSource = newListDataSource,
              unfilteredListDataSource = unfilteredListDataSource
            )
          )
        }
        is DetailSearchableListState.PreEdit -> {
          state.copy(
            listData =
            state.listData.copy(
              listDataSource = newListDataSource,
              unfilteredListDataSource = unfilteredListDataSource
            )
          )
        }
        is DetailSearchableListState.ShowList -> {
          state.copy(
            listData =
            state.listData.copy(
              listDataSource = newListDataSource,
              unfilteredListDataSource = unfilteredListDataSource
            )
          )
        }
        is DetailSearchableListState.ShowMaximumNumberAlert -> {
          state.copy(
            listData =
            state.listData.copy(
              listDataSource = newListDataSource,
              unfilteredListDataSource = unfilteredListDataSource
            )
          )
        }
      }
    }
  }
}
