/*
 * Runs the field help dialog workflow in a Mortar scope and connects it to the POS container.
 * Registering a BootstrapScreen finds the runner by NAME and starts it with props built from the
 * screen's constructor arguments. Each rendering is shown on the dialog layer by pushing it onto
 * the container. Any output makes the container go back past FieldHelpDialogScope. Both
 * subscriptions are tied to the scope being entered.
 */
package com.squareup.crm.profile.dialogs

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.PosLayering
import com.squareup.container.getWorkflowRunner
import com.squareup.container.toPosLayer
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.mapRendering
import javax.inject.Inject
import mortar.MortarScope

class FieldHelpDialogWorkflowRunner @Inject constructor(
  private val container: PosContainer,
  fieldHelpDialogWorkflow: FieldHelpDialogWorkflow
) : DynamicPropsWorkflowV2Runner<FieldHelpDialogProps, FieldHelpDialogOutput>(
    NAME,
    container.nextHistory()
) {

  /**
   * Each rendering is wrapped as a legacy screen and mapped to PosLayering.DIALOG, so it is shown
   * on the dialog layer of the container.
   */
  override val workflow1: Workflow<FieldHelpDialogProps, FieldHelpDialogOutput, Map<PosLayering, Screen<*, *>>> =
    fieldHelpDialogWorkflow.mapRendering { it.asLegacyScreen().toPosLayer(PosLayering.DIALOG) }

  companion object {
    /**
     * The class name is the key the runner is found under, and get looks it up with this same
     * string.
     */
    val NAME: String = FieldHelpDialogWorkflowRunner::class.java.name
    fun get(scope: MortarScope): FieldHelpDialogWorkflowRunner =
      scope.getWorkflowRunner(NAME)
  }

  fun start(startingProps: FieldHelpDialogProps) {
    // Props are set before ensureWorkflow, so the values passed here are in place when the
    // workflow is ensured.
    setProps(startingProps)
    ensureWorkflow()

  }

  class BootstrapScreen(
    fieldName: TextModel<CharSequence>,
    helpText: TextModel<CharSequence>,
    learnMoreUrl: String? = null
  ) :
    BackStackedBootstrapTreeKey() {
    /**
     * The props are built once for each key instance; leaving out learnMoreUrl gives null.
     */
    private val input = FieldHelpDialogProps(fieldName, helpText, learnMoreUrl)

    override fun doRegister(scope: MortarScope) {
      FieldHelpDialogWorkflowRunner.get(scope).start(input)
    }

    /**
     * This parent is the same scope that onEnterScope goes back past when the workflow emits a
     * result.
     */
    override fun getParentKey(): Any
      = FieldHelpDialogScope
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens().subscribeWith(newScope) {
      container.pushLayeredStack(it)
    }
    onResult().subscribeWith(newScope) {
      // The output value is ignored, so any result closes the dialog in the same way.
      container.goBackPast(FieldHelpDialogScope::class.java)
    }
  }
}
