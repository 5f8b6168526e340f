package com.squareup.ui.crm.cards.lookup;

import android.content.Context;
import android.os.Parcelable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crm.R;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.text.PhoneNumberScrubber;
import com.squareup.ui.XableEditText;
import com.squareup.util.Res;
import com.squareup.util.Views;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Scope;

import kotlin.Unit;

/**
 * Provides a search box for looking up customers in the Rolodex.
 *
 * <p>No actual search is performed by this view, but it surfaces an Observable<String> of search
 * TEXT which can be passed to a rolodex search
 *
 * <p>Exposes an Observable<String> of search text, and also an Observable<Unit> that indicates when
 * the user has explicitly requested a search (using the IME action on the searchbox). This can be
 * used to trigger an immediate customer rolodex lookup.
 *
 * <p>In practice, these two Observables should be merged, deferring the user-requested search
 * signal for the most recently emitted search text String.
 */
public class CustomerLookupView extends LinearLayout {
  /**
   * Dagger injects the presenter, scrubber and res into this view.
   */
  public interface Component {
    void inject(CustomerLookupView customerLookupView);
  }

  @Inject CustomerLookupPresenter presenter;
  @Inject PhoneNumberScrubber phoneNumberScrubber;
  @Inject Res res;

  private final PublishRelay<Unit> onSearchClicked = PublishRelay.create();

  private XableEditText searchBox;

  public CustomerLookupView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Injection runs before inflation, so the presenter is set before any child view is added.
    Components.component(context, Component.class).inject(this);
    // The children are added here in the constructor, so onFinishInflate can find the search box.
    inflate(context, R.layout.crm_customer_lookup_view, this);

    setOrientation(VERTICAL);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();

    searchBox.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        // Trimmed, so leading and trailing spaces never change the term.
        presenter.setSearchTerm(editable.toString().trim());
      }
    });

    searchBox.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override
      public boolean doOnEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Other IME actions are ignored, but they are still consumed by returning true.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          onSearchClicked.accept(Unit.INSTANCE);
        }
        // Don't let the IME close.
        return true;
      }
    });
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The view is handed to the presenter only once it is attached, and dropped before it is
    // detached.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    // Saving view state always throws, so this view must have saveEnabled set to false.
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  /**
   * Updates only the presenter's term. The text shown in the search box is left unchanged.
   */
  public void setSearchTerm(String searchTerm) {
    presenter.setSearchTerm(searchTerm);
  }

  /**
   * Emits "" first and then each distinct trimmed term.
   */
  public Observable<String> searchTerm() {
    return presenter.searchTerm();
  }

  /**
   * A PublishRelay, so a search press made before anyone subscribes is lost.
   */
  public Observable<Unit> onSearchClicked() {
    return onSearchClicked;
  }

  /**
   * Valid only after onFinishInflate. Before that searchBox is null.
   */
  public void setHint(String hint) {
    searchBox.setHint(hint);
  }

  private void bindViews() {
    searchBox = Views.findById(this, R.id.crm_search_box);
  }

  @Scope
  public @interface SharedScope {
  }
}
