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
  private final ArrayDeque<Step> pending = new ArrayDeque<>();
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
   * further down, and otherwise pushes it. Worked out from the history as it is when the traversal
   * starts, after those asked for before it.
   */
  public void set(final Object newTop) {
    if (newTop == null) throw new NullPointerException("key must not be null");
    move(new Step() {
      @Override public Pending from(History latest) {
        if (newTop.equals(latest.top())) {
          History.Builder builder = latest.buildUpon();
          builder.pop();
          return new Pending(builder.push(newTop).build(), Direction.REPLACE);
        }
        int depth = 0;
        for (Object key : latest.framesFromTop()) {
          if (newTop.equals(key)) {
            return new Pending(latest.buildUpon().pop(depth + 1).push(newTop).build(), Direction.BACKWARD);
          }
          depth++;
        }
        return new Pending(latest.buildUpon().push(newTop).build(), Direction.FORWARD);
      }
    });
  }

  public void setHistory(final History history, final Direction direction) {
    if (history == null || direction == null) {
      throw new NullPointerException("history and direction must not be null");
    }
    move(new Step() {
      @Override public Pending from(History latest) {
        return new Pending(history, direction);
      }
    });
  }

  /** Pops the top key; false when only one key is left, so there is nowhere to go back to. */
  public boolean goBack() {
    if (latestSize() <= 1) return false;
    move(new Step() {
      @Override public Pending from(History latest) {
        // Nothing to go back to by now: the history stays as it is.
        if (latest.size() <= 1) return new Pending(latest, Direction.REPLACE);
        return new Pending(latest.buildUpon().pop(1).build(), Direction.BACKWARD);
      }
    });
    return true;
  }

  /** How many keys the history will hold once every traversal asked for so far has run. */
  private int latestSize() {
    History latest = inProgress != null && inProgress.traversal != null ? inProgress.traversal.destination : history;
    for (Step step : pending) latest = step.from(latest).destination;
    return latest.size();
  }

  private void move(Step step) {
    pending.add(step);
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
    Pending step = pending.poll().from(history);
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

  /** A traversal asked for: where it goes, worked out from the history when it starts. */
  private interface Step {
    Pending from(History latest);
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
