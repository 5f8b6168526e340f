/*
 * Models the steps of saving a measurement unit (saving, fetching and then showing the count of
 * affected variations, and two kinds of failure) and turns each step into a snapshot and back.
 * toSnapshot writes the runtime class name as a length-prefixed tag, then the step's fields;
 * fromSnapshot reads that tag and picks the matching reader. Every step holds or wraps a Saving,
 * and writeSaving writes it as key, unit, then action ordinal. Failure steps repeat the class tag
 * inside their own payload, so each writer and its reader must keep the same field order.
 */
package com.squareup.items.unit

import com.squareup.items.unit.CatalogMeasurementUnitSerializationHelper.readCatalogMeasurementUnit
import com.squareup.items.unit.CatalogMeasurementUnitSerializationHelper.writeCatalogMeasurementUnit
import com.squareup.items.unit.UnitSaveFailedAlertScreen.UnitSaveFailedAlertScreenConfiguration
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.workflow.Snapshot
import com.squareup.workflow.readBooleanFromInt
import com.squareup.workflow.readEnumByOrdinal
import com.squareup.workflow.readUtf8WithLength
import com.squareup.workflow.writeBooleanAsInt
import com.squareup.workflow.writeEnumByOrdinal
import com.squareup.workflow.writeUtf8WithLength
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.ByteString

sealed class SaveUnitState {
  data class Saving(
    val idempotencyKey: String,
    val unitToSave: CatalogMeasurementUnit,
    val saveUnitAction: SaveUnitAction
  ) : SaveUnitState()
  /**
   * Wraps the pending save while the affected-variation count is looked up; its snapshot holds
   * only that Saving.
   */
  data class FetchingCountOfAffectedVariations(val incomingSaving: Saving) : SaveUnitState()
  data class DisplayCountOfAffectedVariations(val count: Int, val incomingSaving: Saving) :
      SaveUnitState()
  /**
   * Each subclass overrides only one of the two previous-step fields, so reading the other one
   * through the base type gives null.
   */
  sealed class UnitSaveFailed(
    open val previousSaving: Saving? = null,
    open val previousFetchingCount: FetchingCountOfAffectedVariations? = null,
    open val configuration: UnitSaveFailedAlertScreen.UnitSaveFailedAlertScreenConfiguration
  ) : SaveUnitState() {
    data class SavingFailed(
      override val previousSaving: Saving,
      override val configuration: UnitSaveFailedAlertScreen.UnitSaveFailedAlertScreenConfiguration
    ) : UnitSaveFailed(previousSaving = previousSaving, configuration = configuration)
    data class FetchingCountFailed(
      override val previousFetchingCount: FetchingCountOfAffectedVariations,
      override val configuration: UnitSaveFailedAlertScreen.UnitSaveFailedAlertScreenConfiguration
    ) : UnitSaveFailed(previousFetchingCount = previousFetchingCount, configuration = configuration)
  }

