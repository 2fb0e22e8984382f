/*
 * Gives BoothDashboardFragment's statistics card its own binding type by handing the chart, the
 * details layout and the four texts unchanged to the ChartBinding constructor.
 */
package unnamed;

import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;

import ir.sellera.devtools.Views.TextView;

/**
 * The statistics card of BoothDashboardFragment; the same views as ChartBinding.
 */
public final class StatisticsBinding extends ChartBinding {

    public StatisticsBinding(LineChart chart, LinearLayout detailsLayout, TextView deliveredText, TextView pendingText, TextView totalPriceText, TextView walletBalanceText) {
        super(chart, detailsLayout, deliveredText, pendingText, totalPriceText, walletBalanceText);
    }
}
