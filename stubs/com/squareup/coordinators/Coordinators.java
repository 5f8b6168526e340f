// Stand-in for the coordinators library's Coordinators: binds a coordinator to a view so that it
// attaches when the view attaches to a window and detaches when the view detaches.
package com.squareup.coordinators;

import android.view.View;
import android.view.ViewGroup;

public final class Coordinators {
  private Coordinators() {
  }

  /**
   * Asks the provider for the view's coordinator and attaches it whenever the view is attached
   * (at once if it already is). A view is bound once: binding it again throws.
   */
  public static void bind(View view, CoordinatorProvider provider) {
    Coordinator coordinator = provider.provideCoordinator(view);
    if (coordinator == null) return;
    if (view.getTag(R.id.coordinator) != null) {
      throw new IllegalStateException("View " + view + " is already bound to a coordinator");
    }
    Binding binding = new Binding(coordinator, view);
    view.setTag(R.id.coordinator, coordinator);
    view.addOnAttachStateChangeListener(binding);
    if (view.isAttachedToWindow()) binding.onViewAttachedToWindow(view);
  }

  /** Binds every child later added to the group with the provider. */
  public static void installBinder(ViewGroup group, final CoordinatorProvider provider) {
    int count = group.getChildCount();
    for (int i = 0; i < count; i++) bind(group.getChildAt(i), provider);
    group.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
      @Override public void onChildViewAdded(View parent, View child) {
        bind(child, provider);
      }

      @Override public void onChildViewRemoved(View parent, View child) {
      }
    });
  }

  /** The coordinator bound to the view, or null. */
  public static Coordinator getCoordinator(View view) {
    return (Coordinator) view.getTag(R.id.coordinator);
  }

  private static final class Binding implements View.OnAttachStateChangeListener {
    private final Coordinator coordinator;
    private final View view;
    private View attached;

    Binding(Coordinator coordinator, View view) {
      this.coordinator = coordinator;
      this.view = view;
    }

    @Override public void onViewAttachedToWindow(View v) {
      if (v != view) throw new IllegalStateException("Binding for " + view + " attached to " + v);
      if (attached != null) return;
      if (coordinator.isAttached()) {
        throw new IllegalStateException("Coordinator " + coordinator + " is already attached");
      }
      attached = v;
      coordinator.setAttached(true);
      coordinator.attach(v);
    }

    @Override public void onViewDetachedFromWindow(View v) {
      if (attached != v) return;
      attached = null;
      coordinator.detach(v);
      coordinator.setAttached(false);
    }
  }
}
