package com.squareup.container;

import com.squareup.util.Preconditions;

import flow.Direction;
import flow.History;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/** An immutable representation of a state transition. */
public final class Command {
  /**
   * Replaces the given history as is if its top-most item equals {@code newTop}, otherwise pushes
   * {@code newTop} onto it.
   */
  public static Command set(History history, ContainerTreeKey newTop) {
    // Equality uses the key's class and name. A matching top is kept with REPLACE instead of being
    // pushed a second time.
    if (newTop.equals(history.top())) {
      return setHistory(history, Direction.REPLACE);
    }
    return pushStack(history, Collections.singletonList(newTop));
  }

  /** Pushes new screens onto the existing history, as calculated by {@link Histories#pushStack}. */
  public static Command pushStack(History existing, List<ContainerTreeKey> pushing) {
    Pair<History, Direction> pushingStack = Histories.pushStack(existing, pushing);
    return setHistory(pushingStack.getFirst(), pushingStack.getSecond());
  }

  /**
   * Pushes new screens onto the existing history, as calculated by
   * {@link Histories#pushLayeredStack}.
   */
  public static Command pushLayeredStack(History existing, List<ContainerTreeKey> pushing) {
    Pair<History, Direction> pushingLayeredStack = Histories.pushLayeredStack(existing, pushing);
    return setHistory(pushingLayeredStack.getFirst(), pushingLayeredStack.getSecond());
  }

  /**
   * Sole route to the constructor. Neither history nor direction may be null.
   */
  public static Command setHistory(History history, Direction direction) {
    return new Command(
            Preconditions.nonNull(history, "history"),
            Preconditions.nonNull(direction, "direction"));
  }

  public static Command goBack(History from) {
    // Needs at least two entries, since popping from one or none would leave nothing to show. For
    // example, size 3 becomes size 2 with BACKWARD.
    if (from.size() <= 1) {
      throw new IllegalArgumentException("Cannot go back from " + from);
    }
    History builder = from.buildUpon().pop(1).build();
    return setHistory(builder, Direction.BACKWARD);
  }

  /**
   * Package-visible so the container can apply the command. Both are never null.
   */
  final History history;
  final Direction direction;

  private Command(History history, Direction direction) {
    this.history = history;
    this.direction = direction;
  }

  @Override public String toString() {
    return String.format("%s: %s to %s", getClass().getName(), direction, history);
  }
}
