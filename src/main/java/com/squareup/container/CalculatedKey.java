package com.squareup.container;

import com.squareup.util.Preconditions;

import flow.History;
import flow.Processor;
import flow.Traversal;

import java.util.Collections;

/**
 * A key that is never shown. When it reaches the top of the destination history, it is removed and
 * the traversal is redirected to the {@link Command} that its {@link HistoryToFlowCommand}
 * calculates from the history beneath it. The origin of the first such traversal is kept as
 * {@link #precalcOrigin}.
 */
public final class CalculatedKey extends ContainerTreeKey implements MaybePersistent {
  public interface HistoryToFlowCommand {
    /** {@code null} means the history beneath this key is set as is. */
    Command call(History history);
  }

  public static Processor processorForTests() {
    return traversal -> RedirectPipelineFactoryKt.process(
        Collections.singletonList((RedirectStep) CalculatedKey::redirectForCalculatedKey),
        traversal);
  }

  /** True if there is a redirect step for the given traversal. */
  public static boolean redirectForCalculatedKeyInTest(Traversal traversal) {
    // Simplified method for detecting if the CalculatedKey is going to redirect during the real
    // calculation.
    return redirectForCalculatedKey(traversal) != null;
  }

  public static RedirectStep.Result redirectForCalculatedKey(Traversal traversal) {
    // Only a CalculatedKey on top of the destination triggers a redirect. Null tells the pipeline
    // this step leaves the traversal unchanged.
    if (!(traversal.destination.top() instanceof CalculatedKey)) {
      return null;
    }

    History.Builder builder = traversal.destination.buildUpon();
    // The calculated key is popped off, so it never appears in any history that is actually set.
    CalculatedKey stairKey = (CalculatedKey) builder.pop();
    History history = builder.build();
    Command command = stairKey.historyToCommand.call(history);
    // When redirecting out of another calculated key, its saved origin is carried forward. Chained
    // calculations therefore all see the history from before the first one.
    if (traversal.origin.top() instanceof CalculatedKey) {
      stairKey.precalcOrigin = ((CalculatedKey) traversal.origin.top()).precalcOrigin;
    } else {
      stairKey.precalcOrigin = traversal.origin;
    }
    // A null command from the function means the history beneath the key is set as is, in the
    // traversal's own direction.
    if (command == null) {
      command = Command.setHistory(history, traversal.direction);
    }
    return new RedirectStep.Result("CalculatedKey: " + stairKey.debugName, command);
  }

  private final HistoryToFlowCommand historyToCommand;
  private final String debugName;
  /**
   * Written on every redirect of this key.
   */
  History precalcOrigin;

  public CalculatedKey(HistoryToFlowCommand historyToCommand) {
    // The debug name falls back to the function's toString(), which must not be blank.
    this(historyToCommand.toString(), historyToCommand);
  }

  /**
   * Same as {@link #CalculatedKey(HistoryToFlowCommand)} but with the provided debug name.
   */
  public CalculatedKey(String debugName, HistoryToFlowCommand historyToCommand) {
    this.historyToCommand = Preconditions.nonNull(historyToCommand, "historyToCommand");
    this.debugName = Preconditions.nonBlank(debugName, "debugName");
  }

  /** Includes the identity hash, so that no two instances are equal. */
  @Override public String getName() {
    // For example "CalculatedKey[foo@12345]". equals compares names, so two instances with the
    // same debug name still differ.
    return String.format("%s[%s@%s]", CalculatedKey.class.getSimpleName(), this.debugName,
        System.identityHashCode(this));
  }

  @Override public String toString() {
    return String.format("%s[%s]", CalculatedKey.class.getSimpleName(), this.debugName);
  }

  @Override public boolean isPersistent() {
    // Not persistent, which meets the ContainerTreeKey rule without implementing Parcelable.
    return false;
  }
}
