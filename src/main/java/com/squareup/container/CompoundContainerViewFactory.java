/*
 * Combines several view factories into one by routing each key to the first delegate whose
 * canRender accepts it. The delegate list is copied and made unmodifiable, so later changes to the
 * caller's list have no effect. List order decides which delegate wins when several accept the
 * same key.
 */
package com.squareup.container;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.util.Preconditions;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompoundContainerViewFactory implements ContainerViewFactory {

  private final List<ContainerViewFactory> delegates;

  public CompoundContainerViewFactory(List<ContainerViewFactory> delegates) {
    this.delegates = Collections.unmodifiableList(new ArrayList<>(delegates));
  }

  @Override public boolean canRender(Object screen) {
    return getDelegate(screen) != null;
  }

  @Override public View viewForKey(Object key,
      Context contextForNewView,
      ViewGroup parent) {
    ContainerViewFactory delegate = getDelegate(key);
    // No delegate matched, for example because the delegate list is empty. The view path fails
    // here and names the key in the message.
    if (delegate == null) {
      throw new IllegalStateException(
          String.format("No %s found for %s.", ContainerViewFactory.class.getSimpleName(), key));
    }
    return delegate.viewForKey(key, contextForNewView, parent);
  }

  @Override public Single<? extends Dialog> dialogForKey(Object key, Context contextForNewDialog) {
    ContainerViewFactory delegate = getDelegate(key);
    Preconditions.nonNull(delegate, "getDelegate");
    //noinspection ConstantConditions
    return delegate.dialogForKey(key, contextForNewDialog);
  }

  /**
   * Scans in list order and returns null when nothing matches. Each public call rescans, so
   * canRender runs again on every delegate tried.
   */
  private ContainerViewFactory getDelegate(Object key) {
    for (ContainerViewFactory factory : delegates) {
      if (factory.canRender(key)) {
        return factory;
      }
    }
    return null;
  }
}
