package unnamed;

import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;

import ir.sellera.devtools.Views.TextView;

/**
 * Views of the statistics card included in the booth dashboards (StatisticsFragment,
 * StatisticsFragment2, BoothDashboardFragment): the seven-day orders chart, the card layout and the
 * delivered, pending, total sales and wallet balance texts.
 */
public class ChartBinding {
    public final LineChart chart;
    public final LinearLayout colorView;
    public final TextView delivered;
    public final TextView pendingOrder;
    public final TextView totalSales;
    public final TextView walletBalance;

    // The names below are the same views under the names other callers read.
    public final LineChart lineChart;
    public final LinearLayout summaryLayout;
    public final LinearLayout detailsLayout;
    public final TextView deliveredView;
    public final TextView deliveredText;
    public final TextView pendingView;
    public final TextView pendingText;
    public final TextView totalPriceView;
    public final TextView totalPriceText;
    public final TextView walletView;
    public final TextView walletBalanceText;

    public ChartBinding(LineChart chart, LinearLayout colorView, TextView delivered, TextView pendingOrder, TextView totalSales, TextView walletBalance) {
        this.chart = chart;
        this.colorView = colorView;
        this.delivered = delivered;
        this.pendingOrder = pendingOrder;
        this.totalSales = totalSales;
        this.walletBalance = walletBalance;
        this.lineChart = chart;
        this.summaryLayout = colorView;
        this.detailsLayout = colorView;
        this.deliveredView = delivered;
        this.deliveredText = delivered;
        this.pendingView = pendingOrder;
        this.pendingText = pendingOrder;
        this.totalPriceView = totalSales;
        this.totalPriceText = totalSales;
        this.walletView = walletBalance;
        this.walletBalanceText = walletBalance;
    }
}
