/*
 * Routes EMV card insert and remove events to whichever processor is on top of a stack, and the
 * constructor puts a no-op processor at the bottom before anything else. Processors registered
 * against a Mortar scope are pushed when the scope is entered and removed from wherever they sit
 * when it exits. shouldDisableEmvDips reports whether that no-op processor is currently on top.
 * Push, remove and peek each call threadEnforcer.confine first, so stack changes and event
 * dispatch are tied to the thread the @Main enforcer guards.
 */
package com.squareup.cardreader.dipper;

import com.squareup.dagger.ActivityScope;
import com.squareup.dagger.SingleIn;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Preconditions;

import java.util.Stack;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Manages a {@link Stack} of {@link EmvCardInsertRemoveProcessor}s. The one initially
 * on top of the stack is a {@link NoOpEmvCardInsertRemoveProcessor}. Other parts of the codebase
 * may push or pop processors from this Stack.
 */
@SingleIn(ActivityScope.class)
public class RealEmvDipScreenHandler implements EmvDipScreenHandler {
  /**
   * The last processor pushed receives events, while the no-op pushed by the constructor sits
   * beneath all others.
   */
  private final Stack<EmvCardInsertRemoveProcessor> emvCardInsertRemoveProcessors = new Stack<>();

  /**
   * The shared processor that registerDefaultEmvCardInsertRemoveProcessor pushes for a scope.
   */
  private final DefaultEmvCardInsertRemoveProcessor defaultEmvCardInsertRemoveProcessor;
  private final ThreadEnforcer threadEnforcer;

  @Inject public RealEmvDipScreenHandler(DefaultEmvCardInsertRemoveProcessor
      defaultEmvCardInsertRemoveProcessor, @Main ThreadEnforcer threadEnforcer) {
    this.defaultEmvCardInsertRemoveProcessor = defaultEmvCardInsertRemoveProcessor;
    this.threadEnforcer = threadEnforcer;
    // With this in place, peek has an element before any screen registers, and
    // shouldDisableEmvDips returns true.
    addEmvCardInsertRemoveProcessor(new NoOpEmvCardInsertRemoveProcessor());
  }

  /**
   * Only the top processor sees the event, and processors below it get nothing until those above
   * are removed.
   */
  @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
    getCurrentProcessor().processEmvCardInserted(cardReaderInfo);
  }

  @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
    getCurrentProcessor().processEmvCardRemoved(cardReaderInfo);
  }

  @Override public void registerEmvCardInsertRemoveProcessor(MortarScope scope,
      final EmvCardInsertRemoveProcessor emvCardInsertRemoveProcessor) {
    // The processor is on the stack only while the scope is alive: it is pushed on enter and
    // removed on exit.
    scope.register(new Scoped() {
      @Override public void onEnterScope(MortarScope scope) {
        // This goes straight to pushEmvProcessor and skips the duplicate check in
        // addEmvCardInsertRemoveProcessor. Registering the same processor twice therefore puts it
        // on the stack twice.
        pushEmvProcessor(emvCardInsertRemoveProcessor);
      }

      @Override public void onExitScope() {
        // The processor may be below the top by now. Stack.remove(Object) drops the first equal
        // match, counting from the bottom.
        removeEmvCardInsertRemoveProcessor(emvCardInsertRemoveProcessor);
      }
    });
  }

  @Override public void registerDefaultEmvCardInsertRemoveProcessor(MortarScope scope) {
    registerEmvCardInsertRemoveProcessor(scope, defaultEmvCardInsertRemoveProcessor);
  }

  @Override public void addEmvCardInsertRemoveProcessor(
      EmvCardInsertRemoveProcessor emvCardInsertRemoveProcessor) {
    // The check uses equals and runs before thread confinement; a duplicate throws from checkState
    // and nothing is pushed.
    Preconditions.checkState(!emvCardInsertRemoveProcessors.contains(emvCardInsertRemoveProcessor),
        "EmvDipScreenHandler::addEmvCardInsertRemoveProcessor adding duplicate processor");
    pushEmvProcessor(emvCardInsertRemoveProcessor);
  }

  private void pushEmvProcessor(
      EmvCardInsertRemoveProcessor emvCardInsertRemoveProcessor) {
    threadEnforcer.confine();
    emvCardInsertRemoveProcessors
        .push(Preconditions.nonNull(emvCardInsertRemoveProcessor, "emvCardInsertRemoveProcessor"));
  }

  @Override public boolean removeEmvCardInsertRemoveProcessor(
      final EmvCardInsertRemoveProcessor emvCardInsertRemoveProcessor) {
    threadEnforcer.confine();
    // Returns false when the processor is not on the stack, which leaves the stack unchanged.
    return emvCardInsertRemoveProcessors
        .remove(Preconditions.nonNull(emvCardInsertRemoveProcessor, "emvCardInsertRemoveProcessor"));
  }

  @Override public boolean shouldDisableEmvDips() {
    // Any NoOpEmvCardInsertRemoveProcessor instance on top counts, not only the one the
    // constructor pushed.
    return getCurrentProcessor() instanceof NoOpEmvCardInsertRemoveProcessor;
  }

  private EmvCardInsertRemoveProcessor getCurrentProcessor() {
    threadEnforcer.confine();
    // peek leaves the stack as it is; on an empty stack it throws EmptyStackException.
    return emvCardInsertRemoveProcessors.peek();
  }

  /**
   * Bottom entry that ignores both events, so events with no screen registered do nothing.
   */
  public static final class NoOpEmvCardInsertRemoveProcessor
      implements EmvCardInsertRemoveProcessor {
    @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
    }

    @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
    }
  }
}
