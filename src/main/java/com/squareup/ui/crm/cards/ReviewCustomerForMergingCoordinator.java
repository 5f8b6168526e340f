/*
 * Shows one contact's personal information for review before merging and sets up the action bar
 * each time the view is attached. The contact is read from the runner once per attach. The primary
 * button merges that same contact, and both the up button and the back handler cancel through the
 * runner. The personal information is rendered into the section view through a subscription that
 * is disposed on detach.
 */
package com.squareup.ui.crm.cards;

import android.view.View;

import com.squareup.coordinators.Coordinator;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crmviewcustomer.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.crm.v2.profile.PersonalInformationViewDataRenderer;
import com.squareup.ui.crm.v2.profile.SimpleSectionView;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class ReviewCustomerForMergingCoordinator extends Coordinator {
  private final ReviewCustomerForMergingScreen.Runner runner;
  private final PersonalInformationViewDataRenderer personalInformationViewDataRenderer;
  private final Res res;

  private SimpleSectionView personalInfoSection;

  @Inject public ReviewCustomerForMergingCoordinator(
      ReviewCustomerForMergingScreen.Runner runner,
      Res res,
      PersonalInformationViewDataRenderer personalInformationViewDataRenderer) {
    this.runner = runner;
    this.res = res;
    this.personalInformationViewDataRenderer = personalInformationViewDataRenderer;
  }

  @Override public void attach(View view) {
    super.attach(view);
    // Binding must happen before the renderer subscription below, which writes into
    // personalInfoSection.
    bindViews(view);
    MarinActionBar actionBar = ActionBarView.findIn(view);
    Contact contact = runner.getContactForReviewCustomerForMergingScreen();
    // The title is the contact's full name next to a back arrow. mergeContact receives the contact
    // captured at attach, even if the runner later returns a different one.
    actionBar.setConfig(new MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW,
            RolodexContactHelper.getFullName(contact, res))
        .showUpButton(runner::cancelReviewCustomerForMergingScreen)
        .setPrimaryButtonText(res.getString(R.string.crm_merge_label))
        .showPrimaryButton(() -> runner.mergeContact(contact))
        .build());

    // Hardware back takes the same cancel path as the up button.
    HandlesBack.Helper.setBackHandler(view, runner::cancelReviewCustomerForMergingScreen);

    Rx2Views.disposeOnDetach(view,
        () -> personalInformationViewDataRenderer.toViewData(contact, false)
            .subscribe(personalInfoSection::setViewData));
  }

  private void bindViews(View view) {
    personalInfoSection = Views.findById(view, R.id.crm_personal_information_section);
  }
}
