/*
 * Defines the states of the unit-editing flow as a sealed hierarchy and converts each one to and
 * from a workflow Snapshot. toSnapshot writes the concrete class name, then that state's fields in
 * a fixed order. fromSnapshot reads the name, picks the matching branch and reads the fields back
 * in the same order. The two wrapper states delegate their nested state to writeRequiresInternet
 * and readRequiresInternet, which handle only StandardUnitsList and EditUnit. Any field added,
 * removed or reordered must be changed in the writer and the reader together.
 */
package com.squareup.items.unit

import com.squareup.items.unit.ui.isCustomUnit
import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.wire.ProtoAdapter
import com.squareup.workflow.Snapshot
import com.squareup.workflow.readBooleanFromInt
import com.squareup.workflow.readUtf8WithLength
import com.squareup.workflow.writeBooleanAsInt
import com.squareup.workflow.writeEnumByOrdinal
import com.squareup.workflow.writeUtf8WithLength
import okio.Buffer
import okio.ByteString
import com.squareup.items.unit.EditUnitState.EditUnit
import com.squareup.items.unit.EditUnitState.RequiresInternet
import com.squareup.items.unit.EditUnitState.StandardUnitsList
import com.squareup.workflow.pos.readProtoWithLength
import com.squareup.workflow.pos.writeProtoWithLength
import okio.BufferedSink
import okio.BufferedSource

/**
 * Each subclass must have a branch in both toSnapshot and fromSnapshot. A branch missing from
 * toSnapshot fails to compile, but a branch missing from fromSnapshot only throws
 * IllegalArgumentException at restore time.
 */
sealed class EditUnitState {
  /**
   * State for editing existing or creating custom units.
   */
  data class EditUnit(
    override val originalUnit: CatalogMeasurementUnit,
    val currentUnitInEditing: CatalogMeasurementUnit.Builder,
    override val isDefaultUnit: Boolean = false
  ) : EditUnitState(), HasOriginalUnit, RequiresInternet

  /**
   * Holds the edited unit as a built value rather than a builder, next to the original, so both
   * are kept as they were when this state was entered.
   */
  data class EditsDiscardAttempted(
    override val originalUnit: CatalogMeasurementUnit,
    val updatedUnit: CatalogMeasurementUnit,
    override val isDefaultUnit: Boolean
  ) : EditUnitState(), HasOriginalUnit

  data class StandardUnitsList(
    val standardUnits: List<LocalizedStandardUnit>
  ) : EditUnitState(), RequiresInternet

  /**
   * currentUnitInEditing defaults to unitToSave, but both are written to the snapshot separately,
   * so a restored Saving state keeps them as two values.
   */
  data class Saving(
    val idempotencyKey: String,
    val unitToSave: CatalogMeasurementUnit,
    val currentUnitInEditing: CatalogMeasurementUnit = unitToSave,
    override val originalUnit: CatalogMeasurementUnit,
    val saveUnitAction: SaveUnitAction,
    override val isDefaultUnit: Boolean
  ) : EditUnitState(), HasOriginalUnit

  /**
   * State for duplicate names.
   */
  data class DuplicateCustomUnitName(
    override val originalUnit: CatalogMeasurementUnit,
    val updatedUnit: CatalogMeasurementUnit,
    override val isDefaultUnit: Boolean,
  ) : EditUnitState(), HasOriginalUnit

  /**
   * Only a StandardUnitsList or an EditUnit can be snapshotted here, because writeRequiresInternet
   * throws for any other RequiresInternet implementer.
   */
  data class WarnInternetUnavailable(val blockedState: RequiresInternet) : EditUnitState()

  /**
   * Transition state to make sure internet is available before
   * continuing to [pendingState].
   */
  data class CheckInternetAvailability(
    val pendingState: RequiresInternet
  ) : EditUnitState()

