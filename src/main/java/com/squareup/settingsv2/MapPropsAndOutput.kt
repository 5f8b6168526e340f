package com.squareup.settingsv2

import com.squareup.workflow1.Workflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.stateless

/**
 * This workflow as a settings page: the page's props are turned into the workflow's by [props],
 * and each output of the workflow into the page's by [output].
 */
fun <PropsT, OutputT, RenderingT> Workflow<PropsT, OutputT, RenderingT>.mapPropsAndOutput(
  output: (OutputT) -> SettingsPageOutput,
  props: (SettingsEntryProps) -> PropsT
): Workflow<SettingsEntryProps, SettingsPageOutput, RenderingT> =
  mapPropsAndOutput(this, output, props)

/** As [Workflow.mapPropsAndOutput], with the workflow as an argument. */
@JvmName("mapWorkflowPropsAndOutput")
fun <PropsT, OutputT, RenderingT> mapPropsAndOutput(
  workflow: Workflow<PropsT, OutputT, RenderingT>,
  transformOutput: (OutputT) -> SettingsPageOutput,
  transformProps: (SettingsEntryProps) -> PropsT
): Workflow<SettingsEntryProps, SettingsPageOutput, RenderingT> =
  Workflow.stateless { entryProps: SettingsEntryProps ->
    renderChild(workflow, transformProps(entryProps)) { childOutput ->
      action("mapPropsAndOutput") { setOutput(transformOutput(childOutput)) }
    }
  }
