/*
 * Shows the user's wallet balance. onCreateView binds three views and starts loadBalance, which
 * asks the statistics service for the statistics with filter 2 and prints the balance as a price.
 * The parsed reply is kept in the statistic field, and the loading view is shown from the start of
 * the request until the reply is checked or the request fails.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ObjectsStatistic;
import ir.sellera.shahrinja.Models.StatisticFilter;
import ir.sellera.shahrinja.R;

/**
 * The wallet: the user's wallet balance, read from the withdrawals statistics, and a button to the
 * withdrawals (ScreenClickDispatcher 26).
 */
public class WalletFragment extends Fragment {
    /**
     * Set in onCreateView; loadBalance uses loading and walletBalanceText, so it must not run
     * before the view is created.
     */
    public Loading loading;
    public TextView walletBalanceText;
    public View withdrawButton;
    /**
     * The last parsed statistics; stays null until a reply passes the status check.
     */
    public ObjectsStatistic statistic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        // id always holds the id being looked up, so the exception below names the first view that
        // is missing.
        int id = R.id.loading;
        loading = ViewFinder.findChildViewById(view, id);
        if (loading != null) {
            id = R.id.walletBalanceText;
            walletBalanceText = ViewFinder.findChildViewById(view, id);
            if (walletBalanceText != null) {
                id = R.id.withdrawButton;
                withdrawButton = ViewFinder.findChildViewById(view, id);
                if (withdrawButton != null) {
                    withdrawButton.setOnClickListener(new ScreenClickDispatcher(this, 26));
                    loadBalance();
                    return view;
                }
            }
        }
        // Reached only when one of the three lookups gave null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Requests the statistics and shows the wallet balance they hold.
     */
    public void loadBalance() {
        loading.show();
        ((ApiClientPools) MyApp.getApiClient()).statisticService.getStatistic(getContext(), new StatisticFilter(2),
                response -> {
                    // The balance text is filled only when checkStatus accepts the reply; a null
                    // statistic or a null balance leaves the text as it was.
                    if (PriceFormatter.checkStatus(loading, response, "status")) {
                        statistic = (ObjectsStatistic) PriceFormatter.parseResponse(response, "data", MyApp.getMessageHelper(), ObjectsStatistic.class);
                        if (statistic != null && statistic.getWalletBalance() != null) {
                            PriceFormatter.setPriceText(MyApp.getMessageHelper(), statistic.getWalletBalance(), "", walletBalanceText);
                        }
                    }
                },
                message -> loading.hide());
    }
}
