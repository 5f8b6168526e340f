// Stand-in for the flow library's Path: a history key made of elements (its parents, then
// itself), and the key a context was made for.
package flow.path;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Path {
  /** The service name under which a path context answers with its key. */
  public static final String PATH_SERVICE = Path.class.getName();

  private List<Path> elements;

  /** The key of the given context. */
  @SuppressWarnings("unchecked")
  public static <T extends Path> T get(Context context) {
    Object path = context.getSystemService(PATH_SERVICE);
    if (path == null) throw new IllegalArgumentException("No path in context " + context);
    return (T) path;
  }

  public static boolean hasPath(Context context) {
    return context.getSystemService(PATH_SERVICE) != null;
  }

  /** Adds the elements of this path; this path itself comes last if it adds nothing itself. */
  protected void build(Builder builder) {
  }

  public final List<Path> elements() {
    if (elements == null) {
      Builder builder = new Builder();
      build(builder);
      if (builder.elements.isEmpty() || builder.elements.get(builder.elements.size() - 1) != this) {
        builder.append(this);
      }
      elements = Collections.unmodifiableList(builder.elements);
    }
    return elements;
  }

  public static final class Builder {
    private final List<Path> elements = new ArrayList<>();

    Builder() {
    }

    public void append(Path path) {
      elements.add(path);
    }
  }
}
