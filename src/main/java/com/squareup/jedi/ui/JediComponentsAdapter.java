/*
 * Feeds a panel's components to a RecyclerView, choosing one holder class per component kind. The
 * list shown is picked once in the constructor: search results when present, otherwise the panel's
 * components. getItemViewType encodes each item's ComponentKind as its integer value, and
 * onCreateViewHolder turns that integer back into a kind to pick the holder, so both methods must
 * agree on the encoding. Binding hands each holder its item with the shared screen data and input
 * handler.
 */
package com.squareup.jedi.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.jedi.JediComponentInputHandler;
import com.squareup.jedi.JediHelpScreenData;
import com.squareup.jedi.ui.components.JediButtonBaseComponentItemViewHolder;
import com.squareup.jedi.ui.components.JediHeadlineComponentItemViewHolder;
import com.squareup.jedi.ui.components.JediIconComponentItemViewHolder;
import com.squareup.jedi.ui.components.JediInputConfirmationComponentItemViewHolder;
import com.squareup.jedi.ui.components.JediInstantAnswerComponentItemViewHolder;
import com.squareup.jedi.ui.components.JediParagraphComponentItemViewHolder;
import com.squareup.jedi.ui.components.JediRowComponentItemViewHolder;
import com.squareup.jedi.ui.components.JediSectionHeaderComponentItemViewHolder;
import com.squareup.jedi.ui.components.JediTextFieldComponentItemViewHolder;
import com.squareup.jedi.ui.components.UnsupportedJediComponentItemViewHolder;
import com.squareup.protos.jedi.service.ComponentKind;

import java.util.List;

class JediComponentsAdapter extends RecyclerView.Adapter<JediComponentItemViewHolder<? extends
    JediComponentItem>> {
  /**
   * View type for items whose component has no kind; it is passed to ComponentKind.fromValue like
   * any other view type.
   */
  private static final int UNSUPPORTED_VIEW_TYPE = -1;

  private final JediHelpScreenData.JediHelpPanelScreenData screenData;
  private final JediComponentInputHandler inputHandler;
  private final JediPanelView jediPanelView;
  /**
   * Fixed at construction, so a new adapter is needed to switch between search results and the
   * panel's components.
   */
  private final List<JediComponentItem> components;

  JediComponentsAdapter(JediHelpScreenData.JediHelpPanelScreenData screenData,
      JediComponentInputHandler inputHandler,
      JediPanelView jediPanelView) {
    this.screenData = screenData;
    this.inputHandler = inputHandler;
    this.jediPanelView = jediPanelView;

    // A non-null search result list wins even when it is empty, so an empty search shows no
    // components rather than the panel.
    if (screenData.getSearchResults() != null) {
      components = screenData.getSearchResults();
    } else {
      components = screenData.components;
    }
  }

  @Override
  public JediComponentItemViewHolder<? extends JediComponentItem> onCreateViewHolder(
      ViewGroup parent, int viewType) {
    return createComponentItemViewHolder(ComponentKind.fromValue(viewType), parent);
  }

  @Override
  public void onBindViewHolder(JediComponentItemViewHolder<? extends JediComponentItem> holder, int position) {
    bindComponent(holder, position);
  }

  @Override
  public int getItemCount() {
    return components.size();
  }

  @Override
  public int getItemViewType(int position) {
    // A component with a null kind is reported as UNSUPPORTED_VIEW_TYPE.
    ComponentKind componentKind = components.get(position).component.kind;
    if (componentKind != null) {
      return componentKind.getValue();
    } else {
      return UNSUPPORTED_VIEW_TYPE;
    }
  }

  /**
   * The wildcard holder type cannot accept an item directly, so the raw cast skips the generic
   * check; the kind-to-holder mapping in createComponentItemViewHolder is what keeps each item
   * paired with a holder made for its kind.
   */
  private <T extends JediComponentItem> void bindComponent(
      JediComponentItemViewHolder<T> holder, int position) {
    ((JediComponentItemViewHolder) holder).onBind(components.get(position), screenData, inputHandler);
  }

  private JediComponentItemViewHolder<? extends JediComponentItem> createComponentItemViewHolder(
      ComponentKind componentKind, ViewGroup parent) {
    // A null kind and any kind without a case below both reach the unsupported holder at the end.
    if (componentKind != null) {
      switch (componentKind) {
        case HEADLINE:
          return new JediHeadlineComponentItemViewHolder(parent);
        case PARAGRAPH:
          return new JediParagraphComponentItemViewHolder(parent);
        case SECTION_HEADER:
          return new JediSectionHeaderComponentItemViewHolder(parent);
        case ROW:
          // ROW is the only holder given the panel view itself.
          return new JediRowComponentItemViewHolder(parent, jediPanelView);
        case BUTTON_BASE:
          return new JediButtonBaseComponentItemViewHolder(parent);
        case TEXT_FIELD:
          return new JediTextFieldComponentItemViewHolder(parent);
        case INPUT_CONFIRMATION:
          return new JediInputConfirmationComponentItemViewHolder(parent);
        case ICON:
          return new JediIconComponentItemViewHolder(parent);
        case INSTANT_ANSWER:
          return new JediInstantAnswerComponentItemViewHolder(parent);
        // Kinds not listed here leave the switch and fall through to the unsupported holder.
        default:
          break;
      }
    }

    return new UnsupportedJediComponentItemViewHolder(parent);
  }
}
