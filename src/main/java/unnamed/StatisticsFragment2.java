/*
 * Fragment that shows a seller's order statistics. It draws a line chart of order sales sums,
 * shows pending and delivered counts, total price and wallet balance, and adds a bottom navigation
 * bar with an unread-chat badge. onCreate reads the booth and statistics from the arguments.
 * onCreateView binds every required view and registers the activity-result launcher. onResume then
 * fills all views from objectsStatistic, so it relies on the binding that onCreateView created.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.ObjectsStatistic;
import ir.sellera.shahrinja.R;

import java.util.ArrayList;

public class StatisticsFragment2 extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts empty, so onResume has a statistics object to read even when no arguments were given.
     */
    public ObjectsStatistic objectsStatistic = new ObjectsStatistic();
    public ResultLauncher launcher;
    public Booth booth;
    public ContainerBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned root to the
        // container.
        View inflated = inflater.inflate(R.layout.container, container, false);
        // id always holds the view currently being looked up, so the exception at the end names
        // whichever top-level view was missing. E.g. if extraInfoSection is absent, the message
        // names R.id.extraInfoSection.
        int id = R.id.bottomNavigation;
        BottomNavigationView bottomNavigation = (BottomNavigationView) ViewFinder.findChildView(inflated, R.id.bottomNavigation);
        if (bottomNavigation != null) {
            id = R.id.container;
            View container_ = ViewFinder.findChildView(inflated, R.id.container);
            if (container_ != null) {
                id = R.id.extraInfoSection;
                LinearLayout extraInfoSection = (LinearLayout) ViewFinder.findChildView(inflated, R.id.extraInfoSection);
                if (extraInfoSection != null) {
                    id = R.id.chartSection;
                    View chartSection = ViewFinder.findChildView(inflated, R.id.chartSection);
                    if (chartSection != null) {
                        // Views inside the chart section are searched under chartSection, with
                        // their own id tracker for the error message.
                        int chartSectionId = R.id.lineChart;
                        LineChart lineChart = (LineChart) ViewFinder.findChildView(chartSection, R.id.lineChart);
                        if (lineChart != null) {
                            chartSectionId = R.id.summaryLayout;
                            LinearLayout summaryLayout = (LinearLayout) ViewFinder.findChildView(chartSection, R.id.summaryLayout);
                            if (summaryLayout != null) {
                                chartSectionId = R.id.deliveredView;
                                TextView deliveredView = (TextView) ViewFinder.findChildView(chartSection, R.id.deliveredView);
                                if (deliveredView != null) {
                                    chartSectionId = R.id.pendingView;
                                    TextView pendingView = (TextView) ViewFinder.findChildView(chartSection, R.id.pendingView);
                                    if (pendingView != null) {
                                        chartSectionId = R.id.totalPriceView;
                                        TextView totalPriceView = (TextView) ViewFinder.findChildView(chartSection, R.id.totalPriceView);
                                        if (totalPriceView != null) {
                                            chartSectionId = R.id.walletView;
                                            TextView walletView = (TextView) ViewFinder.findChildView(chartSection, R.id.walletView);
                                            if (walletView != null) {
                                                LinearLayout chartSection_ = (LinearLayout) chartSection;
                                                ChartBinding binding_chartSection = new ChartBinding(lineChart, summaryLayout, deliveredView, pendingView, totalPriceView, walletView);
                                                FrameLayout inflated_ = (FrameLayout) inflated;
                                                binding = new ContainerBinding(inflated_, bottomNavigation, container_, extraInfoSection, binding_chartSection, 6);
                                                // Registering here, during view creation, happens
                                                // before the fragment starts, which AndroidX
                                                // requires of registerForActivityResult.
                                                launcher = new ResultLauncher(registerForActivityResult(new PickerContract(), new ItemSelectionListener(this)));
                                                return binding.getRoot();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when a view inside the chart section is missing; the name comes
                        // from chartSection's resources.
                        String missingId = "Missing required view with ID: ".concat(chartSection.getResources().getResourceName(chartSectionId));
                        throw new NullPointerException(missingId);
                    }
                }
            }
        }
        // Reached when a top-level view is missing. A NullPointerException naming the resource is
        // thrown instead of returning a partial binding.
        String missingId2 = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(id));
        throw new NullPointerException(missingId2);
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.getRoot().requestLayout();
        Context context = getContext();
        ObjectsStatistic stats = this.objectsStatistic;
        ChartBinding chart = (ChartBinding) this.binding.chartSection;
        // Each sales sum becomes one chart point whose x is its position in the list. E.g. sums
        // [5000, 0, 1200] give points (0,5000), (1,0) and (2,1200); an empty list gives a chart
        // with no points.
        ArrayList<Entry> entries = new ArrayList<>();
        int orderCount = 0;
        for (Long salesSum : stats.getOrderDataSetSalesSum()) {
            entries.add(new Entry(orderCount, salesSum.longValue()));
            orderCount++;
        }

        SalesDataSet sales = new SalesDataSet(entries);
        SalesLineData lineData = new SalesLineData(sales);
        ChartDescription desc = new ChartDescription();
        desc.text = "نمودار سفارش 7 روز گذشته";

        chart.lineChart.setDescription(desc);
        sales.setValueFormatter(new IntFormatter(3));
        sales.prepare();
        chart.lineChart.setData(lineData);
        chart.lineChart.getXAxis().q = false;
        chart.lineChart.getAxisLeft().q = false;
        chart.lineChart.getAxisRight().a = false;
        chart.lineChart.getAxisLeft().a = false;
        sales.valueColor = 3;
        sales.drawValues = true;
        sales.applyStyle();
        sales.finish();
        sales.typeface = MyApp.getAppTypeface(context);
        chart.lineChart.getDescription().d = MyApp.getAppTypeface(context);
        chart.lineChart.getXAxis().a = false;
        // invalidate() redraws the chart once all data and style changes above are set.
        chart.lineChart.invalidate();
        // Prices go through PriceFormatter, while counts use formatCount with an empty prefix and
        // a word suffix.
        PriceFormatter.setPriceText(MyApp.getMessageHelper(), stats.getOrderTotalPrice(), "", chart.totalPriceView);
        chart.pendingView.setValue(MyApp.getMessageHelper().formatCount(stats.getOrderPending(), "", " سفارش"));
        chart.deliveredView.setValue(MyApp.getMessageHelper().formatCount(stats.getOrderDelivered(), "", " سفارش"));
        PriceFormatter.setPriceText(MyApp.getMessageHelper(), stats.getWalletBalance(), "", chart.walletView);
        ((BottomNavigationView) this.binding.bottomNavigation).setOnItemSelectedListener(new ItemSelectionListener(this));
        ((BottomNavigationView) this.binding.bottomNavigation).setSelectedItemId(R.id.myObjects);
        ((BottomNavigationView) this.binding.bottomNavigation).removeBadge(R.id.chat);
        // The chat badge is removed first and recreated only for a positive unread count, so a
        // count that drops to zero leaves no badge from an earlier resume.
        if (this.objectsStatistic.getUnReadChat() > 0) {
            ((BottomNavigationView) this.binding.bottomNavigation).getOrCreateBadge(R.id.chat).setNumber(this.objectsStatistic.getUnReadChat());
        }

        MyApp.getMessageHelper().populateMenu(this.getContext(), ((BottomNavigationView) this.binding.bottomNavigation).getMenu());
        ((ChartBinding) this.binding.chartSection).summaryLayout.setOnClickListener(new CardClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their defaults: booth stays null and objectsStatistic
        // stays empty.
        if (getArguments() != null) {
            booth = (Booth) getArguments().getSerializable("booth");
            objectsStatistic = (ObjectsStatistic) getArguments().getSerializable("objectsStatistic");
        }
    }
}
