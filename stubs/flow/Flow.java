// Stand-in for the flow library's Flow: holds a History and moves it through traversals, one at a
// time, each shown by the dispatcher (after the processor may redirect it) before the next starts.
// Traversals asked for while no dispatcher is set wait for one.
package flow;

import android.content.Context;
import android.view.View;
import java.util.ArrayDeque;

public final class Flow {
  /** The service name under which a context or scope answers with its Flow. */
  public static final String FLOW_SERVICE = Flow.class.getName();

  private final Processor processor;
  private History history;
  private Dispatcher dispatcher;
  private final ArrayDeque<Pending> pending = new ArrayDeque<>();
  private Pending inProgress;
  private boolean traversing;
  private Completion current;

  public Flow(History history, Processor processor) {
    if (history == null) throw new NullPointerException("history must not be null");
    this.history = history;
    this.processor = processor;
  }

  public Flow(History history) {
    this(history, null);
  }

  public static Flow get(Context context) {
    Flow flow = (Flow) context.getSystemService(FLOW_SERVICE);
    if (flow == null) throw new IllegalStateException("No Flow found in context " + context);
    return flow;
  }

  public static Flow get(View view) {
    return get(view.getContext());
  }

  /** The history as of the last completed traversal. */
  public History getHistory() {
    return history;
  }

  public void setDispatcher(Dispatcher dispatcher) {
    if (dispatcher == null) throw new NullPointerException("dispatcher must not be null");
    Dispatcher old = this.dispatcher;
    this.dispatcher = dispatcher;
    if (inProgress == null) {
      next();
    } else if (old != dispatcher) {
      // The traversal the old dispatcher was showing goes to the new one; the old callback is void.
      current = new Completion(inProgress.traversal);
      dispatcher.dispatch(inProgress.traversal, current);
    }
  }

  /** Unsets the dispatcher if it is the given one. */
  public void removeDispatcher(Dispatcher dispatcher) {
    if (this.dispatcher == dispatcher) this.dispatcher = null;
  }

  /**
   * Shows {@code newTop}: replaces the top when it is equal to it, goes back to it when it is
   * further down, and otherwise pushes it.
   */
  public void set(Object newTop) {
    if (newTop == null) throw new NullPointerException("key must not be null");
    History latest = latestHistory();
    if (newTop.equals(latest.top())) {
      History.Builder builder = latest.buildUpon();
      builder.pop();
      move(builder.push(newTop).build(), Direction.REPLACE);
      return;
    }
    int depth = 0;
    for (Object key : latest.framesFromTop()) {
      if (newTop.equals(key)) {
        move(latest.buildUpon().pop(depth + 1).push(newTop).build(), Direction.BACKWARD);
        return;
      }
      depth++;
    }
    move(latest.buildUpon().push(newTop).build(), Direction.FORWARD);
  }

  public void setHistory(History history, Direction direction) {
    move(history, direction);
  }

  /** Pops the top key; false when only one key is left, so there is nowhere to go back to. */
  public boolean goBack() {
    History latest = latestHistory();
    if (latest.size() <= 1) return false;
    move(latest.buildUpon().pop(1).build(), Direction.BACKWARD);
    return true;
  }

  /** Where the history will be once every traversal asked for so far has run. */
  private History latestHistory() {
    if (!pending.isEmpty()) return pending.peekLast().destination;
    if (inProgress != null && inProgress.traversal != null) return inProgress.traversal.destination;
    return history;
  }

  private void move(History destination, Direction direction) {
    if (destination == null || direction == null) {
      throw new NullPointerException("history and direction must not be null");
    }
    pending.add(new Pending(destination, direction));
    if (inProgress == null) next();
  }

  private void next() {
    if (dispatcher == null || pending.isEmpty() || inProgress != null) return;
    if (!traversing) {
      traversing = true;
      if (dispatcher instanceof Dispatcher.Extra) {
        ((Dispatcher.Extra) dispatcher).onTraversalStartOrStop(true);
      }
    }
    Pending step = pending.poll();
    inProgress = step;
    Traversal traversal = new Traversal(history, step.destination, step.direction);
    if (processor != null) {
      Traversal processed = processor.process(traversal);
      if (processed != null) traversal = processed;
    }
    step.traversal = traversal;
    current = new Completion(traversal);
    dispatcher.dispatch(traversal, current);
  }

  private final class Completion implements TraversalCallback {
    private final Traversal traversal;
    private boolean done;

    Completion(Traversal traversal) {
      this.traversal = traversal;
    }

    @Override public void onTraversalCompleted() {
      if (done) throw new IllegalStateException("Traversal already completed: " + traversal);
      done = true;
      if (current != this) return;
      current = null;
      history = traversal.destination;
      inProgress = null;
      if (!pending.isEmpty() && dispatcher != null) {
        next();
      } else {
        traversing = false;
        if (dispatcher instanceof Dispatcher.Extra) {
          ((Dispatcher.Extra) dispatcher).onTraversalStartOrStop(false);
        }
      }
    }
  }

  private static final class Pending {
    final History destination;
    final Direction direction;
    Traversal traversal;

    Pending(History destination, Direction direction) {
      this.destination = destination;
      this.direction = direction;
    }
  }
}
