/*
 * Builds Flow histories for the help applet that always begin at the master screen.
 */
package com.squareup.ui.help;

import com.squareup.container.ContainerTreeKey;
import com.squareup.support.applet.HelpApplet;

import flow.History;

import javax.inject.Inject;

public class RealHelpAppletHistoryBuilder implements HelpAppletHistoryBuilder {
  private final HelpApplet helpApplet;

  @Inject public RealHelpAppletHistoryBuilder(HelpApplet helpApplet) {
    this.helpApplet = helpApplet;
  }

  @Override public History recreateHistory(ContainerTreeKey... screens) {
    History.Builder builder = History.emptyBuilder();
    builder.push(HelpAppletMasterScreen.INSTANCE);
    // The last selected section's initial screen goes directly above the master. For example,
    // given screens A and B, the history is master, that initial screen, A, B, with B on top.
    builder.push(helpApplet.getSections().getLastSelectedSection().getInitialScreen());
    for (ContainerTreeKey screen : screens) {
      builder.push(screen);
    }
    return builder.build();
  }

  @Override public History recreateHistoryOverMaster(ContainerTreeKey... screens) {
    History.Builder builder = History.emptyBuilder();
    // Unlike recreateHistory, no section screen is inserted; with no arguments the history holds
    // only the master screen.
    builder.push(HelpAppletMasterScreen.INSTANCE);
    for (ContainerTreeKey screen : screens) {
      builder.push(screen);
    }
    return builder.build();
  }
}