  /**
   * The prefix is the Java binary name, for example
   * "com.squareup.items.unit.EditUnitState$Saving", so renaming or moving a state class stops
   * older snapshots from being restored.
   */
  fun toSnapshot(): Snapshot = Snapshot.write { sink ->
    sink.writeUtf8WithLength(this::class.java.name)
    when (this) {
      is Saving -> {
        sink.writeUtf8WithLength(idempotencyKey)
        CatalogMeasurementUnitSerializationHelper.writeCatalogMeasurementUnit(sink, unitToSave)
        CatalogMeasurementUnitSerializationHelper.writeCatalogMeasurementUnit(sink, currentUnitInEditing)
        CatalogMeasurementUnitSerializationHelper.writeCatalogMeasurementUnit(sink, originalUnit)
        // Only the enum's position is stored, and fromSnapshot reads it back through
        // values()[index]. Reordering SaveUnitAction changes what a saved snapshot means, and an
        // out-of-range index throws.
        sink.writeEnumByOrdinal(saveUnitAction)
        sink.writeBooleanAsInt(isDefaultUnit)
      }
      is StandardUnitsList -> {
        // The count comes first so the reader knows how many name and abbreviation triples follow.
        // An empty list writes 0 and nothing else.
        sink.writeInt(standardUnits.size)
        standardUnits.forEach { unit ->
          sink.writeProtoWithLength(unit.measurementUnit)
          sink.writeUtf8WithLength(unit.name)
          sink.writeUtf8WithLength(unit.abbreviation)
        }
      }
      is EditUnit -> {
        CatalogMeasurementUnitSerializationHelper.writeCatalogMeasurementUnit(sink, originalUnit)
        // The builder is built when the snapshot is written. On restore the value is wrapped in a
        // new Builder, so in-progress edits survive only as far as build() captures them.
        CatalogMeasurementUnitSerializationHelper.writeCatalogMeasurementUnit(sink, currentUnitInEditing.build())
        sink.writeBooleanAsInt(isDefaultUnit)
      }
      is EditsDiscardAttempted -> {
        CatalogMeasurementUnitSerializationHelper.writeCatalogMeasurementUnit(sink, originalUnit)
        CatalogMeasurementUnitSerializationHelper.writeCatalogMeasurementUnit(sink, updatedUnit)
        sink.writeBooleanAsInt(isDefaultUnit)
      }
      is DuplicateCustomUnitName -> {
        CatalogMeasurementUnitSerializationHelper.writeCatalogMeasurementUnit(sink, originalUnit)
        CatalogMeasurementUnitSerializationHelper.writeCatalogMeasurementUnit(sink, updatedUnit)
        sink.writeBooleanAsInt(isDefaultUnit)
      }
      is WarnInternetUnavailable -> sink.writeRequiresInternet(blockedState)
      is CheckInternetAvailability -> sink.writeRequiresInternet(pendingState)
    }
  }

  /**
   * Represents states that require an internet connection.
   */
  interface RequiresInternet

  companion object {
    fun fromSnapshot(byteString: ByteString): EditUnitState {
      // The whole snapshot is copied into one Buffer and read sequentially, so each branch below
      // must consume fields in exactly the order toSnapshot wrote them.
      val bufferedSource = Buffer().write(byteString)
      val type = bufferedSource.readUtf8WithLength()
      return when (type) {
        EditUnit::class.java.name -> EditUnit(
          originalUnit = CatalogMeasurementUnitSerializationHelper.readCatalogMeasurementUnit(bufferedSource),
          currentUnitInEditing = CatalogMeasurementUnit.Builder(
            CatalogMeasurementUnitSerializationHelper.readCatalogMeasurementUnit(bufferedSource)
          ),
          isDefaultUnit = bufferedSource.readBooleanFromInt()
        )
        EditsDiscardAttempted::class.java.name -> EditsDiscardAttempted(
          originalUnit = CatalogMeasurementUnitSerializationHelper.readCatalogMeasurementUnit(bufferedSource),
          updatedUnit = CatalogMeasurementUnitSerializationHelper.readCatalogMeasurementUnit(bufferedSource),
          isDefaultUnit = bufferedSource.readBooleanFromInt()
        )
        DuplicateCustomUnitName::class.java.name -> DuplicateCustomUnitName(
          originalUnit = CatalogMeasurementUnitSerializationHelper.readCatalogMeasurementUnit(bufferedSource),
          updatedUnit = CatalogMeasurementUnitSerializationHelper.readCatalogMeasurementUnit(bufferedSource),
          isDefaultUnit = bufferedSource.readBooleanFromInt()
        )
        // The count read first sets how many entries map produces; each entry reads a
        // length-prefixed proto, then its name and abbreviation.
        StandardUnitsList::class.java.name -> StandardUnitsList(
          standardUnits = (0 until bufferedSource.readInt()).map {
            LocalizedStandardUnit(
              measurementUnit = bufferedSource.readProtoWithLength(
                ProtoAdapter.get(MeasurementUnit::class.java)
              ),
              name = bufferedSource.readUtf8WithLength(),
              abbreviation = bufferedSource.readUtf8WithLength()
            )
          }
        )
        // Fields are read in write order: key, unitToSave, currentUnitInEditing, originalUnit, the
        // action ordinal, then the flag.
        Saving::class.java.name -> Saving(
          idempotencyKey = bufferedSource.readUtf8WithLength(),
          unitToSave = CatalogMeasurementUnitSerializationHelper.readCatalogMeasurementUnit(bufferedSource),
          currentUnitInEditing = CatalogMeasurementUnitSerializationHelper.readCatalogMeasurementUnit(bufferedSource),
          originalUnit = CatalogMeasurementUnitSerializationHelper.readCatalogMeasurementUnit(bufferedSource),
          saveUnitAction = SaveUnitAction.values()[bufferedSource.readInt()],
          isDefaultUnit = bufferedSource.readBooleanFromInt()
        )
        // The nested state carries its own class-name prefix, which readRequiresInternet consumes.
        WarnInternetUnavailable::class.java.name -> WarnInternetUnavailable(
          blockedState = bufferedSource.readRequiresInternet()
        )
        CheckInternetAvailability::class.java.name -> CheckInternetAvailability(
          pendingState = bufferedSource.readRequiresInternet()
        )
        else -> throw IllegalArgumentException("Unknown type $type")
      }
    }
  }
  /**
   * Shared by the states that carry an original unit, so the back-button rule is the same across
   * them.
   */
  interface HasOriginalUnit {
    val originalUnit: CatalogMeasurementUnit
    /**
     * Derived from the original unit, not from the edited one, so edits never change whether the
     * flow counts as creating.
     */
    val isCreatingNewUnit: Boolean get() = originalUnit.isNew
    val isDefaultUnit: Boolean

