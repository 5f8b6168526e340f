/*
 * Navigates to and from the note card: goToNoteScreen sets the flow to the singleton
 * AddNoteScreen, and finishNoteScreen goes back past AddNoteScreen in the flow history.
 */
package com.squareup.ui.main;

import com.squareup.container.Flows;

import flow.Flow;

import javax.inject.Inject;

public class AddNoteScreenRunner {
  private final Flow flow;

  @Inject AddNoteScreenRunner(Flow flow) {
    this.flow = flow;
  }

  public void goToNoteScreen() {
    flow.set(AddNoteScreen.INSTANCE);
  }

  public void finishNoteScreen() {
    Flows.goBackPast(flow, AddNoteScreen.class);
  }
}
