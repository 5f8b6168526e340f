/*
 * Builds a RawExperiment from a GetExperimentResponse, turning the user token into a CustomerType
 * and the variable list into a name-keyed map of typed values. A required field that is missing
 * causes a NullPointerException from the !! operators. Token types and variable values it cannot
 * handle throw an exception instead of being skipped. The RawExperiment constructor also checks
 * that is_active and variant_name agree.
 */
package com.squareup.experiments

import com.squareup.protos.feature.relay.common.Token
import com.squareup.protos.feature.relay.common.Variable
import com.squareup.protos.feature.relay.experiments.message.GetExperimentResponse

/**
 * Maps GetExperimentResponse to RawExperiment
 */
internal class RawExperimentMapper {
  /**
   * An active response without variant_name, or an inactive one with it, fails in the
   * RawExperiment init with IllegalArgumentException.
   */
  fun fromNetworkResponse(response: GetExperimentResponse) =
      RawExperiment(
          name = response.experiment_name!!, // required with non-null value
          variantName = response.variant_name,
          featureVariables = toFeatureVariables(response.variables),
          isActive = response.is_active!!, // required with non-null value
          customerType = toCustomerType(response.user_token!!)
      )

  /**
   * Only UNIT and MERCHANT become Authenticated and DEVICE_ID becomes Anonymous; a null, UNKNOWN
   * or ANONYMOUS_VISITOR type throws.
   */
  private fun toCustomerType(userToken: Token) = when (userToken.type) {
    null -> throw IllegalArgumentException("Token was null")
    Token.Type.UNKNOWN -> throw IllegalArgumentException("Unknown token")
    Token.Type.UNIT, Token.Type.MERCHANT -> CustomerType.Authenticated
    Token.Type.DEVICE_ID -> CustomerType.Anonymous
    Token.Type.ANONYMOUS_VISITOR ->
      throw IllegalArgumentException("Anonymous visitors are not supported on mobile")
  }

  private fun toFeatureVariables(
    variables: List<Variable>
  ): Map<String, VariableAttribute> {
    // If two variables share a name, the later one in the list replaces the earlier one.
    return variables.fold(mutableMapOf()) { accumulator, variable ->
      accumulator[variable.name!!] = when { // required with non-null value
        // The first value that is set wins, checked in the order bool, int, string, double; for
        // example, a variable with both bool_value and int_value set becomes a BooleanVariable.
        variable.bool_value != null -> {
          VariableAttribute.BooleanVariable(variable.bool_value!!) // required with non-null value
        }
        variable.int_value != null -> {
          VariableAttribute.IntVariable(variable.int_value!!) // required with non-null value
        }
        variable.string_value != null -> {
          VariableAttribute.StringVariable(variable.string_value!!) // required with non-null value
        }
        variable.double_value != null -> {
          VariableAttribute.DoubleVariable(variable.double_value!!) // required with non-null value
        }
        else -> {
          // A variable with none of the four values set makes the whole response fail.
          throw IllegalStateException("Can not convert variable: $variable")
        }
      }
      accumulator
    }
  }
}