    /**
     * The builder is built on each call. Example: a new original unit, a built measurement unit
     * that isCustomUnit rejects, and isDefaultUnit false gives true; changing any one of those
     * three conditions gives false.
     */
    fun shouldShowBackButton(unitInEditing: CatalogMeasurementUnit.Builder): Boolean =
      isCreatingNewUnit && !unitInEditing.build().measurementUnit.isCustomUnit() && !isDefaultUnit
  }
}

/**
 * Uses the same layout as the matching toSnapshot branches, including a class-name prefix, so a
 * nested state can be read back without context from the outer state.
 */
internal fun BufferedSink.writeRequiresInternet(requiresInternet: RequiresInternet) {
  val type = requiresInternet::class.java.name
  writeUtf8WithLength(type)
  when (requiresInternet) {
    is StandardUnitsList -> {
      val localizedStandardUnits = requiresInternet.standardUnits
      writeInt(localizedStandardUnits.size)
      localizedStandardUnits.forEach {
        writeProtoWithLength(it.measurementUnit)
        writeUtf8WithLength(it.name)
        writeUtf8WithLength(it.abbreviation)
      }
    }
    is EditUnit -> {
      CatalogMeasurementUnitSerializationHelper.writeCatalogMeasurementUnit(
          this,
          requiresInternet.originalUnit
      )
      CatalogMeasurementUnitSerializationHelper.writeCatalogMeasurementUnit(
          this,
          requiresInternet.currentUnitInEditing.build()
      )
      writeBooleanAsInt(requiresInternet.isDefaultUnit)
    }
    else -> throw IllegalArgumentException(
        "Please add a branch for type $type in method BufferedSink.writeRequiresInternet"
    )
  }
}

/**
 * Mirrors writeRequiresInternet field for field, so both functions must change together. An
 * unknown class name throws instead of returning a default state.
 */
internal fun BufferedSource.readRequiresInternet(): RequiresInternet {
  val type = readUtf8WithLength()
  return when (type) {
    StandardUnitsList::class.java.name ->
      StandardUnitsList(
          List(readInt()) {
            LocalizedStandardUnit(
                measurementUnit = readProtoWithLength(ProtoAdapter.get(MeasurementUnit::class.java)),
                name = readUtf8WithLength(),
                abbreviation = readUtf8WithLength()
            )
          }
      )
    // Reads the original unit first, then the edited unit, which is wrapped in a fresh Builder,
    // and then the default flag.
    EditUnit::class.java.name ->
      EditUnit(
          originalUnit = CatalogMeasurementUnitSerializationHelper.readCatalogMeasurementUnit(
              this
          ),
          currentUnitInEditing =
          CatalogMeasurementUnit.Builder(
            CatalogMeasurementUnitSerializationHelper.readCatalogMeasurementUnit(this)
          ),
          isDefaultUnit = readBooleanFromInt()
      )
    else -> throw IllegalArgumentException(
        "Please add a branch for type $type in method BufferedSource.readRequiresInternet"
    )
  }
}
