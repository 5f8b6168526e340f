package com.squareup.container;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.squareup.container.layer.DialogCardScreen;
import com.squareup.container.layer.DialogScreen;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;
import com.squareup.util.Throwables;

import flow.path.Path;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Base class for keys that form a tree: the elements of a key run from the top-most parent key
 * down to the key itself. Every subclass must implement {@link Parcelable} or
 * {@link MaybePersistent}.
 */
public abstract class ContainerTreeKey extends Path implements TreeKeyLike {
  /**
   * The key to use when a service of {@link CoordinatorProvider} is required.
   */
  static final String COORDINATOR_SERVICE_NAME = CoordinatorProvider.class.getName();
  /**
   * buildScope registers the key under this name; get() and hasKey() look it up here.
   */
  public static final String SERVICE_NAME = ContainerTreeKey.class.getName();

  /**
   * The parent of all keys.
   */
  private static final Object TREE_ROOT = new Object();

  /**
   * Saved view state, written to parcels and restored by {@link ContainerTreeKey.PathCreator}.
   */
  private SparseArray<Parcelable> viewState;

  /**
   * Returns the key registered in this scope.
   */
  public static <T extends ContainerTreeKey> T get(MortarScope scope) {
    // The cast to T is unchecked. If the registered key has another type, the failure shows up at
    // the caller's use of the result.
    return scope.getService(SERVICE_NAME);
  }

  public static boolean hasKey(MortarScope scope) {
    return scope.hasService(SERVICE_NAME);
  }

  public static boolean isDialogScreen(Object screen) {
    return Objects.isAnnotated(screen, DialogScreen.class)
        || Objects.isAnnotated(screen, DialogCardScreen.class);
  }

  /**
   * Convenience to check that the currentPath IS in the desired scope, and previousPath IS NOT in
   * the desired scope.
   */
  public static boolean isEnteringScope(ContainerTreeKey previousPath, ContainerTreeKey currentPath,
      Class<?> desiredScope) {
    // True only when entering. Staying inside the scope, staying outside it, or leaving it all
    // return false.
    return !previousPath.isInScopeOf(desiredScope)
        && currentPath.isInScopeOf(desiredScope);
  }

  /**
   * Recurses to the root before appending, so elements run outermost parent first and the key
   * itself last. For example, C with parent B, whose parent is the root, yields [B, C]. Any parent
   * that is neither a TreeKeyLike nor TREE_ROOT throws AssertionError.
   */
  private static void buildTreePath(TreeKeyLike key, Path.Builder pathBuilder) {
    Object parentKey = key.getParentKey();
    if (parentKey instanceof TreeKeyLike) {
      buildTreePath((TreeKeyLike) parentKey, pathBuilder);
    } else if (parentKey != TREE_ROOT) {
      throw new AssertionError(
          String.format("All paths should lead to TREE_ROOT. %s doesn't", key));
    }
    pathBuilder.append((Path) key);
  }

  public ContainerTreeKey() {
    // Checked at construction, so every key can either be parceled or declare whether it persists.
    Preconditions.checkState(this instanceof Parcelable || this instanceof MaybePersistent,
        "%s must implement either Parcelable or MaybePersistent", getClass());
  }

  /**
   * Identifies this key: keys of the same class with equal names are equal. Defaults to the
   * class's name.
   */
  public String getName() {
    return getClass().getName();
  }

  /**
   * Name used for logging; defaults to {@link #toString()}.
   */
  public String getNameForLogging() {
    return toString();
  }

  public List<Path> getElements() {
    return elements();
  }

  /**
   * Final, so the tree walk always runs, appending after whatever super.build adds.
   */
  @Override public final void build(Path.Builder pathBuilder) {
    super.build(pathBuilder);
    buildTreePath(this, pathBuilder);
  }

  @Override public Object getParentKey() {
    // By default a key is top-level: its only parent is the root.
    return TREE_ROOT;
  }

  /**
   * @return a {@link MortarScope.Builder builder} with this instance set up as the value of {@link
   * #SERVICE_NAME} and, if we are also a {@link CoordinatorProvider}, this instance set up as
   * {@link #COORDINATOR_SERVICE_NAME}. Any subclass that needs additional services in its scope
   * should override, call super, and add them before returning.
   */
  public MortarScope.Builder buildScope(MortarScope parent) {
    // Each call makes a new child scope of parent with this key as its service.
    MortarScope.Builder builder = parent.buildChild().withService(SERVICE_NAME, this);
    if (this instanceof CoordinatorProvider) {
      builder.withService(COORDINATOR_SERVICE_NAME, (CoordinatorProvider) this);
    }
    if (this instanceof RegistersInScope) {
      // The name is per class, for example "a.b.FooScreen-registers-in-scope", so keys of
      // different classes never collide.
      String serviceName = String.format("%s-registers-in-scope", this.getClass().getName());
      // register runs once, on entering the scope. Nothing is undone on exit.
      builder.withService(serviceName, new Scoped() {
        @Override public void onEnterScope(MortarScope scope) {
          ((RegistersInScope) ContainerTreeKey.this).register(scope);
        }

        @Override public void onExitScope() {
          // no-op.
        }
      });
    }
    return builder;
  }

