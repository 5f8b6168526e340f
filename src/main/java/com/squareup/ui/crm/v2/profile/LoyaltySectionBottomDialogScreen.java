/*
 * A dialog screen in the CRM scope that shows a bottom sheet of loyalty account actions for a
 * customer profile. The screen itself only carries its CrmScope through parceling. Its Factory
 * looks up the shared profile component from the context, takes a Runner and a points-terms
 * formatter from it, inflates the layout and wires each button through bindButton. Every button
 * first dismisses the sheet and then calls the Runner method bound to it, so navigation is left to
 * the runner. The expiring-points and transfer buttons are made visible only when the runner
 * allows them.
 */
package com.squareup.ui.crm.v2.profile;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.crmviewcustomer.R;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.marketfont.MarketButton;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.util.Views;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

@DialogScreen(LoyaltySectionBottomDialogScreen.Factory.class)
public class LoyaltySectionBottomDialogScreen extends InCrmScope {

  public LoyaltySectionBottomDialogScreen(CrmScope crmPath) {
    super(crmPath);
  }

  /**
   * Reads the CrmScope back at the position where doWriteToParcel wrote it, after whatever the
   * superclass writes, so changing only one side breaks restoring the screen.
   */
  public static final Parcelable.Creator<LoyaltySectionBottomDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        CrmScope crmPath = in.readParcelable(CrmScope.class.getClassLoader());
        return new LoyaltySectionBottomDialogScreen(crmPath);
      });

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  public static class Factory implements DialogFactory {

    @Override public Single<Dialog> create(Context context) {
      CrmScope.SharedCustomerProfileComponent component =
          Components.component(context, CrmScope.SharedCustomerProfileComponent.class);

      Runner runner = component.loyaltySectionDropDownDialogScreen().runner();
      PointsTermsFormatter pointsFormatter =
          component.loyaltySectionDropDownDialogScreen().pointsFormatter();

      BottomSheetDialog dialog = new BottomSheetDialog(context);
      View contentView = View.inflate(context, R.layout.crm_v2_loyalty_section_dropdown_dialog, null);
      dialog.setContentView(contentView);
      // Sizing waits until the dialog is showing because it uses the dialog window and the sheet
      // view. Width comes from a dimension resource and height fills the parent. Expanding with a
      // peek height of zero opens the sheet fully, so a collapse hides it entirely.
      dialog.setOnShowListener(dialogInterface -> {
        int dialogWidth = context.getResources().getDimensionPixelSize(
            R.dimen.crm_bottom_card_dialog_width);
        dialog.getWindow()
            .setLayout(dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT);

        BottomSheetBehavior<View> bottomSheet =
            BottomSheetBehavior.from(dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet));
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.setPeekHeight(0);
      });

      MarketButton adjustBalanceButton =
          bindButton(contentView, dialog, R.id.loyalty_dropdown_adjust_status,
              runner::enterAdjustPointsFlow);
      // The label goes through the formatter so that it uses the plural form of the points term.
      adjustBalanceButton.setText(pointsFormatter.plural(R.string.crm_loyalty_program_section_adjust_status));

      // The runner's answer is read once, when the dialog is built; if it is false the button
      // keeps whatever visibility the layout gives it.
      if (runner.canViewExpiringPoints()) {
        MarketButton viewExpiringPointsButton =
            bindButton(contentView, dialog, R.id.loyalty_dropdown_view_expiring_points,
                runner::viewExpiringPoints);
        viewExpiringPointsButton.setText(
            pointsFormatter.plural(R.string.crm_loyalty_program_section_view_expiring_points));
        viewExpiringPointsButton.setVisibility(View.VISIBLE);
      }

      bindButton(contentView, dialog, R.id.loyalty_dropdown_send_status,
          runner::showSendLoyaltyStatusScreen);

      bindButton(contentView, dialog, R.id.loyalty_dropdown_edit_phone,
          runner::showUpdateLoyaltyPhoneScreen);

      MarketButton deleteButton =
          bindButton(contentView, dialog, R.id.loyalty_dropdown_delete_account,
              runner::showDeleteLoyaltyAccount);
      // Delete is made visible for every dialog, with no runner check.
      deleteButton.setVisibility(View.VISIBLE);

      // Transfer is offered only when the runner is not already in a loyalty-transfer context.
      if (!runner.isForTransferringLoyalty()) {
        MarketButton transferButton =
            bindButton(contentView, dialog, R.id.loyalty_dropdown_transfer_account,
                runner::showChooseContactForTransfer);
        transferButton.setVisibility(View.VISIBLE);
      }

      // The dismiss button also goes through bindButton, so it gets the same debounced click as
      // the action buttons.
      bindButton(contentView, dialog, R.id.dismiss_button, dialog::dismiss);

      // The dialog is built synchronously and returned in an already-completed Single.
      return Single.just(dialog);
    }

    /**
     * Finds the button by id and attaches a debounced listener that dismisses the sheet before
     * running the action. It returns the button so that callers can set its text or visibility.
     */
    private MarketButton bindButton(
        View contentView,
        BottomSheetDialog bottomSheet,
        int id,
        Runnable onClickAction) {
      MarketButton button = Views.findById(contentView, id);
      button.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
          bottomSheet.dismiss();
          onClickAction.run();
        }
      });
      return button;
    }
  }

  /**
   * Exposes the two dependencies that the Factory reads for this dialog.
   */
  @Subcomponent
  public interface Component {
    Runner runner();
    PointsTermsFormatter pointsFormatter();
  }

  /**
   * Decisions and navigation calls that the dialog hands to its host. The two boolean methods are
   * queried only while the dialog is created, so later changes do not update an open sheet.
   */
  public interface Runner {
    boolean canViewExpiringPoints();

    boolean isForTransferringLoyalty();

    void enterAdjustPointsFlow();

    void viewExpiringPoints();

    void showSendLoyaltyStatusScreen();

    void showUpdateLoyaltyPhoneScreen();

    void showDeleteLoyaltyAccount();

    void showChooseContactForTransfer();

    void showTransferLoyaltyAccount(Contact sourceAccount, Contact destinationAccount);
  }
}
