/*
 * Keeps onboarding outputs grouped by component name and then by output name, so a later output
 * with the same component and name replaces the earlier one. Callers add outputs with +=, read one
 * component through get, and flatten everything back with outputs(). ForComponent.EMPTY is a
 * shared read-only instance with no outputs. The memory goes into a Parcel as a flat list of
 * outputs and comes back through the constructor, which adds them in the same way.
 */
package com.squareup.onboarding.flow

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.onboard.Output
import com.squareup.util.Parcels

/**
 * Stores outputs that the user creates (inputs) as they interact with the onboarding flow.
 */
class PanelMemory(outputs: Collection<Output> = listOf()) : Parcelable {

  /**
   * Kotlin's mutableMapOf keeps insertion order, so outputs() lists components in the order their
   * names were first seen.
   */
  private val components = mutableMapOf<String, ReadWriteForComponent>()

  init {
    outputs.forEach(::plusAssign)
  }

  operator fun plusAssign(output: Output) {
    getOrCreate(output.component_name).addOutput(output)
  }

  /**
   * Stores a new empty entry for an unknown name, so lookups grow the map but add nothing to
   * outputs().
   */
  operator fun get(componentName: String): ForComponent = getOrCreate(componentName)

  /**
   * Example: adding A/x, B/y and then A/z gives [A/x, A/z, B/y]; adding A/x again keeps its first
   * position but holds the new value.
   */
  fun outputs(): List<Output> = components.values.flatMap { it.outputs() }

  /**
   * Each entry is emptied before the map is dropped, so a ForComponent obtained earlier from get
   * reads as empty afterward and does not see outputs added later.
   */
  fun clearOutputs() {
    components.values.forEach { it.clearAllOutputs() }
    components.clear()
  }

  private fun getOrCreate(componentName: String): ReadWriteForComponent =
    components.getOrPut(componentName) { ReadWriteForComponent() }

  /**
   * Provides convenient helper methods for retrieving [Output] values by name.
   */
  interface ForComponent {
    fun get(outputName: String): Output?
    fun getString(
      outputName: String,
      defaultValue: String = ""
    ): String = get(outputName)?.string_value ?: defaultValue

    fun getBoolean(
      outputName: String,
      defaultValue: Boolean
    ): Boolean = get(outputName)?.boolean_value ?: defaultValue

    fun getStringList(
      outputName: String,
      defaultValue: List<String> = listOf()
    ): List<String> = get(outputName)?.string_value?.split("\t")
      ?: defaultValue

    fun getInt(
      outputName: String,
      defaultValue: Int
    ): Int = get(outputName)?.integer_value ?: defaultValue
    fun outputs(): List<Output>

    companion object {
      val EMPTY: ForComponent = UnmodifiableForComponent
    }
  }

  private open class ReadWriteForComponent : ForComponent {
    private val outputs: MutableMap<String, Output> = mutableMapOf()

    open fun addOutput(output: Output) {
      outputs[output.name] = output
    }

    open fun clearAllOutputs() {
      outputs.clear()
    }

    override fun get(outputName: String): Output? = outputs[outputName]
    override fun outputs(): List<Output> = outputs.values.toList()
  }

  // An empty, read-only instance used as [ForComponent.EMPTY].
  private object UnmodifiableForComponent : ReadWriteForComponent() {
    override fun addOutput(output: Output) = throw UnsupportedOperationException("read-only instance")
    override fun clearAllOutputs() = throw UnsupportedOperationException("read-only instance")
  }

  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    Parcels.writeProtoMessages(parcel, outputs())
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<PanelMemory> {
      override fun newArray(size: Int): Array<PanelMemory?> {
        return arrayOfNulls(size)
      }

      override fun createFromParcel(parcel: Parcel): PanelMemory {
        // Expects a count followed by that many messages; a null message fails the !! check.
        val size = parcel.readInt()
        val outputs = mutableListOf<Output>().apply {
          repeat(size) {
            add(Parcels.readProtoMessage(parcel, Output::class.java)!!)
          }
        }

        return PanelMemory(outputs)
      }
    }
  }
}
