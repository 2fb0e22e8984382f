/*
 * Fragment that shows a booth's sales dashboard. onCreate reads the serialized booth and
 * ObjectsStatistic from the arguments. onCreateView inflates the layout, checks each required
 * child view, and throws NullPointerException naming the first one missing. onResume fills the
 * line chart, price and count texts and navigation badges from objectsStatistic. Because the
 * filling happens in onResume, it is redone on each resume.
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

public class BoothDashboardFragment extends Fragment {

    /**
     * Index handed to CardClickListener for the details card click.
     */
    public static final int NO_INDEX = 0;
    public Booth booth;
    /**
     * Starts as an empty ObjectsStatistic so onResume has data to read when no arguments are
     * given; onCreate replaces it when arguments exist.
     */
    public ObjectsStatistic objectsStatistic = new ObjectsStatistic();

    /**
     * Set in onCreateView; onResume reads its navigation and content views, so onCreateView must
     * have run first.
     */
    public ContainerBinding binding;
    public ResultLauncher resultLauncher;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booth_dashboard, container, false);
        // id always holds the ID of the top-level view being looked up, so the error at the end
        // names the view that was missing.
        int id = R.id.bottomNavigation;
        BottomNavigationView navigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottomNavigation);
        if (navigationView != null) {
            id = R.id.dashboardHeader;
            View headerView = ViewBindings.findChildViewById(view, R.id.dashboardHeader);
            if (headerView != null) {
                id = R.id.contentLayout;
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
                if (contentLayout != null) {
                    id = R.id.statisticsView;
                    View statisticsView = ViewBindings.findChildViewById(view, R.id.statisticsView);
                    if (statisticsView != null) {
                        // Children of statisticsView are tracked in childId instead, because their
                        // resource names are resolved through statisticsView's resources.
                        int childId = R.id.chart;
                        LineChart chart = (LineChart) ViewBindings.findChildViewById(statisticsView, R.id.chart);
                        if (chart != null) {
                            childId = R.id.detailsLayout;
                            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(statisticsView, R.id.detailsLayout);
                            if (detailsLayout != null) {
                                childId = R.id.deliveredText;
                                TextView deliveredText = (TextView) ViewBindings.findChildViewById(statisticsView, R.id.deliveredText);
                                if (deliveredText != null) {
                                    childId = R.id.pendingText;
                                    TextView pendingText = (TextView) ViewBindings.findChildViewById(statisticsView, R.id.pendingText);
                                    if (pendingText != null) {
                                        childId = R.id.totalPriceText;
                                        TextView totalPriceText = (TextView) ViewBindings.findChildViewById(statisticsView, R.id.totalPriceText);
                                        if (totalPriceText != null) {
                                            childId = R.id.walletBalanceText;
                                            TextView walletBalanceText = (TextView) ViewBindings.findChildViewById(statisticsView, R.id.walletBalanceText);
                                            if (walletBalanceText != null) {
                                                LinearLayout statisticsRoot = (LinearLayout) statisticsView;
                                                StatisticsBinding statistics = new StatisticsBinding(chart, detailsLayout, deliveredText, pendingText, totalPriceText, walletBalanceText);
                                                FrameLayout root = (FrameLayout) view;
                                                binding = new ContainerBinding(root, navigationView, headerView, contentLayout, statistics, 5);
                                                // The picker contract is registered during view
                                                // creation; its results are delivered to a
                                                // StatisticsListener that holds this fragment.
                                                resultLauncher = new ResultLauncher(registerForActivityResult(new PickerContract(), new StatisticsListener(this)));
                                                return binding.getRoot();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when any statisticsView child is missing; childId still names
                        // that child. For example, if deliveredText was found but pendingText was
                        // not, the message names R.id.pendingText.
                        String message = "Missing required view with ID: ".concat(statisticsView.getResources().getResourceName(childId));
                        throw new NullPointerException(message);
                    }
                }
            }
        }
        // Reached only when a top-level view is missing, including statisticsView itself; a
        // missing statisticsView child throws in the block above and never falls through to here.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.getRoot().requestLayout();
        // The context supplies the fonts for the data values and the description below.
        Context context = this.getContext();

        // onCreateView stored a StatisticsBinding as content, so this cast holds as long as
        // binding comes from there.
        StatisticsBinding statistics = (StatisticsBinding) binding.content;
        LineChart lineChart = statistics.lineChart;
        ArrayList<Entry> entries = new ArrayList<>();

        // Each sum becomes one point whose x is its position in the list. Sums [120, 0, 300] give
        // the points (0,120), (1,0) and (2,300), so the number of points follows the list size.
        int i = 0;
        for (Long result : objectsStatistic.getOrderDataSetSalesSum()) {
            entries.add(new Entry(i, result.longValue()));
            i++;
        }
        // The data set wraps the entries, and the line data wraps the data set; both reach the
        // chart through setData below.
        ChartDataSet dataSet = new ChartDataSet(entries);
        ChartLineData chartData = new ChartLineData(dataSet);

        ChartDescription description = new ChartDescription();
        description.text = "نمودار سفارش 7 روز گذشته";
        lineChart.setDescription(description);

        // The formatter is set and prepare() is called on the data set before the chart receives
        // it in setData.
        dataSet.setFormatter(new ChartValueFormatter(1));
        dataSet.prepare();

        lineChart.setData(chartData);
        // The axis and description flags are changed after setData; the single invalidate at the
        // end redraws the chart with all of them applied.
        lineChart.getXAxis().q = false;
        lineChart.getAxisLeft().q = false;
        lineChart.getAxisRight().a = false;
        lineChart.getAxisLeft().a = false;

        // Mode 3, the fill flag and the two refresh calls also change the data set after it is
        // attached, so they take effect at the invalidate below.
        dataSet.mode = 3;
        dataSet.drawFilled = true;
        dataSet.refreshFill();
        dataSet.refreshLine();
        dataSet.font = MyApp.getFont(context);
        lineChart.getDescription().d = MyApp.getFont(context);
        lineChart.getXAxis().a = false;
        lineChart.invalidate();


        // Both prices go through PriceFormatter straight into their TextViews with an empty string
        // argument. The pending and delivered counts are formatted by MyApp with an empty string
        // and the order suffix before they are set.
        PriceFormatter.showPrice(MyApp.getInstance(),
                objectsStatistic.getOrderTotalPrice(),
                "",
                statistics.totalPriceText
        );
        statistics.pendingText.setValue(
                MyApp.getInstance().formatCount(
                        objectsStatistic.getOrderPending(),
                        "",
                        " سفارش")
        );
        statistics.deliveredText.setValue(
                MyApp.getInstance().formatCount(
                        objectsStatistic.getOrderDelivered(),
                        "",
                        " سفارش")
        );

        PriceFormatter.showPrice(MyApp.getInstance(),
                objectsStatistic.getWalletBalance(),
                "",
                statistics.walletBalanceText
        );

        ((BottomNavigationView) binding.navigation).setOnItemSelectedListener(new StatisticsListener(BoothDashboardFragment.this));


        ((BottomNavigationView) binding.navigation).setSelectedItemId(R.id.nav_booth_dahboard);
        ((BottomNavigationView) binding.navigation).removeBadge(R.id.nav_booth_orders);
        ((BottomNavigationView) binding.navigation).removeBadge(R.id.nav_chat);

        // Both badges were removed just above, so a badge shows only while its count is above 0. A
        // pending count of 3 puts 3 on the orders item; a count that falls to 0 on a later resume
        // leaves no badge.
        if (objectsStatistic.getOrderPending() > 0) {
            ((BottomNavigationView) binding.navigation).getOrCreateBadge(R.id.nav_booth_orders).setNumber(objectsStatistic.getOrderPending());
        }
        if (objectsStatistic.getUnReadChat() > 0) {
            ((BottomNavigationView) binding.navigation).getOrCreateBadge(R.id.nav_chat).setNumber(objectsStatistic.getUnReadChat());
        }
        // The menu is styled after the selection and the badges are set; the details card click
        // then goes to CardClickListener with NO_INDEX.
        MyApp.getInstance().styleMenu(getContext(), ((BottomNavigationView) binding.navigation).getMenu());
        ((StatisticsBinding) binding.content).detailsLayout.setOnClickListener(new CardClickListener(this, NO_INDEX));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both fields keep their defaults: booth stays null and objectsStatistic
        // stays the empty instance.
        if (getArguments() != null) {
            booth = (Booth) getArguments().getSerializable("booth");
            objectsStatistic = (ObjectsStatistic) getArguments().getSerializable("objectsStatistic");
        }
    }

}
