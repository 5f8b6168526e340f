/*
 * A subcategory list view for MerchantSubcategoryScreen. The constructor injects its presenter
 * from the screen's Component in the context. After inflation the view hides the subtitle, then
 * attaches itself and its warning popup to the presenter. Detaching drops them in reverse order.
 * Unlike MerchantCategoryView, it does not handle back presses itself.
 */
package com.squareup.ui.onboarding;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;
import com.squareup.server.activation.ActivationResources;

import javax.inject.Inject;

public class MerchantSubcategoryView extends BaseCategoryView<ActivationResources.BusinessSubcategory> {

  @Inject MerchantSubcategoryScreen.Presenter presenter;

  public MerchantSubcategoryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    MerchantSubcategoryScreen.Component component =
        Components.component(context, MerchantSubcategoryScreen.Component.class);
    component.inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    hideSubtitle();
    presenter.takeView(this);
    presenter.warningPopupPresenter.takeView(getWarningPopup());
  }

  @Override protected void onDetachedFromWindow() {
    presenter.warningPopupPresenter.dropView(getWarningPopup());
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }
}
