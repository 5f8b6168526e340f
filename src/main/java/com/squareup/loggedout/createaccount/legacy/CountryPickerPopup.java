/*
 * Shows a single-choice dialog for picking a country and reports the pick to a PopupPresenter.
 * Params carries the dialog title and the preselected country, and survives parceling by storing
 * the country as its enum ordinal. createDialog builds the dialog around one adapter that shows
 * each country's name and flag. Tapping a row passes that country to presenter.onDismissed. The
 * Cancel button and a cancel of the dialog call presenter.dismiss() instead, with no country.
 */
package com.squareup.loggedout.createaccount.legacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.squareup.CountryCode;
import com.squareup.address.CountryResources;
import com.squareup.flowlegacy.DialogPopup;
import com.squareup.mortar.PopupPresenter;
import com.squareup.widgets.dialog.ThemedAlertDialog;

public class CountryPickerPopup extends DialogPopup<CountryPickerPopup.Params, CountryCode> {

  public static class Params implements Parcelable {
    private final String title;

    private final CountryCode initialValue;

    Params(String title, CountryCode initialValue) {
      this.title = title;
      this.initialValue = initialValue;
    }

    public static final Creator<Params> CREATOR =
        new Creator<Params>() {
          @Override
          public Params createFromParcel(Parcel source) {
            String title = source.readString();
            int ordinal = source.readInt();
            // A negative ordinal stands for no initial value.
            return new Params(title, ordinal < 0 ? null : CountryCode.values()[ordinal]);
          }

          @Override
          public Params[] newArray(int size) {
            return new Params[size];
          }
        };

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(title);
      // Writes -1 when there is no initial value, and createFromParcel turns a negative ordinal
      // back into null. Because the ordinal is stored, the CountryCode constants must keep the
      // same order between writing and reading. Otherwise the parcel would restore a different
      // country.
      dest.writeInt(initialValue == null ? -1 : initialValue.ordinal());
    }
  }

  /**
   * Built once in the constructor from the countries array, so the list and its order stay fixed
   * for the popup's life and every createDialog call reuses it.
   */
  private final CountryPickerAdapter adapter;

  CountryPickerPopup(Context context, CountryCode[] countries) {
    super(context);
    this.adapter =
        new CountryPickerAdapter(
            context,
            com.squareup.widgets.pos.R.layout.single_choice_list_item,
            countries);
  }

  @Override
  protected Dialog createDialog(
      Params info, boolean withFlourish, final PopupPresenter<Params, CountryCode> presenter) {
    return new ThemedAlertDialog.Builder(getContext())
        .setTitle(info.title)
        .setSingleChoiceItems(
            adapter,
            info.initialValue == null ? -1 : adapter.getPosition(info.initialValue),
            (dialog, which) -> {
              // which is the adapter position of the tapped row. The country is reported to the
              // presenter before the dialog closes.
              presenter.onDismissed(adapter.getItem(which));
              dialog.dismiss();
            })
        .setNegativeButton(
            com.squareup.common.strings.R.string.cancel,
            (dialog, which) -> {
              // The negative button and the cancel listener (back press or touch outside) take the
              // same path: the presenter is dismissed with no country and the dialog closes.
              presenter.dismiss();
              dialog.dismiss();
            })
        .setOnCancelListener(
            dialog -> {
              presenter.dismiss();
              dialog.dismiss();
            })
        .create();
  }

  /** Shows a flag next to each country name in the list. */
  private static class CountryPickerAdapter extends ArrayAdapter<CountryCode> {
    CountryPickerAdapter(Context context, int resource, CountryCode[] objects) {
      super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Relies on the item layout's root being a TextView. The base adapter's text is replaced
      // with the name from CountryResources, and the flag is drawn on the left with its intrinsic
      // size.
      TextView view = (TextView) super.getView(position, convertView, parent);

      CountryCode item = getItem(position);
      view.setText(CountryResources.countryName(item));
      view.setCompoundDrawablesWithIntrinsicBounds(CountryResources.flagId(item), 0, 0, 0);

      return view;
    }
  }
}
