/*
 * Checks a panel's components against a set of outputs and gathers each validator that a
 * component's own validator cannot show to be satisfied.
 */
package com.squareup.onboarding.flow

import com.squareup.protos.client.onboard.Output
import com.squareup.protos.client.onboard.Panel
import com.squareup.protos.client.onboard.Validator
import javax.inject.Inject

class PanelVerifier @Inject constructor() {

  /**
   * Returns a list of validators that are not provably satisfied by [outputs] from [Panel].
   */
  fun unsatisfiedValidators(
    panel: Panel,
    outputs: Collection<Output>
  ): List<Validator> {
    val panelMemory = PanelMemory(outputs)

    return panel
        .components
        .flatMap {
          val component = OnboardingComponentsFactory.createComponentItem(it, panelMemory)
          // Outputs are indexed by component name, so each component sees only its own outputs,
          // and a later output with a repeated name replaces the earlier one.
          val outputs = panelMemory[it.name].outputs()
          component.validator(outputs).unsatisfiedValidators(it.validators)
        }
  }
}
