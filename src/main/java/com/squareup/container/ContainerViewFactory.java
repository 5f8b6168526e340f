package com.squareup.container;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Single;

/** Makes the views of the keys it can render, and the dialogs of dialog keys. */
public interface ContainerViewFactory {
  boolean canRender(Object key);

  /** A new view for {@code key}; {@code parent} gives only the layout params. */
  View viewForKey(Object key, Context contextForNewView, ViewGroup parent);

  Single<? extends Dialog> dialogForKey(Object key, Context contextForNewDialog);
}
