/*
 * Shows the list of printer errors inside a dialog card: a RecyclerView with one row per error
 * followed by a single help-text footer, under an action bar whose X button closes the popup. Each
 * row's content and state come from the injected PrintErrorPopupPresenter, queried by adapter
 * position, and taps on a row's button go back to it. The view injects itself in its constructor
 * and wires the bar, list and dividers in onFinishInflate. It also registers its discard
 * confirmation popup with the presenter there and removes it on detach. update() refreshes the
 * rows from the presenter's current data.
 */
package com.squareup.ui.print;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.flowlegacy.ConfirmationPopup;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.print.popup.error.impl.R;
import com.squareup.ui.DialogCardView;
import com.squareup.ui.DividerDecoration;
import com.squareup.util.Device;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import javax.inject.Inject;

public class PrintErrorPopupView extends DialogCardView {

  public interface ParentComponent {
    void inject(PrintErrorPopupView view);
  }

  @Inject Device device;

  @Inject PrintErrorPopupPresenter presenter;

  private ActionBarView actionBar;
  private RecyclerView recyclerView;
  private ConfirmationPopup discardPrintJobsPopup;
  private PrintErrorAdapter adapter;

  public PrintErrorPopupView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection has to happen here, before onFinishInflate, because that method reads device and
    // presenter.
    Components.<ParentComponent>component(context, ParentComponent.class).inject(this);
    // Created once, so the same popup instance is handed to takeView and later to dropView.
    discardPrintJobsPopup = new ConfirmationPopup(getContext());
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Must run first: the lines below use actionBar and recyclerView, which stay null until bound.
    bindViews();

