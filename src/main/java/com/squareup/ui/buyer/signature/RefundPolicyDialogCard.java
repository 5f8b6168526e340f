/*
 * Describes a dialog screen that shows a RefundPolicy's title and text, and keeps that policy when
 * the screen key is parcelled. The annotation names the nested Factory. It reads the current card
 * from the context's Path, inflates the popup layout and fills both text views. It then wraps the
 * view in a cancelable themed dialog that closes on the X button or a touch outside.
 * doWriteToParcel appends the policy after the superclass's data, and CREATOR reads it back as a
 * Parcelable.
 */
package com.squareup.ui.buyer.signature;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogCardScreen;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.ui.DialogCardView;
import com.squareup.ui.buyerflow.R;
import com.squareup.util.Views;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import flow.path.Path;

import io.reactivex.Single;

@DialogCardScreen(RefundPolicyDialogCard.Factory.class) @Deprecated
public class RefundPolicyDialogCard extends ContainerTreeKey implements Parcelable {
  final RefundPolicy refundPolicy;

  public RefundPolicyDialogCard(RefundPolicy refundPolicy) {
    this.refundPolicy = refundPolicy;
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // Path.get's result is assigned to this card type, so the context's current path must be a
      // RefundPolicyDialogCard.
      RefundPolicyDialogCard card = Path.get(context);
      DialogCardView view = createContentView(context);
      ((TextView) Views.findById(view, R.id.refund_policy_popup_title)).setText(card.refundPolicy.title);
      ((TextView) Views.findById(view, R.id.refund_policy)).setText(card.refundPolicy.policy);
      final Dialog dialog = new ThemedAlertDialog.Builder(context)
          .setCancelable(true)
          .clearWindowBackground()
          .setView(view)
          .create();
      // The listener is attached after create() so it can refer to the finished dialog.
      Views.findById(view, R.id.refund_policy_x_button).setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          dialog.dismiss();
        }
      });
      // Needs the dialog object, so it runs only after the dialog has been created.
      view.dialogUseFullScreenWidth(dialog);
      dialog.setCanceledOnTouchOutside(true);
      // The dialog is fully built at this point, so it is wrapped in an already-completed Single.
      return Single.just(dialog);
    }

    private DialogCardView createContentView(Context context) {
      return (DialogCardView) View.inflate(context, R.layout.refund_policy_popup_view, null);
    }
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    parcel.writeParcelable(refundPolicy, flags);
  }

  public static final Parcelable.Creator<RefundPolicyDialogCard> CREATOR =
      new PathCreator<RefundPolicyDialogCard>() {
        @Override protected RefundPolicyDialogCard doCreateFromParcel(Parcel source) {
          // RefundPolicy's own class loader is passed so its CREATOR can be found while
          // unparcelling.
          RefundPolicy policy = source.readParcelable(RefundPolicy.class.getClassLoader());
          return new RefundPolicyDialogCard(policy);
        }

        @Override public RefundPolicyDialogCard[] newArray(int size) {
          return new RefundPolicyDialogCard[size];
        }
      };
}
