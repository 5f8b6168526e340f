package com.squareup.experiments.variants

import com.squareup.experiments.VariableAttribute
import kotlin.reflect.KClass

/**
 * Class containing variables associated to a particular active test.
 */
data class FeatureVariables(private val backingMap: Map<String, VariableAttribute>) {
  /**
   * Use this method to obtain the value assigned to a specific key for the active test's features.
   *
   * @param key the key to query
   * @param type the type of the object we expect to get.
   * The method only handles [Int], [Boolean], [String] or [Double] results, and will throw an
   * [IllegalArgumentException] for any other type requested.
   *
   * @throws [IllegalArgumentException] if this method is queried for a type other than the ones
   * listed above.
   *
   * @throws [MissingVariableException] if the asked key does not exist in this test's feature map.
   */
  @Throws(MissingVariableException::class)
  operator fun <T : Any> get(key: String, type: KClass<T>): T {
    // A missing key fails with every key this test does define, so a caller can see which names
    // exist.
    val variable = backingMap[key] ?: throw MissingVariableException(key, backingMap.keys)

    // Each branch yields a value of the requested type, so the final cast to T always matches.
    @Suppress("UNCHECKED_CAST")
    return when (type) {
      // Each cast fails with ClassCastException when the stored variable is another kind, e.g.
      // asking Int for a StringVariable.
      Int::class -> (variable as VariableAttribute.IntVariable).value
      Boolean::class -> (variable as VariableAttribute.BooleanVariable).value
      String::class -> (variable as VariableAttribute.StringVariable).value
      Double::class -> (variable as VariableAttribute.DoubleVariable).value
      else -> throw IllegalArgumentException(
          """
        |$type is not a supported feature test variable type.
        |Only Int, Boolean, String, Double are supported
      """.trimMargin()
      )
    } as T
  }

  companion object {
    /**
     * Any get on EMPTY throws MissingVariableException, whatever key is asked.
     */
    val EMPTY = FeatureVariables(mapOf())
  }
}