  /**
   * Class plus name. getName defaults to the class name, so all instances of a class are equal
   * unless getName is overridden.
   */
  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (other == null || getClass() != other.getClass()) return false;
    return getName().equals(((ContainerTreeKey) other).getName());
  }

  /**
   * Consistent with equals, since both use getName().
   */
  @Override public final int hashCode() {
    return getName().hashCode();
  }

  @Override public String toString() {
    return Strings.stripSquarePackage(getName());
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    // viewState is written before the subclass data, and createFromParcel reads it back in the
    // same order. Keep the two in step.
    dest.writeSparseArray(viewState);
    doWriteToParcel(dest, flags);
  }

  protected void doWriteToParcel(Parcel dest, int flags) {
    // no-op
  }

  /**
   * Walks the elements outermost first and returns the first match, or null if there is none.
   */
  @SuppressWarnings("unchecked") public <T> T elementOfType(Class<T> type) {
    List<Path> pathElements = elements();
    for (Path pathElement : pathElements) {
      if (type.isInstance(pathElement)) {
        return type.cast(pathElement);
      }
    }
    return null;
  }

  public boolean isInScopeOf(Class<?> type) {
    return elementOfType(type) != null;
  }

  /**
   * True if any element matches any of the given types. An empty types array returns false.
   */
  public boolean isInScopeOf(Class... types) {
    List<Path> pathElements = getElements();
    for (Path pathElement : pathElements) {
      for (Class type : types) {
        if (type.isInstance(pathElement)) {
          return true;
        }
      }
    }

    return false;
  }

  public <T extends ContainerTreeKey> void assertInScopeOf(Class<T> expected) {
    //noinspection unchecked
    if (!isInScopeOf(expected)) {
      String message =
          String.format("Unexpected screen. Found %s but needed %s", getClass().getName(),
              expected.getName());
      throw Throwables.addCauseWithStacktraceUniqueByMessage(new AssertionError(message));
    }
  }

  public void assertInScopeOf(Class... expected) {
    //noinspection unchecked
    if (!isInScopeOf(expected)) {
      throw new AssertionError(
          String.format("Unexpected screen. Found %s but needed one of %s", getClass().getName(),
              Arrays.asList(expected).toString()));
    }
  }

  public <T extends ContainerTreeKey> void assertNotInScopeOf(Class<T> rejected) {
    //noinspection unchecked
    if (isInScopeOf(rejected)) {
      String message = String.format("Unexpected screen. Already on %s", getClass().getName());
      throw new AssertionError(message);
    }
  }

  public boolean anyElementsNotPersistent() {
    List<Path> pathElements = elements();
    for (Path pathElement : pathElements) {
      // Elements that do not implement MaybePersistent count as persistent.
      if ((pathElement instanceof MaybePersistent) && !((MaybePersistent) pathElement).isPersistent()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Carried through parceling together with the key.
   */
  @Deprecated
  public void setViewState(SparseArray<Parcelable> savedViewState) {
    viewState = savedViewState;
  }

  @Deprecated
  public SparseArray<Parcelable> getViewState() {
    return viewState;
  }

  public Path asPath() {
    return this;
  }

  public static abstract class PathCreator<T extends ContainerTreeKey>
      implements Parcelable.Creator<T> {
    @Override public final T createFromParcel(Parcel source) {
      // Reads viewState first to mirror writeToParcel, then the subclass's own fields.
      SparseArray<Parcelable> receivedViewState = source.readSparseArray(getClassLoader());
      T key = doCreateFromParcel(source);
      key.setViewState(receivedViewState);
      return key;
    }

    protected abstract T doCreateFromParcel(Parcel source);

    protected ClassLoader getClassLoader() {
      return ContainerTreeKey.class.getClassLoader();
    }

    /**
     * Every unparcel returns the same instance, and each time its view state is overwritten with
     * the one just read.
     */
    public static <T extends ContainerTreeKey> PathCreator<T> forSingleton(final T singleton) {
      return new PathCreator<T>() {
        @Override protected T doCreateFromParcel(Parcel source) {
          return singleton;
        }

        @SuppressWarnings("unchecked") @Override public T[] newArray(int size) {
          return (T[]) Array.newInstance(singleton.getClass(), size);
        }
      };
    }

    public static <T extends ContainerTreeKey> PathCreator<T> fromParcel(final ParcelFunc<T> pathFromParcel) {
      return new ParceledPathCreator<>(pathFromParcel);
    }

    /** A function that accepts a parcel and returns a {@link ContainerTreeKey}. */
    public interface ParcelFunc<T> {
      T invoke(Parcel parcel);
    }

    private static class ParceledPathCreator<T extends ContainerTreeKey> extends PathCreator<T> {
      private final ParcelFunc<T> parcel;
      private final Class<T> parceledType;

      private ParceledPathCreator(ParcelFunc<T> parcel) {
        this.parcel = parcel;
        // The element type for newArray is taken from the declared return type of the implementing
        // class's invoke method.
        try {
          //noinspection unchecked
          parceledType =
              (Class<T>) parcel.getClass().getMethod("invoke", Parcel.class).getReturnType();
        } catch (NoSuchMethodException e) {
          throw new RuntimeException(e);
        }
      }

      @Override protected T doCreateFromParcel(Parcel source) {
        return parcel.invoke(source);
      }

      @SuppressWarnings("unchecked") @Override public T[] newArray(int size) {
        return (T[]) Array.newInstance(parceledType, size);
      }
    }
  }
}
