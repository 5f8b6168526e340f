/*
 * Mortar scope key for the unit-assignment flow. Building the scope gets the workflow runner from
 * the parent component and gives it props built from this key. It then registers the runner's
 * services on the new scope builder. The key is parceled by hand, with each SelectableUnit written
 * field by field and its catalog unit stored as bytes, so doWriteToParcel and readScopeFromParcel
 * must keep the same order.
 */
package com.squareup.ui.items.unit

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.items.unit.SelectableUnit
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Parcels
import java.util.UUID
import mortar.MortarScope

class AssignUnitToVariationScope(
  val parent: RegisterTreeKey?,
  private val itemType: ItemType,
  private val initialSelectedUnitId: String,
  private val selectableUnits: List<SelectableUnit>,
  private val couldVariationHaveStock: Boolean,
  private val shouldShowDefaultStandardUnits: Boolean,
  private val idempotence: String = UUID.randomUUID().toString()
) : RegisterTreeKey() {

  override fun getParentKey(): Any
    = parent!!

  override fun getName(): String = super.getName() + "-" + idempotence

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val workflowRunner = Components.component(parentScope, ParentComponent::class.java)
        .assignUnitToVariationWorkflowRunner()
    // The props are set before the scope is built, so the runner holds them before its services
    // are registered.
    workflowRunner.updateAssignUnitToVariationProps(
        AssignUnitToVariationProps(
            itemType,
            initialSelectedUnitId,
            selectableUnits,
            couldVariationHaveStock,
            shouldShowDefaultStandardUnits
        )
    )
    return super.buildScope(parentScope)
        .also { workflowRunner.registerServices(it) }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AssignUnitToVariationScope> =
      ContainerTreeKey.PathCreator.fromParcel { parcel -> readScopeFromParcel(parcel) }

    private fun readScopeFromParcel(parcel: Parcel): AssignUnitToVariationScope {
      return AssignUnitToVariationScope(
          parcel.readParcelable(RegisterTreeKey::class.java.classLoader),
          ItemType.values()[parcel.readInt()],
          parcel.readString()!!,
          List(parcel.readInt()) {
            SelectableUnit(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                CatalogMeasurementUnit.fromByteArray(parcel.createByteArray())!!
            )
          },
          Parcels.readBooleanFromInt(parcel),
          Parcels.readBooleanFromInt(parcel),
          parcel.readString()!!
      )
    }
  }

  override fun doWriteToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeParcelable(parent, flags)
    dest.writeInt(itemType.ordinal)
    dest.writeString(initialSelectedUnitId)
    // The size goes first so the reader knows how many units follow.
    dest.writeInt(selectableUnits.size)
    selectableUnits.forEach { unit ->
      dest.apply {
        writeString(unit.id)
        writeString(unit.name)
        writeInt(unit.precision)
        writeString(unit.displayPrecision)
        writeByteArray(unit.backingUnit.toByteArray())
      }
    }
    Parcels.writeBooleanAsInt(dest, couldVariationHaveStock)
    Parcels.writeBooleanAsInt(dest, shouldShowDefaultStandardUnits)
    dest.writeString(idempotence)
  }

  interface ParentComponent {
    fun assignUnitToVariationWorkflowRunner(): AssignUnitToVariationWorkflowRunner
  }
}