  companion object {
    fun fromSnapshot(byteString: ByteString): SaveUnitState {
      // Copies the bytes into an okio Buffer so the typed readers below can consume them in
      // sequence.
      val source = Buffer().apply { write(byteString) }
      val type = source.readUtf8WithLength()
      // An unrecognized tag throws IllegalArgumentException rather than falling back to a default
      // step.
      return when (type) {
        Saving::class.java.name -> source.readSaving()
        FetchingCountOfAffectedVariations::class.java.name -> {
          FetchingCountOfAffectedVariations(source.readSaving())
        }
        DisplayCountOfAffectedVariations::class.java.name -> {
          // Named arguments are evaluated in source order, so count is read before the Saving,
          // matching the write order in toSnapshot.
          DisplayCountOfAffectedVariations(
              count = source.readInt(),
              incomingSaving = source.readSaving()
          )
        }
        // Both failure tags lead to readUnitSaveFailed, which reads the second copy of the tag
        // written by writeUnitSaveFailed.
        UnitSaveFailed.SavingFailed::class.java.name,
        UnitSaveFailed.FetchingCountFailed::class.java.name -> {
          source.readUnitSaveFailed()
        }
        else -> throw IllegalArgumentException("Unknown type $type")
      }
    }

    private fun BufferedSink.writeSaving(saving: Saving) {
      writeUtf8WithLength(saving.idempotencyKey)
      writeCatalogMeasurementUnit(saving.unitToSave)
      // Stores the action by ordinal, so reordering SaveUnitAction constants changes how existing
      // snapshots decode.
      writeEnumByOrdinal(saving.saveUnitAction)
    }

    private fun BufferedSource.readSaving(): Saving {
      return Saving(
          idempotencyKey = readUtf8WithLength(),
          unitToSave = readCatalogMeasurementUnit(),
          saveUnitAction = readEnumByOrdinal()
      )
    }

    private fun BufferedSink.writeUnitSaveFailed(unitSaveFailed: UnitSaveFailed) {
      // Writes the tag again after toSnapshot's outer tag; readUnitSaveFailed depends on this
      // second copy.
      writeUtf8WithLength(unitSaveFailed::class.java.name)
      when (unitSaveFailed) {
        is UnitSaveFailed.SavingFailed -> unitSaveFailed.run {
          writeSaving(previousSaving)
          writeInt(configuration.unitSaveFailedAlertTitleId)
          writeInt(configuration.unitSaveFailedAlertMessageId)
          writeBooleanAsInt(configuration.shouldAllowRetry)
        }
        is UnitSaveFailed.FetchingCountFailed -> unitSaveFailed.run {
          // Only the inner Saving is kept; the reader rebuilds the
          // FetchingCountOfAffectedVariations around it.
          writeSaving(previousFetchingCount.incomingSaving)
          writeInt(configuration.unitSaveFailedAlertTitleId)
          writeInt(configuration.unitSaveFailedAlertMessageId)
          writeBooleanAsInt(configuration.shouldAllowRetry)
        }
      }
    }

    private fun BufferedSource.readUnitSaveFailed(): UnitSaveFailed {
      val type = readUtf8WithLength()
      return when (type) {
        UnitSaveFailed.SavingFailed::class.java.name -> UnitSaveFailed.SavingFailed(
            previousSaving = readSaving(),
            configuration = UnitSaveFailedAlertScreenConfiguration(
                unitSaveFailedAlertTitleId = readInt(),
                unitSaveFailedAlertMessageId = readInt(),
                shouldAllowRetry = readBooleanFromInt()
            )
        )
        UnitSaveFailed.FetchingCountFailed::class.java.name -> UnitSaveFailed.FetchingCountFailed(
            previousFetchingCount = FetchingCountOfAffectedVariations(incomingSaving = readSaving()),
            configuration = UnitSaveFailedAlertScreenConfiguration(
                unitSaveFailedAlertTitleId = readInt(),
                unitSaveFailedAlertMessageId = readInt(),
                shouldAllowRetry = readBooleanFromInt()
            )
        )
        else -> throw IllegalArgumentException("Unknown type $type")
      }
    }
  }

  fun toSnapshot(): Snapshot {
    // Tags use the JVM binary name, for example com.squareup.items.unit.SaveUnitState$Saving, so
    // renaming or moving a step class makes older snapshots throw Unknown type.
    return Snapshot.write { sink ->
      sink.writeUtf8WithLength(this::class.java.name)

      when (this) {
        is Saving -> sink.writeSaving(this)
        is FetchingCountOfAffectedVariations -> sink.writeSaving(this.incomingSaving)
        is DisplayCountOfAffectedVariations -> {
          sink.writeInt(count)
          sink.writeSaving(incomingSaving)
        }
        is UnitSaveFailed -> sink.writeUnitSaveFailed(this)
      }
    }
  }
}
