/*
 * Contract for building a flow History from zero or more detail ContainerTreeKeys, in two
 * variants.
 */
package com.squareup.ui.help;

import com.squareup.container.ContainerTreeKey;

import flow.History;

public interface HelpAppletHistoryBuilder {
  History recreateHistory(ContainerTreeKey... details);
  History recreateHistoryOverMaster(ContainerTreeKey... details);
}
