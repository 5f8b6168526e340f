/*
 * Shows one discount or tax row in the cart fees list and animates its removal and restoration.
 * init binds a CartFeeRow: name, optional quantity label, formatted amount, a spoken description
 * for the delete glyph, and a warning line. Deletion goes through the presenter in two phases:
 * prepDelete may refuse, then the row fades out and commitOneDelete runs when the fade ends. With
 * the tax screen presenter, the click is routed to deleteIfPermitted, which receives this view.
 * enter fades in rows the presenter reports as being restored and shows every other row at full
 * opacity.
 */
package com.squareup.ui.cart;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.squareup.checkout.Discount;
import com.squareup.checkout.Tax;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.orderentry.R;
import com.squareup.text.Formatter;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.PreservedLabelView;

class CartFeeRowView extends LinearLayout {
  private final PreservedLabelView preservedLabelView;
  private final TextView feeView;
  private final SquareGlyphView deleteButton;
  private final TextView warningText;
  private final AbstractCartFeesPresenter presenter;
  /**
   * Set by init. getFeeId dereferences it, so init must run before getFeeId, enter or a delete.
   */
  private CartFeesModel.CartFeeRow row;

  CartFeeRowView(Context context, final AbstractCartFeesPresenter presenter) {
    super(context);
    this.presenter = presenter;

    inflate(context, R.layout.item_fee_list_row, this);
    preservedLabelView = Views.findById(this, R.id.preserved_label);
    feeView = Views.findById(this, R.id.fee);
    deleteButton = Views.findById(this, R.id.delete);
    deleteButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        // Tax rows go through deleteIfPermitted with this view, so that presenter decides whether
        // to delete. Every other presenter type deletes at once.
        if (presenter instanceof CartTaxesScreen.Presenter) {
          ((CartTaxesScreen.Presenter) presenter).deleteIfPermitted(CartFeeRowView.this);
        } else {
          CartFeeRowView.this.doDelete();
        }
      }
    });
    warningText = Views.findById(this, R.id.warning);
  }

  public String getFeeId() {
    return row.fee.id;
  }

  void init(CartFeesModel.CartFeeRow row, Formatter<CartFeesModel.CartFeeRow> feeFormatter) {
    this.row = row;

    preservedLabelView.setTitle(row.getName());

    // A null quantity leaves the preserved label as it was.
    if (row.applicableQuantity != null) {
      preservedLabelView.setPreservedLabel(row.applicableQuantity);
    }

    feeView.setText(feeFormatter.format(row));
    deleteButton.setContentDescription(getContentDescription(row));
    warningText.setText(row.getWarning());
    // GONE rather than INVISIBLE, so a row with a blank or null warning takes no vertical space.
    Views.setVisibleOrGone(warningText, !Strings.isBlank(row.getWarning()));
  }

  void enter() {
    if (presenter.isRestoring(row)) {
      fadeIn();
    } else {
      setAlpha(1);
    }
  }

  void doDelete() {
    // A false from prepDelete cancels the delete with no animation. Alpha is forced to 1 first so
    // the fade-out always starts from fully opaque, even if a fade-in was under way.
    if (!presenter.prepDelete(row)) return;
    setAlpha(1);
    // The model change waits for onAnimationEnd, so the row stays in the presenter's data until it
    // has faded out over the platform medium animation time.
    ViewCompat.animate(this)
        .alpha(0)
        .setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime))
        .setListener(new ViewPropertyAnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(View view) {
            presenter.commitOneDelete(row);
          }
        });
  }

  private void fadeIn() {
    setAlpha(0);
    ViewCompat.animate(this)
        .alpha(1)
        .setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime))
        .setListener(null);
  }

  /**
   * Both phrases fill the rowname key with the row name. A fee that is neither Discount nor Tax
   * yields null, which leaves the delete button with no content description.
   */
  private String getContentDescription(CartFeesModel.CartFeeRow row) {
    Res res = new Res.RealRes(getResources());
    if (row.fee instanceof Discount) {
      return res.phrase(R.string.remove_discount_content_description)
          .put("rowname", row.getName())
          .format()
          .toString();
    }
    if (row.fee instanceof Tax) {
      return res.phrase(R.string.remove_tax_content_description)
          .put("rowname", row.getName())
          .format()
          .toString();
    }
    return null;
  }
}
