/*
 * A category list view for MerchantCategoryScreen that wires itself to its presenter. The
 * constructor injects the presenter from the screen's Component in the context and creates the
 * confirmation popup. When inflation finishes, the view sets its heading and subtitle, then
 * attaches itself and the popup to their presenters. Detaching drops them in reverse order, and
 * back presses go to the presenter.
 */
package com.squareup.ui.onboarding;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;
import com.squareup.flowlegacy.ConfirmationPopup;
import com.squareup.server.activation.ActivationResources;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class MerchantCategoryView extends BaseCategoryView<ActivationResources.BusinessCategory>
    implements HandlesBack {

  @Inject MerchantCategoryScreen.Presenter presenter;

  public MerchantCategoryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    MerchantCategoryScreen.Component component =
        Components.component(context, MerchantCategoryScreen.Component.class);
    component.inject(this);

    // Created in the constructor so it already exists when onFinishInflate hands it to the popup
    // presenter.
    confirmLaterPopup = new ConfirmationPopup(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    setTitle(com.squareup.onboardingv1legacy.impl.R.string.merchant_category_heading);
    setSubtitle(com.squareup.onboardingv1legacy.impl.R.string.choose_a_category);
    presenter.takeView(this);
    presenter.confirmLaterPopupPresenter.takeView(confirmLaterPopup);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.confirmLaterPopupPresenter.dropView(confirmLaterPopup);
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override
  public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  private final ConfirmationPopup confirmLaterPopup;
}