    actionBar.getPresenter()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
            getContext().getText(R.string.kitchen_printing_printer_errors));
    actionBar.getPresenter().showUpButton(() -> presenter.onCloseButtonClicked());
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setHasFixedSize(false);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    final DividerDecoration dividerDecoration;
    // Tablets get a divider built from the large gap dimension. Phones pass twice the gutter
    // dimension, 1 and the divider gray color, and also set ignorePadding.
    if (device.isTablet()) {
      final int margin =
          getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_large);
      dividerDecoration = new DividerDecoration(margin);
    } else {
      final int gutter =
          getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter) * 2;
      final int color = getResources().getColor(com.squareup.marin.R.color.marin_divider_gray);
      dividerDecoration = new DividerDecoration(gutter, 1, color);
      dividerDecoration.ignorePadding(true);
    }
    recyclerView.addItemDecoration(dividerDecoration);

    // Paired with dropView in onDetachedFromWindow, which hands back the same popup instance.
    presenter.discardPrintJobsPresenter.takeView(discardPrintJobsPopup);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Clearing the up-button action drops the lambda that calls into the presenter.
    actionBar.getPresenter().showUpButton(null);
    presenter.discardPrintJobsPresenter.dropView(discardPrintJobsPopup);
  }

  /**
   * The adapter is created on the first call, so the list shows nothing until update() runs. Later
   * calls rebind every row through notifyDataSetChanged.
   */
  void update() {
    if (adapter == null) {
      recyclerView.setAdapter(adapter = new PrintErrorAdapter());
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  private void bindViews() {
    actionBar = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    recyclerView = Views.findById(this, R.id.print_error_recycler);
  }

  /**
   * Common base, so the adapter can bind error rows and the footer through one bindRow(position)
   * call.
   */
  abstract static class PrinterErrorHolder extends RecyclerView.ViewHolder {
    PrinterErrorHolder(View view) {
      super(view);
    }

    abstract void bindRow(int position);
  }

  class ErrorRowHolder extends PrinterErrorHolder {

    /**
     * View type that getItemViewType returns for error rows; FOOTER_ROW is the only other value.
     */
    static final int ERROR_ROW = 0;
    private final TextView title;
    private final TextView message;
    private final TextView affected;
    private final View spinner;
    private final TextView button;
    private final int textRed;
    private final int textGrayLight;
    private final int textGrayDark;
    private final String reprint;
    private final String tryAgain;

    /**
     * reprint and tryAgain are the two button labels. The colors are read once per holder instead
     * of on every bind.
     */
    ErrorRowHolder(View view, final String reprint, final String tryAgain) {
      super(view);

      title = Views.findById(view, R.id.error_retry_row_title);
      message = Views.findById(view, R.id.error_retry_row_message);
      affected = Views.findById(view, R.id.error_retry_row_affected);
      spinner = Views.findById(view, R.id.error_retry_row_spinner);
      button = Views.findById(view, R.id.error_retry_row_button);
      Resources res = getResources();
      textRed = res.getColor(com.squareup.marin.R.color.marin_red);
      textGrayLight = res.getColor(com.squareup.marin.R.color.marin_light_gray);
      textGrayDark = res.getColor(com.squareup.marin.R.color.marin_dark_gray);
      this.reprint = reprint;
      this.tryAgain = tryAgain;
    }

    @Override
    void bindRow(final int position) {
      // The states are checked in priority order. A reprint warning wins over a spinner, so a row
      // that has both shows the red title and the try-again button.
      boolean showButtonTryAgain = presenter.shouldShowReprintWarning(position);
      boolean showSpinner = presenter.showSpinner(position);

      if (showButtonTryAgain) {
        showButtonTryAgain();
        setTitleRedTextColor();
      } else if (showSpinner) {
        showSpinner();
        setTitleGrayTextColor();
      } else {
        setTitleNormalTextColor();
        showButtonReprint();
      }

      title.setText(presenter.getTitleText(position));
      message.setText(presenter.getMessageText(position));
      affected.setText(presenter.getAffectedText(position));

      // A new listener is set on every bind and captures this bind's position. The click disables
      // the button to block repeat taps. On the next bind, showButtonReprint and
      // showButtonTryAgain enable it again, while showSpinner hides it instead.
      button.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
          button.setEnabled(false);
          presenter.onReprintClicked(position);
        }
      });
    }

    private void setTitleRedTextColor() {
      title.setTextColor(textRed);
    }

    private void setTitleNormalTextColor() {
      title.setTextColor(textGrayDark);
    }

    private void setTitleGrayTextColor() {
      title.setTextColor(textGrayLight);
    }

    private void showSpinner() {
      // INVISIBLE rather than GONE keeps the button's space in the layout while the spinner is
      // shown.
      button.setVisibility(View.INVISIBLE);
      spinner.setVisibility(View.VISIBLE);
    }

    private void showButtonReprint() {
      button.setEnabled(true);
      button.setText(reprint);
      button.setVisibility(View.VISIBLE);
      spinner.setVisibility(View.INVISIBLE);
    }

    private void showButtonTryAgain() {
      button.setEnabled(true);
      button.setText(tryAgain);
      button.setVisibility(View.VISIBLE);
      spinner.setVisibility(View.INVISIBLE);
    }
  }

  class FooterRowHolder extends PrinterErrorHolder {
    static final int FOOTER_ROW = 1;
    /**
     * This initializer runs after the super constructor call, so itemView is already the inflated
     * footer. The footer layout's root must be a MessageView, or the cast fails.
     */
    private MessageView message = (MessageView) itemView;

    FooterRowHolder(ViewGroup parent) {
      super(Views.inflate(R.layout.print_error_footer_row, parent));
    }

    @Override
    void bindRow(int position) {
      message.setText(presenter.getHelpMessage(itemView.getContext()));
    }
  }

  class PrintErrorAdapter extends RecyclerView.Adapter<PrinterErrorHolder> {

    PrintErrorAdapter() {
      // Set in the constructor because RecyclerView refuses a change of stable-id mode once the
      // adapter has observers, which it gains at setAdapter.
      setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
      // For example, 3 errors give 4 items: positions 0 to 2 are error rows and 3 is the footer.
      // With no errors only the footer shows.
      return presenter.getErrorRowCount() + 1; // Account for 1 help text footer
    }

    @Override
    public PrinterErrorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The label strings are looked up for each created holder. Only the tablet row view receives
      // them itself, while both kinds of row get them through the holder.
      if (viewType == ErrorRowHolder.ERROR_ROW) {
        final Resources resources = getResources();
        final String reprint = resources.getString(R.string.kitchen_printing_reprint);
        final String tryAgain = resources.getString(R.string.kitchen_printing_try_again);

        final View view;
        if (device.isTablet()) {
          view = new ErrorRetryRowTablet(parent.getContext(), reprint, tryAgain);
        } else {
          view = new ErrorRetryRowPhone(parent.getContext());
        }

        return new ErrorRowHolder(view, reprint, tryAgain);
      } else {
        return new FooterRowHolder(parent);
      }
    }

    @Override
    public void onBindViewHolder(PrinterErrorHolder holder, int position) {
      holder.bindRow(position);
    }

    @Override
    public int getItemViewType(int position) {
      // Positions below the error count are error rows; the one position equal to the count is the
      // footer.
      if (position < presenter.getErrorRowCount()) {
        return ErrorRowHolder.ERROR_ROW;
      }

      return FooterRowHolder.FOOTER_ROW;
    }

    @Override
    public long getItemId(int position) {
      // Error rows use the presenter's id for their position, and the footer always uses 0.
      return getItemViewType(position) == ErrorRowHolder.ERROR_ROW
          ? presenter.getStableId(position)
          : 0;
    }
  }
}
