/*
 * Injected holder of the three layout runner factories that turns a section class into a disputes
 * view builder.
 */
package com.squareup.disputes

import javax.inject.Inject

class RealDisputesWorkflowViewFactoryCreator @Inject constructor(
  private val allDisputesFactory: AllDisputesLayoutRunner.Factory,
  private val disputesDetailFactory: DisputesDetailLayoutRunner.Factory,
  private val challengeSummaryFactory: SummaryLayoutRunner.Factory
) : DisputesWorkflowViewFactoryCreator {
  /**
   * Each call builds a new view builder, but every builder shares the same injected factories.
   */
  override fun create(section: Class<*>): DisputesWorkflowViewBuilder {
    return RealDisputesWorkflowViewBuilder(
        section,
        allDisputesFactory,
        disputesDetailFactory,
        challengeSummaryFactory)
  }
}
