/*
 * Holds typed references to the views of the setup guide screen: a collapsing header, a labeled
 * progress bar, three cards, a content container, a scroll view, a loading spinner and an error
 * panel, all under a CoordinatorLayout root. inflate builds the layout, optionally adds it to a
 * parent and hands the root to bind. bind finds each child by ID, takes the root itself as the
 * coordinator layout, and throws with the resource name of the first child it cannot find.
 */
package com.squareup.setupguide.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.squareup.noho.NohoLinearLayout;
import com.squareup.setupguide.impl.R;
import com.squareup.setupguide.widgets.CollapsingHeaderView;
import com.squareup.setupguide.widgets.LabeledProgressBar;
import com.squareup.setupguide.widgets.SetupGuideIntroCard;
import com.squareup.setupguide.widgets.SetupGuideOrderReaderCard;
import com.squareup.setupguide.widgets.SetupGuideSubscriptionUpgradeCard;

public final class SetupGuideLayoutBinding implements ViewBinding {
  /**
   * The same object as coordinatorLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingHeaderView collapsingAppBarLayout;

  /**
   * Not looked up by ID: bind sets it to the root view itself.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final NohoLinearLayout primaryContentContainer;

  @NonNull
  public final LabeledProgressBar progressBarHeader;

  @NonNull
  public final SetupGuideIntroCard setupIntroCard;

  @NonNull
  public final SetupGuideOrderReaderCard setupOrderReaderCard;

  @NonNull
  public final SetupGuideSubscriptionUpgradeCard setupSubscriptionUpgradeCard;

  private SetupGuideLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingHeaderView collapsingAppBarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout error,
      @NonNull ProgressBar loadingSpinner, @NonNull NestedScrollView nestedScroll,
      @NonNull NohoLinearLayout primaryContentContainer,
      @NonNull LabeledProgressBar progressBarHeader,
      @NonNull SetupGuideIntroCard setupIntroCard,
      @NonNull SetupGuideOrderReaderCard setupOrderReaderCard,
      @NonNull SetupGuideSubscriptionUpgradeCard setupSubscriptionUpgradeCard) {
    this.rootView = rootView;
    this.collapsingAppBarLayout = collapsingAppBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.error = error;
    this.loadingSpinner = loadingSpinner;
    this.nestedScroll = nestedScroll;
    this.primaryContentContainer = primaryContentContainer;
    this.progressBarHeader = progressBarHeader;
    this.setupIntroCard = setupIntroCard;
    this.setupOrderReaderCard = setupOrderReaderCard;
    this.setupSubscriptionUpgradeCard = setupSubscriptionUpgradeCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view without attaching it to a parent.
   */
  @NonNull
  public static SetupGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates (and optionally attaches) a new view.
   */
  @NonNull
  public static SetupGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater use it only to build the root's
    // layout params; the add is done separately below so that bind always receives the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.setup_guide_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupGuideLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.collapsing_app_bar_layout;
      CollapsingHeaderView collapsingAppBarLayout = rootView.findViewById(id);
      if (collapsingAppBarLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so binding a view that is not a CoordinatorLayout
      // throws ClassCastException here, after the header check has already passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.error;
      LinearLayout error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.primary_content_container;
      NohoLinearLayout primaryContentContainer = rootView.findViewById(id);
      if (primaryContentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_header;
      LabeledProgressBar progressBarHeader = rootView.findViewById(id);
      if (progressBarHeader == null) {
        break missingId;
      }

      id = R.id.setup_intro_card;
      SetupGuideIntroCard setupIntroCard = rootView.findViewById(id);
      if (setupIntroCard == null) {
        break missingId;
      }

      id = R.id.setup_order_reader_card;
      SetupGuideOrderReaderCard setupOrderReaderCard = rootView.findViewById(id);
      if (setupOrderReaderCard == null) {
        break missingId;
      }

      id = R.id.setup_subscription_upgrade_card;
      // Lookup order decides which ID is reported: if both the intro card and this card are
      // missing, only the intro card's name appears.
      SetupGuideSubscriptionUpgradeCard setupSubscriptionUpgradeCard = rootView.findViewById(id);
      if (setupSubscriptionUpgradeCard == null) {
        break missingId;
      }

      // The cast root is passed twice, once as the binding's root and once for the
      // coordinatorLayout field.
      return new SetupGuideLayoutBinding(coordinatorLayout, collapsingAppBarLayout,
          coordinatorLayout, error, loadingSpinner, nestedScroll, primaryContentContainer,
          progressBarHeader, setupIntroCard, setupOrderReaderCard, setupSubscriptionUpgradeCard);
    }
    // IDs after the failing one are never examined, so each call reports at most one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
