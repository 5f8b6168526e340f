/*
 * Base for the list's row holders: each is built from a layout resource inflated with the parent
 * via Views.inflate and filled by onBind with its item, the panel's screen data and the input
 * handler.
 */
package com.squareup.jedi.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.jedi.JediComponentInputHandler;
import com.squareup.jedi.JediHelpScreenData;
import com.squareup.util.Views;

public abstract class JediComponentItemViewHolder<T extends JediComponentItem>
    extends RecyclerView.ViewHolder {

  protected JediComponentItemViewHolder(ViewGroup parent, int layoutRes) {
    super(Views.inflate(layoutRes, parent));
  }

  public abstract void onBind(T item, JediHelpScreenData.JediHelpPanelScreenData screenData,
      JediComponentInputHandler inputHandler);
}
