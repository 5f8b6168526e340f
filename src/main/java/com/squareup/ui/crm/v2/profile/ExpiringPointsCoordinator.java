/*
 * Drives the expiring-points screen. On attach it wires the action bar and back press to close the
 * screen through the runner, installs a list adapter, and subscribes to the runner's stream of
 * ScreenData. Each emission goes to the adapter's updateView, which sets the policy or error text,
 * toggles the progress bar and list, and rebinds every row. The subscription is tied to the view
 * and disposed when the view detaches.
 */
package com.squareup.ui.crm.v2.profile;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.coordinators.Coordinator;
import com.squareup.crmscreens.R;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketTextView;
import com.squareup.noho.NohoEdgeDecoration;
import com.squareup.noho.NohoTitleValueRow;
import com.squareup.text.MediumForm;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.text.DateFormat;

import javax.inject.Inject;

public class ExpiringPointsCoordinator extends Coordinator {

  private final ExpiringPointsScreen.Runner runner;
  private final PointsTermsFormatter pointsTermsFormatter;
  private final DateFormat dateFormat;
  /**
   * These view references are filled by bindViews during attach and are null before it; the inner
   * adapter reads them too.
   */
  private MarinActionBar actionBar;
  private View progressBar;
  private MarketTextView expirationPolicy;
  private RecyclerView recyclerView;
  private ExpiringPointsAdapter adapter;

  @Inject public ExpiringPointsCoordinator(
      ExpiringPointsScreen.Runner runner,
      PointsTermsFormatter pointsTermsFormatter,
      @MediumForm DateFormat dateFormat) {
    this.runner = runner;
    this.pointsTermsFormatter = pointsTermsFormatter;
    this.dateFormat = dateFormat;
  }

  /**
   * bindViews must run first because the rest of attach and the adapter use the bound views. The
   * up button and the back press both call the same close method.
   */
  @Override public void attach(View view) {
    super.attach(view);
    bindViews(view);

    actionBar.setConfig(
        new MarinActionBar.Config.Builder()
            .setUpButtonTextBackArrow(
                pointsTermsFormatter.plural(R.string.crm_loyalty_program_section_view_expiring_points_title)
            ).showUpButton(runner::closeExpiringPointsScreen)
            .build()
    );
    HandlesBack.Helper.setBackHandler(view, runner::closeExpiringPointsScreen);

    // The placeholder loading data only gives the adapter zero rows. It is not passed to
    // updateView, so the progress bar and policy text keep their layout state until the first
    // emission.
    adapter = new ExpiringPointsAdapter(ExpiringPointsScreen.ScreenData.forLoading());
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new NohoEdgeDecoration(view.getResources()));

    Rx2Views.disposeOnDetach(
        view,
        () -> runner.expiringPointsScreenData()
            .subscribe(screenData -> adapter.updateView(screenData))
    );
  }

  private void bindViews(View view) {
    actionBar = ActionBarView.findIn(view);
    progressBar = Views.findById(view, R.id.crm_progress_bar);
    expirationPolicy = Views.findById(view, R.id.expiring_points_policy);
    recyclerView = Views.findById(view, R.id.expiring_points_list);
  }

  /**
   * Inner rather than static, so it can use the coordinator's formatter, date format and bound
   * views.
   */
  class ExpiringPointsAdapter extends RecyclerView.Adapter<ExpiringPointsAdapter.ViewHolder> {

    private ExpiringPointsScreen.ScreenData screenData;

    ExpiringPointsAdapter(ExpiringPointsScreen.ScreenData data) {
      this.screenData = data;
    }

    @Override public ExpiringPointsCoordinator.ExpiringPointsAdapter.ViewHolder onCreateViewHolder(
        ViewGroup parent, int viewType) {
      return new ExpiringPointsAdapter.ViewHolder(parent);
    }

    /**
     * Row i takes its title from the deadline's date, formatted with the shared medium-form
     * DateFormat. Its value is the points amount, worded by the points formatter.
     */
    @Override public void onBindViewHolder(
        ExpiringPointsCoordinator.ExpiringPointsAdapter.ViewHolder viewHolder, int i) {
      NohoTitleValueRow titleValueRow = Views.findById(viewHolder.itemView, R.id.crm_expiring_points_row);
      titleValueRow.setTitle(screenData.getRowTitle(i, dateFormat));
      titleValueRow.setValue(
          pointsTermsFormatter.formatPhrase(
              screenData.getRowValue(i),
              R.string.crm_loyalty_program_section_view_expiring_points_value
          )
      );
    }

    @Override public int getItemCount() {
      return screenData.getSize();
    }


    /**
     * A non-blank error message replaces the policy text. The progress bar shows only while
     * loading, and the list shows only when there are rows. For example, data from forError hides
     * both and shows its message. notifyDataSetChanged rebinds every row because the whole list
     * may have changed.
     */
    void updateView(ExpiringPointsScreen.ScreenData screenData) {
      if (!Strings.isBlank(screenData.errorMessage)) {
        expirationPolicy.setText(screenData.errorMessage);
      } else {
        expirationPolicy.setText(screenData.expirationPolicy);
      }
      this.screenData = screenData;
      Views.setVisibleOrGone(progressBar, screenData.loading);
      Views.setVisibleOrGone(recyclerView, !screenData.empty);
      this.notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements NohoEdgeDecoration.ShowsEdges {

      ViewHolder(ViewGroup parent) {
        super(Views.inflate(R.layout.crm_v2_expiring_points_row, parent));
      }

      /**
       * Uses the interface's default padding.
       */
      @Override public void getPadding(Rect outRect) {
        NohoEdgeDecoration.ShowsEdges.DefaultImpls.getPadding(this, outRect);
      }

      @Override public int getEdges() {
        return 10;
      }
    }
  }

}
