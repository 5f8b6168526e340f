/*
 * Supplies BasePosViewBuilder with bindings for the all-disputes, challenge summary and detail
 * layout runners, each tied to the given section, plus the action and error dialog factories.
 */
package com.squareup.disputes

import com.squareup.workflow.pos.BasePosViewBuilder

class RealDisputesWorkflowViewBuilder(
  section: Class<*>,
  allDisputesFactory: AllDisputesLayoutRunner.Factory,
  disputesDetailFactory: DisputesDetailLayoutRunner.Factory,
  challengeSummaryFactory: SummaryLayoutRunner.Factory
) : BasePosViewBuilder(
  AllDisputesLayoutRunner.Binding(section, allDisputesFactory),
  SummaryLayoutRunner.Binding(section, challengeSummaryFactory),
  DisputesDetailLayoutRunner.Binding(section, disputesDetailFactory),
  DisputeActionDialogFactory,
  DisputesErrorDialogFactory
), DisputesWorkflowViewBuilder
