// Stand-in for the flow library's History: an immutable, non-empty stack of keys, top first.
package flow;

import android.os.Bundle;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Keeps its keys bottom first in an unmodifiable copy, while top, peek and framesFromTop count
 * from the top. A Builder edits its own copy of the keys, so buildUpon never changes the History
 * it came from. The Builder's build refuses an empty stack, so every History holds at least one
 * key. A saved history is a Bundle holding the keys as a bottom-first list of Parcelables, which
 * the given KeyParceler converts each way.
 */
public final class History {
  private static final String KEYS = "flow.History.keys";

  /** Keys from the bottom (index 0) to the top. */
  private final List<Object> frames;

  private History(List<Object> frames) {
    this.frames = Collections.unmodifiableList(new ArrayList<>(frames));
  }

  public static Builder emptyBuilder() {
    return new Builder(Collections.emptyList());
  }

  public static History single(Object key) {
    return emptyBuilder().push(key).build();
  }

  /** Reads a history written by {@link #getParcelable}. */
  public static History from(Parcelable parcelable, KeyParceler parceler) {
    Bundle bundle = (Bundle) parcelable;
    bundle.setClassLoader(History.class.getClassLoader());
    ArrayList<Parcelable> keys = bundle.getParcelableArrayList(KEYS);
    if (keys == null) throw new IllegalArgumentException("Not a saved history: " + parcelable);
    Builder builder = emptyBuilder();
    for (Parcelable key : keys) builder.push(parceler.toKey(key));
    return builder.build();
  }

  /** The keys, bottom first, as one Parcelable. */
  public Parcelable getParcelable(KeyParceler parceler) {
    ArrayList<Parcelable> keys = new ArrayList<>(frames.size());
    for (Object frame : frames) keys.add(parceler.toParcelable(frame));
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList(KEYS, keys);
    return bundle;
  }

  public Builder buildUpon() {
    return new Builder(frames);
  }

  public int size() {
    return frames.size();
  }

  @SuppressWarnings("unchecked")
  public <T> T top() {
    return (T) frames.get(frames.size() - 1);
  }

  /** The key {@code index} frames below the top: 0 is the top. */
  @SuppressWarnings("unchecked")
  public <T> T peek(int index) {
    return (T) frames.get(frames.size() - 1 - index);
  }

  @SuppressWarnings("unchecked")
  public <T> Iterable<T> framesFromTop() {
    List<Object> reversed = new ArrayList<>(frames);
    Collections.reverse(reversed);
    return (Iterable<T>) Collections.unmodifiableList(reversed);
  }

  @SuppressWarnings("unchecked")
  public <T> Iterable<T> framesFromBottom() {
    return (Iterable<T>) frames;
  }

  @Override public boolean equals(Object o) {
    return o instanceof History && frames.equals(((History) o).frames);
  }

  @Override public int hashCode() {
    return frames.hashCode();
  }

  @Override public String toString() {
    return frames.toString();
  }

  public static final class Builder {
    private final List<Object> frames;

    Builder(List<Object> frames) {
      this.frames = new ArrayList<>(frames);
    }

    public Builder push(Object key) {
      if (key == null) throw new NullPointerException("History key must not be null");
      frames.add(key);
      return this;
    }

    public Builder addAll(Collection<?> keys) {
      for (Object key : keys) push(key);
      return this;
    }

    /** Removes and returns the top key. */
    public Object pop() {
      if (frames.isEmpty()) throw new IllegalStateException("Cannot pop an empty history");
      return frames.remove(frames.size() - 1);
    }

    public Builder pop(int count) {
      if (count > frames.size()) {
        throw new IllegalArgumentException("Cannot pop " + count + " of " + frames.size() + " keys");
      }
      for (int i = 0; i < count; i++) pop();
      return this;
    }

    /** The top key, or null when empty. */
    public Object peek() {
      return frames.isEmpty() ? null : frames.get(frames.size() - 1);
    }

    public Builder clear() {
      frames.clear();
      return this;
    }

    public boolean isEmpty() {
      return frames.isEmpty();
    }

    public History build() {
      if (frames.isEmpty()) throw new IllegalStateException("A history may not be empty");
      return new History(frames);
    }

    @Override public String toString() {
      return frames.toString();
    }
  }
}
