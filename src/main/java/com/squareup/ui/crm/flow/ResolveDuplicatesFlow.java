/*
 * Drives a two-screen flow for resolving duplicate contacts. showFirstScreen records the parent
 * key, clears the expected count and sets the resolve screen. showMergingDuplicatesScreen stores
 * the count and swaps the top screen for the merging screen, which reads the count back through
 * getExpectedDuplicateCount. Only the count survives a bundle save and restore. parentKey is lost,
 * so it stays null until showFirstScreen runs again.
 */
package com.squareup.ui.crm.flow;

import android.os.Bundle;

import com.squareup.container.Flows;
import com.squareup.ui.crm.cards.MergingDuplicatesScreen;
import com.squareup.ui.crm.cards.ResolveDuplicatesScreen;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

import flow.Direction;
import flow.Flow;

import javax.inject.Inject;
import javax.inject.Scope;

import mortar.MortarScope;
import mortar.bundler.Bundler;

public class ResolveDuplicatesFlow implements Bundler, ResolveDuplicatesScreen.Controller,
    MergingDuplicatesScreen.Controller {

  @Scope
  public @interface SharedScope {
  }

  @Subcomponent
  public interface Component {
    ResolveDuplicatesFlow resolveDuplicatesFlow();
  }

  private final Flow flow;

  private RegisterTreeKey parentKey;
  /**
   * Null means no count is known, and the bundle uses -1 to stand for null.
   */
  private Integer expectedDuplicateCount;

  @Inject ResolveDuplicatesFlow(Flow flow) {
    this.flow = flow;
  }

  @Override public String getMortarBundleKey() {
    return getClass().getName();
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    // A missing key returns the default -1, and so does a stored -1, so both become null. A stored
    // 3 loads as 3.
    expectedDuplicateCount = savedInstanceState.getInt("expectedDuplicateCount", -1);
    if (expectedDuplicateCount == -1) {
      expectedDuplicateCount = null;
    }
  }

  @Override public void onSave(Bundle outState) {
    // A null count is not written at all, so onLoad reads the -1 default for it.
    if (expectedDuplicateCount != null) {
      outState.putInt("expectedDuplicateCount", expectedDuplicateCount);
    }
  }

  @Override public void onExitScope() {
  }

  @Override public void closeResolveDuplicatesScreen() {
    Flows.goBackFrom(flow, ResolveDuplicatesScreen.class);
  }

  @Override public void success() {
  }

  @Override public void showMergingDuplicatesScreen(int expectedDuplicateCount) {
    this.expectedDuplicateCount = expectedDuplicateCount;
    // With Direction.REPLACE the resolve screen leaves the history, so going back from the merging
    // screen skips it.
    Flows.replaceTop(flow, new MergingDuplicatesScreen(parentKey), Direction.REPLACE);
  }

  @Override public Integer getExpectedDuplicateCount() {
    return expectedDuplicateCount;
  }

  @Override public void closeMergingDuplicatesScreen() {
    Flows.goBackFrom(flow, MergingDuplicatesScreen.class);
  }

  public void showFirstScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
    this.expectedDuplicateCount = null;
    flow.set(new ResolveDuplicatesScreen(parentKey));
  }
}
