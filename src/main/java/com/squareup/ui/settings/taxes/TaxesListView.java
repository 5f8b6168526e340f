/*
 * Settings screen view that lists taxes under an add-tax button and, optionally, a help row with a
 * dashboard link. On inflate it wires list clicks and the progress bar callback to the presenter
 * and then registers itself with takeView. It drops itself on detach. The presenter drives updates
 * through hideProgressBarToShowList and refreshList. The inner adapter derives row count and row
 * types from the presenter on every call. Tax rows pass their raw list position straight to the
 * presenter, and clicks do the same.
 */
package com.squareup.ui.settings.taxes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterViewName;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.noho.NohoActionBar;
import com.squareup.register.widgets.list.HelpRow;
import com.squareup.ui.DelayedLoadingProgressBar;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.account.view.LineRow;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class TaxesListView extends LinearLayout implements HandlesBack, HasNohoActionBar {
  @Inject TaxesListScreen.Presenter presenter;
  @Inject Analytics analytics;

  private DelayedLoadingProgressBar progressBar;
  private ListView listView;
  private TaxListAdapter taxAdapter;

  public TaxesListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor, so presenter and analytics are set before
    // onFinishInflate uses them.
    Components.component(context, TaxesListScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    progressBar = Views.findById(this, com.squareup.settingsapplet.R.id.taxes_progress_bar);
    listView = Views.findById(this, com.squareup.settingsapplet.R.id.taxes_list_view);
    // The raw ListView position is passed on, counting the button row at position 0, which matches
    // the positions the adapter passes to the presenter's tax getters.
    listView.setOnItemClickListener((parent, view, position, id) -> presenter.onTaxClicked(
        position));
    progressBar.setCallback(() -> presenter.onProgressHidden());
    // The bar is shown before takeView so the presenter starts against a visible loading state.
    // Hiding it later triggers onProgressHidden through the callback.
    progressBar.show();

    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before super runs, so the presenter stops talking to this view while it
    // is still attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void hideProgressBarToShowList() {
    progressBar.hide();
  }

  void refreshList() {
    // The adapter is created and attached on the first refresh only; later calls just notify it of
    // changed data.
    if (taxAdapter == null) {
      taxAdapter = new TaxListAdapter();
      listView.setAdapter(taxAdapter);
    }

    taxAdapter.notifyDataSetChanged();
  }

  @Override public boolean onBackPressed() {
    presenter.onBackPressed();
    // Always returns true, so back is consumed here and the presenter decides what it means.
    return true;
  }

  @Override public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }

  private class TaxListAdapter extends BaseAdapter {
    private static final int BUTTON_ROW = 0;
    private static final int TAX_ROW = 1;
    private static final int CONDITIONAL_TAXES_HELP_ROW = 2;
    private static final int ROW_TYPE_COUNT = 3;

    @Override public int getCount() {
      // The unconditional extra row is the one getItemViewType puts at position 0 as BUTTON_ROW.
      // For example, 3 taxes with help text give 5 rows: button at 0, taxes at 1 to 3, help at 4.
      int count = presenter.getTaxesCount() + 1;
      // + 1 for the help text.
      if (presenter.showConditionalTaxesHelpText()) {
        count = count + 1;
      }

      return count;
    }

    @Override public boolean areAllItemsEnabled() {
      return false;
    }

    @Override public boolean isEnabled(int position) {
      int viewType = getItemViewType(position);
      // Only tax rows respond to list clicks; the button row handles its own clicks.
      return viewType != BUTTON_ROW && viewType != CONDITIONAL_TAXES_HELP_ROW;
    }

    @Override public Object getItem(int position) {
      return null;
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public int getViewTypeCount() {
      // This must equal the number of row type constants so ListView recycles views only within
      // the same type.
      return ROW_TYPE_COUNT;
    }

    @Override public int getItemViewType(int position) {
      if (position == 0) {
        return BUTTON_ROW;
      } else if (presenter.showConditionalTaxesHelpText() && position == getCount() - 1) {
        return CONDITIONAL_TAXES_HELP_ROW;
      } else {
        return TAX_ROW;
      }
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      if (getItemViewType(position) == BUTTON_ROW) {
        // The casts on convertView rely on ListView recycling by view type, so a recycled view
        // always matches the type requested here.
        return buildAndBindButtonRow((ViewGroup) convertView, parent);
      }

      if (getItemViewType(position) == CONDITIONAL_TAXES_HELP_ROW) {
        return buildAndBindCondtionalTaxesHelpTextRow((HelpRow) convertView, parent);
      }

      return buildAndBindTaxRow((LineRow) convertView, position);
    }

    private View buildAndBindButtonRow(ViewGroup convertView, ViewGroup parent) {
      ViewGroup buttonContainer = convertView;

      if (buttonContainer == null) {
        buttonContainer = (ViewGroup) Views.inflate(
            com.squareup.settingsapplet.R.layout.tax_settings_add_tax_row, parent);
        TextView createButton =
            Views.findById(buttonContainer, com.squareup.settingsapplet.R.id.add_tax_button);

        // The listener is attached only when the row is first inflated; a recycled container keeps
        // it. The view is logged before the presenter handles the click.
        createButton.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View v) {
            analytics.logView(RegisterViewName.TAXES_CREATE);
            presenter.onNewTaxClicked();
          }
        });
      }
      return buttonContainer;
    }

    private View buildAndBindTaxRow(LineRow row, int position) {
      if (row == null) {
        row = new LineRow.Builder(getContext()).displayValueAsPercent(true)
            .build();
      }

      boolean taxEnabled = presenter.isTaxEnabled(position);
      // Every bind resets the percent display and value state, since a recycled row may still
      // carry another tax's settings.
      row.setDisplayValueAsPercent(taxEnabled);
      row.setValueEnabled(taxEnabled);
      row.setValue(presenter.getTaxStatusText(position));
      row.setTitle(presenter.getTaxNameText(position));

      return row;
    }

    private View buildAndBindCondtionalTaxesHelpTextRow(HelpRow helpTextRow, ViewGroup parent) {
      HelpRow helpText = helpTextRow;
      if (helpText == null) {

        // The help row is built once with static content and is not rebound when recycled. Padding
        // is half a gutter on the left and right only.
        int rowPadding = getResources()
            .getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter_half);
        helpText = new HelpRow(parent.getContext(), new LinkSpan.Builder(getContext()) //
            .pattern(com.squareup.settingsapplet.R.string.conditional_taxes_help_text_for_taxes_settings,
                "dashboard") //
            .url(getResources().getString(com.squareup.configure.item.R.string.dashboard_taxes_url)) //
            .clickableText(com.squareup.configure.item.R.string.dashboard) //
            .asCharSequence());
        helpText.setPadding(rowPadding, 0, rowPadding, 0);
      }

      return helpText;
    }
  }
}
