/*
 * Shows a booth's order statistics: a line chart of daily sales sums, order and wallet totals, and
 * bottom navigation badges. onCreate takes the booth and the statistics from the arguments.
 * onCreateView inflates the layout, checks every required child and wraps the views in a
 * ContainerBinding of form 7 with a ChartBinding in its fifth slot. onResume then fills all views
 * from the stored statistics, relying on the binding that onCreateView made earlier in the
 * lifecycle.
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
import java.util.Iterator;

public class StatisticsFragment
        extends Fragment {

    public static final int REQUEST_CODE = 0;

    /**
     * Starts as an empty statistics object, so a fragment created without arguments still has data
     * to draw; onCreate replaces it whenever arguments exist.
     */
    public ObjectsStatistic statistics;
    public Booth booth;
    /**
     * Set in onCreateView; its fifthValue holds the chart binding and its thirdValue the bottom
     * navigation.
     */
    public ContainerBinding binding;
    public ResultLauncher launcher;

    public StatisticsFragment() {
        this.statistics = new ObjectsStatistic();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        View inflate = layoutInflater.inflate(R.layout.fragment_statistics, viewGroup, false);

        // i holds the id being searched, so the exception names the first missing view. The chart
        // children use childId instead and are looked up inside the statistics view, so a missing
        // chart, for example, reports R.id.chart resolved through that view's resources.
        int i = R.id.bottomNav;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewFinder.findChildViewById(inflate, R.id.bottomNav);
        if (bottomNavigationView != null) {
            i = R.id.loading;
            View loadingView = ViewFinder.findChildViewById(inflate, R.id.loading);
            if (loadingView != null) {
                i = R.id.panelStateView;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.panelStateView);
                if (linearLayout != null) {
                    i = R.id.statistics;
                    View statisticsView = ViewFinder.findChildViewById(inflate, R.id.statistics);
                    if (statisticsView != null) {
                        int childId = R.id.chart;
                        LineChart lineChart = (LineChart) ViewFinder.findChildViewById(statisticsView, R.id.chart);
                        if (lineChart != null) {
                            childId = R.id.colorView;
                            LinearLayout colorLayout = (LinearLayout) ViewFinder.findChildViewById(statisticsView, R.id.colorView);
                            if (colorLayout != null) {
                                childId = R.id.delivered;
                                TextView deliveredView = (TextView) ViewFinder.findChildViewById(statisticsView, R.id.delivered);
                                if (deliveredView != null) {
                                    childId = R.id.pendingOrder;
                                    TextView pendingView = (TextView) ViewFinder.findChildViewById(statisticsView, R.id.pendingOrder);
                                    if (pendingView != null) {
                                        childId = R.id.totalSales;
                                        TextView totalSalesView = (TextView) ViewFinder.findChildViewById(statisticsView, R.id.totalSales);
                                        if (totalSalesView != null) {
                                            childId = R.id.walletBalance;
                                            TextView walletBalanceView = (TextView) ViewFinder.findChildViewById(statisticsView, R.id.walletBalance);
                                            if (walletBalanceView != null) {
                                                LinearLayout statisticsLayout = (LinearLayout) statisticsView;
                                                ChartBinding chartBinding = new ChartBinding(lineChart, colorLayout, deliveredView, pendingView, totalSalesView, walletBalanceView);
                                                FrameLayout frameLayout = (FrameLayout) inflate;
                                                // Form 7 names the frame as root, the bottom
                                                // navigation as navigation and the chart binding as
                                                // content; the loading view and the panel state
                                                // layout stay only in firstValue and fourthValue.
                                                this.binding = new ContainerBinding(frameLayout, bottomNavigationView, loadingView, linearLayout, chartBinding, 7);
                                                // The launcher wraps a registration made with
                                                // PickerContract, whose results go to a
                                                // StatisticsListener on this fragment.
                                                this.launcher = new ResultLauncher(registerForActivityResult(new PickerContract(), new StatisticsListener(this)));
                                                return this.binding.getRoot();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        String resourceName = statisticsView.getResources().getResourceName(childId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.binding.getRoot().requestLayout();
        Context context = getContext();

        ObjectsStatistic objectsStatistic = this.statistics;
        ChartBinding chartBinding = (ChartBinding) this.binding.fifthValue;

        // Each daily sum becomes an entry with its list index as x; for example, sums 120, 0 and
        // 300 give the points (0,120), (1,0) and (2,300).
        ArrayList arrayList = new ArrayList();
        Iterator<Long> it = objectsStatistic.getOrderDataSetSalesSum().iterator();
        int i = 0;
        while (it.hasNext()) {
            arrayList.add(new Entry(i, it.next().longValue()));
            i++;
        }

        // The series is wrapped in chart data and partly styled before setData, and more style
        // settings follow it. invalidate at the end redraws the chart with all of them.
        LineSeries series = new LineSeries(arrayList);
        LineSeriesData seriesData = new LineSeriesData(series);
        ChartDescription description = new ChartDescription();
        description.text = "نمودار سفارش 7 روز گذشته";

        chartBinding.chart.setDescription(description);
        series.setFormatter(new SalesFormatter(0));
        series.prepare();

        chartBinding.chart.setData(seriesData);
        chartBinding.chart.getXAxis().q = false;
        chartBinding.chart.getAxisLeft().q = false;
        chartBinding.chart.getAxisRight().a = false;
        chartBinding.chart.getAxisLeft().a = false;
        series.mode = 3;
        series.drawFilled = true;
        series.applyStyle();
        series.applyFill();
        series.valueTypeface = MyApp.getAppTypeface(context);
        chartBinding.chart.getDescription().d = MyApp.getAppTypeface(context);
        chartBinding.chart.getXAxis().a = false;
        chartBinding.chart.invalidate();

        TextView textView = chartBinding.totalSales;
        // Order total and wallet balance go through PriceFormatter.showPrice, which writes into
        // the given text view; the two order counts below use formatCount with a suffix label.
        long orderTotalPrice = objectsStatistic.getOrderTotalPrice();
        String str = "";
        PriceFormatter.showPrice(MyApp.getMessageHelper(), orderTotalPrice, str, textView);

        chartBinding.pendingOrder.setValue(MyApp.getMessageHelper().formatCount(objectsStatistic.getOrderPending(), str, " سفارش"));
        chartBinding.delivered.setValue(MyApp.getMessageHelper().formatCount(objectsStatistic.getOrderDelivered(), str, " سفارش"));

        TextView walletView = chartBinding.walletBalance;
        long walletBalance = objectsStatistic.getWalletBalance();
        PriceFormatter.showPrice(MyApp.getMessageHelper(), walletBalance, str, walletView);
        ((BottomNavigationView) this.binding.thirdValue).setOnItemSelectedListener(new StatisticsListener(this));
        ((BottomNavigationView) this.binding.thirdValue).setSelectedItemId(R.id.navi_order);
        ((BottomNavigationView) this.binding.thirdValue).removeBadge(R.id.navi_statistics);
        ((BottomNavigationView) this.binding.thirdValue).removeBadge(R.id.navi_chat);
        // Both badges were removed just above, so a badge reappears only for a positive count. For
        // example, zero pending orders leave the statistics item without a badge, while 3 unread
        // chats show 3 on the chat item.
        if (this.statistics.getOrderPending() > 0) {
            ((BottomNavigationView) this.binding.thirdValue).getOrCreateBadge(R.id.navi_statistics).setNumber(this.statistics.getOrderPending());
        }
        if (this.statistics.getUnReadChat() > 0) {
            ((BottomNavigationView) this.binding.thirdValue).getOrCreateBadge(R.id.navi_chat).setNumber(this.statistics.getUnReadChat());
        }
        MyApp.getMessageHelper().applyMenuFont(getContext(), ((BottomNavigationView) this.binding.thirdValue).getMenu());
        ((ChartBinding) this.binding.fifthValue).colorView.setOnClickListener(new CardClickListener(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, booth stays null and statistics keeps its empty default; with
        // arguments, a missing key sets that field to null.
        if (getArguments() != null) {
            this.booth = (Booth) getArguments().getSerializable("booth");
            this.statistics = (ObjectsStatistic) getArguments().getSerializable("objectsStatistic");
        }
    }
}
