/*
 * Provides a factory that builds a disputes workflow view builder for a given section class.
 */
package com.squareup.disputes

interface DisputesWorkflowViewFactoryCreator {
  fun create(section: Class<*>): DisputesWorkflowViewBuilder
}
