/*
 * Logs measurement unit create, edit and delete events to analytics, each tagged with the unit's
 * id, its precision and unitEventDetail. The class and its methods are open, so subclasses can
 * override the logging.
 */
package com.squareup.items.unit

import com.squareup.analytics.Analytics
import com.squareup.catalog.event.CatalogFeature
import com.squareup.items.unit.ui.isCustomUnit
import com.squareup.quantity.localizedAbbreviation
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.util.Res
import javax.inject.Inject

open class EditUnitEventLogger @Inject constructor(
  private val analytics: Analytics,
  private val res: Res
) {

  open fun logMeasurementUnitCreate(createdUnit: CatalogMeasurementUnit, source: UnitCreationSource) {
    CatalogFeature.MEASUREMENT_UNIT_CREATED.log(
        analytics, createdUnit.id, createdUnit.precision, subHitId = createdUnit.unitEventDetail(),
        source = source.sourceString
    )
  }

  /**
   * Always logs the edit. It also logs a precision-changed event when the precision differs from
   * the original, and an abbreviation-changed event only for custom units whose localized
   * abbreviation differs. An edit of a custom unit that changes both logs three events.
   */
  open fun logMeasurementUnitEdit(editedUnit: CatalogMeasurementUnit, originalUnit: CatalogMeasurementUnit) {
    CatalogFeature.MEASUREMENT_UNIT_EDITED.log(
        analytics, editedUnit.id, editedUnit.precision, subHitId = editedUnit.unitEventDetail()
    )

    if (editedUnit.precision != originalUnit.precision) {
      CatalogFeature.MEASUREMENT_UNIT_PRECISION_CHANGED.log(
          analytics, editedUnit.id, editedUnit.precision, subHitId = editedUnit.unitEventDetail()
      )
    }

    if (editedUnit.measurementUnit.isCustomUnit() && editedUnit.measurementUnit.localizedAbbreviation(
            res
        ) != originalUnit.measurementUnit.localizedAbbreviation(res)
    ) {
      CatalogFeature.MEASUREMENT_UNIT_ABBREVIATION_CHANGED.log(
          analytics, editedUnit.id, editedUnit.precision, subHitId = editedUnit.unitEventDetail()
      )
    }
  }

  open fun logMeasurementUnitDelete(deletedUnit: CatalogMeasurementUnit) {
    CatalogFeature.MEASUREMENT_UNIT_DELETED.log(
        analytics, deletedUnit.id, deletedUnit.precision, subHitId = deletedUnit.unitEventDetail()
    )
  }

  /**
   * sourceString is the label sent as the create event's source.
   */
  enum class UnitCreationSource(val sourceString: String) {
    QUICK_ADD("Quick Add"),
    GLOBAL("Global")
  }

}
