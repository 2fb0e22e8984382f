/*
 * Drives the advert list fragment held in holder through one class that serves as response, error,
 * refresh, load-more, site-message and picker callback, with kind picking the branch. A kind-0
 * response either fills the advert list page by page or, for failure codes 2 to 5, switches the
 * fragment to another screen. Code 2 requests packages, whose reply is handled by kind 3. Codes 4
 * and 5 each show one section, and code 3 calls showAuthPrompt. The section texts come from
 * loadSiteMessages through instances of kinds 7 to 9, whose onMessages writes the merged HTML into
 * the matching description. Any other response kind toasts the message and, on success with a
 * non-null payment, opens payment details.
 */
package ir.sellera.shahrinja.Views.Panel.Fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Advertise;
import ir.sellera.shahrinja.Models.PackageFilter;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.Payment;
import ir.sellera.shahrinja.Models.Rewarder;
import ir.sellera.shahrinja.Models.SiteMessage;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentDetailsActivity;

import java.util.List;

import unnamed.ActionListener;
import unnamed.ActionResult;
import unnamed.AdStatusFormatter;
import unnamed.AppComponent;
import unnamed.Callback;
import unnamed.ClickAction;
import unnamed.ErrorCallback;
import unnamed.HtmlHelper;
import unnamed.InfiniteScrollHelper;
import unnamed.ItemBinding;
import unnamed.JsonNullValue;
import unnamed.JsonResponse;
import unnamed.JsonValue;
import unnamed.LoadMoreListener;
import unnamed.ResponseCallback;
import unnamed.RewardedAdvertiseFragment;
import unnamed.RewarderClickListener;
import unnamed.SectionBinding;
import unnamed.SiteMessagesListener;

public final class AdvertiseSpecialCallbacks implements ErrorCallback, ResponseCallback,
        Callback, LoadMoreListener, SiteMessagesListener,
        ActionListener<ActionResult> {
    public final int kind;
    public final RewardedAdvertiseFragment holder;
    public AdvertiseSpecialCallbacks(RewardedAdvertiseFragment holder, int kind) {
        this.kind = kind; this.holder = holder;
    }

    @Override
    public void onMessages(List<SiteMessage> siteMessages) {
        // Kinds 6, 7 and 8 write to the content, disableCode and payment sections. Kind 9 and any
        // other kind write to the package section, whose description is reached through
        // ItemBinding instead of SectionBinding. The merged messages are rendered by
        // HtmlHelper.fromHtml with flag 0.
        switch (kind) {
            case 6:
                ((SectionBinding) holder.binding.content).description.getValueControl().setText(HtmlHelper.fromHtml(SiteMessage.mergeDescriptions(siteMessages), 0));
                break;
            case 7:
                ((SectionBinding) holder.binding.disableCode).description.getValueControl().setText(HtmlHelper.fromHtml(SiteMessage.mergeDescriptions(siteMessages), 0));
                break;
            case 8:
                ((SectionBinding) holder.binding.payment).description.getValueControl().setText(HtmlHelper.fromHtml(SiteMessage.mergeDescriptions(siteMessages), 0));
                break;
            default:
                ((TextView) ((ItemBinding) holder.binding.packageSection).description).getValueControl().setText(HtmlHelper.fromHtml(SiteMessage.mergeDescriptions(siteMessages), 0));
                break;
        }
    }

    @Override
    public void onError(String errorMessage) {
        // Kind 1 is the list-load failure and sets the empty state from the adapter. Kind 4, which
        // is passed to getPackages together with kind 3, and every other kind only hide the
        // loading view.
        switch (kind) {
            case 1:
                ((ShimmerEffect) holder.binding.shimmer).stop();
                ((Loading) holder.binding.loading).hide();
                ((EmptyResult) holder.binding.empty).setContainerVisible(holder.adapter.isEmpty());
                break;
            case 4:
                ((Loading) holder.binding.loading).hide();
                break;
            default:
                ((Loading) holder.binding.loading).hide();
                break;
        }
    }

    @Override
    public void handleResponse(JsonResponse response) {
        switch (kind) {
            case 0:
                ((ShimmerEffect) holder.binding.shimmer).stop();
                // When checkStatus rejects the response, the else-if chain reads status and code
                // again to choose a fallback. A code outside 2 to 5 ends handling with no further
                // action.
                if (AdStatusFormatter.checkStatus((Loading) holder.binding.loading, response, "status")) {
                    List<Advertise> list = (List<Advertise>) MyApp.getMessageHelper()
                            .parseList(response
                                    .get("data").getAsArray(), new AdvertiseSpecialListFragment$2(holder)
                                    .getType());
                    holder.paginate = (Paginate) AdStatusFormatter.parseField
                            (response, "paginate", MyApp.getMessageHelper(), Paginate.class);

                    // Only page 1 clears the adapter and attaches a new scroll helper, whose
                    // listener is a kind-5 instance; later pages are appended.
                    if (holder.filter.isFirstPage()) {
                        holder.adapter.clear();
                        InfiniteScrollHelper infiniteScrollHelper = new InfiniteScrollHelper();
                        infiniteScrollHelper.attach((RecyclerView) holder.binding.advertiseList,
                                new AdvertiseSpecialCallbacks(holder, 5));
                    }
                    holder.adapter.addItems(list);
                    ((EmptyResult) holder.binding.empty).setContainerVisible(holder.adapter.isEmpty());
                } else if (!response.get("status").getAsBoolean()
                        && AdStatusFormatter.isEqual(response
                        .get("code").getAsInt(), 2)) {
                    // For code 2, the loading view is shown again and packages are requested with
                    // a PackageFilter built from 9. Kind 3 handles that reply, and kind 4 is the
                    // other listener.
                    MyApp.getMessageHelper().showToast(holder.getContext(),
                            response.get("message").getAsString());
                    ((Loading) holder.binding.loading).show();
                    ((AppComponent) MyApp.getInstance().component).packageApi.getPackages(holder.getContext(),
                            new PackageFilter(9),
                            new AdvertiseSpecialCallbacks(holder, 3),
                            new AdvertiseSpecialCallbacks(holder, 4));
                } else if (!response.get("status").getAsBoolean()
                        && AdStatusFormatter.isEqual(response
                        .get("code").getAsInt(), 4)) {
                    MyApp.getMessageHelper().showToast(holder.getContext(),
                            response.get("message").getAsString());

                    // For code 4, data is parsed as a Rewarder, and the disableCode section's
                    // button gets a RewarderClickListener with that Rewarder and 0. This section
                    // shows and the other three sections and the list are hidden.
                    Rewarder rewarder = (Rewarder) MyApp.getMessageHelper()
                            .parseObject(response.get("data"), Rewarder.class);

                    ((SectionBinding) holder.binding.disableCode).getRoot().setVisibility(View.VISIBLE);
                    ((SectionBinding) holder.binding.content).getRoot().setVisibility(View.GONE);
                    ((ItemBinding) holder.binding.packageSection).getRoot().setVisibility(View.GONE);
                    ((SectionBinding) holder.binding.payment).getRoot().setVisibility(View.GONE);
                    ((RecyclerView) holder.binding.advertiseList).setVisibility(View.GONE);
                    MyApp.getMessageHelper().loadSiteMessages(holder.getContext(),
                            "app_subscription_advertise_renewal",
                            new AdvertiseSpecialCallbacks(holder, 7));
                    ((SectionBinding) holder.binding.disableCode).actionButton.setOnClickListener(new RewarderClickListener(holder, rewarder, 0));
                } else if (!response.get("status").getAsBoolean()
                        && AdStatusFormatter.isEqual(response
                        .get("code").getAsInt(), 5)) {
                    MyApp.getMessageHelper().showToast(holder.getContext(),
                            response.get("message").getAsString());

                    // Code 5 follows code 4, but uses the payment section, a kind-8 message
                    // callback and 1 as the listener's last argument.
                    Rewarder rewarder = (Rewarder) MyApp.getMessageHelper()
                            .parseObject(response.get("data"), Rewarder.class);

                    ((SectionBinding) holder.binding.payment).getRoot()
                            .setVisibility(View.VISIBLE);
                    ((SectionBinding) holder.binding.disableCode).getRoot()
                            .setVisibility(View.GONE);
                    ((SectionBinding) holder.binding.content).getRoot().setVisibility(View.GONE);
                    ((ItemBinding) holder.binding.packageSection).getRoot().setVisibility(View.GONE);
                    ((RecyclerView) holder.binding.advertiseList).setVisibility(View.GONE);
                    MyApp.getMessageHelper().loadSiteMessages(holder.getContext(),
                            "app_subscription_advertise_waiting_pay",
                            new AdvertiseSpecialCallbacks(holder, 8));
                    ((SectionBinding) holder.binding.payment).actionButton.setOnClickListener(new RewarderClickListener(holder, rewarder, 1));
                } else if (!response.get("status").getAsBoolean()
                        && AdStatusFormatter.isEqual(response
                        .get("code").getAsInt(), 3)) {
                    MyApp.getMessageHelper().showToast(holder.getContext(),
                            response.get("message").getAsString());
                    holder.showAuthPrompt();
                }
                break;
            case 3:
                // For kind 3, holder.items holds the parsed package list, and the package section
                // is shown while the other sections and the list are hidden. The picker's temp
                // value starts at -1 until onItemSelected writes a package id.
                if (AdStatusFormatter.checkStatus((Loading) holder.binding.loading, response, "status")) {
                    holder.items = (List) MyApp.getMessageHelper()
                            .parseList(response
                                    .get("data").getAsArray(), new AdvertiseSpecialListFragment$3(holder)
                                    .getType());

                    ((ItemBinding) holder.binding.packageSection).getRoot().setVisibility(View.VISIBLE);
                    ((SectionBinding) holder.binding.content).getRoot().setVisibility(View.GONE);
                    ((SectionBinding) holder.binding.disableCode).getRoot().setVisibility(View.GONE);
                    ((SectionBinding) holder.binding.payment).getRoot().setVisibility(View.GONE);
                    ((RecyclerView) holder.binding.advertiseList).setVisibility(View.GONE);
                    MyApp.getMessageHelper().loadSiteMessages(holder.getContext(),
                            "app_subscription_register_advertise", new AdvertiseSpecialCallbacks(holder, 9));

                    ((SelectDialogBox) ((ItemBinding) holder.binding.packageSection).packageSelect).setTempValue(-1);
                    ((SelectDialogBox) ((ItemBinding) holder.binding.packageSection).packageSelect)
                            .setOnClickListener(new ClickAction(holder, 2));

                    ((ProgressButton) ((ItemBinding) holder.binding.packageSection).submitButton)
                            .setOnClickListener(new ClickAction(holder, 3));

                }
                break;
            default:
                ((Loading) holder.binding.loading).hide();
                MyApp.getMessageHelper().showToast(holder.getContext(),
                        response.get("message").getAsString());
                if (response.get("status").getAsBoolean()) {
                    JsonValue paymentElement = response.get("payment");
                    // A JSON-null payment is skipped, so a success without a payment only shows
                    // the toast. Otherwise payment details open with the parsed payment as the
                    // "payment" extra.
                    if (!(paymentElement instanceof JsonNullValue)) {
                        Payment payment = (Payment) AdStatusFormatter.parseField(response, "payment", MyApp.getMessageHelper(), Payment.class);
                        MyApp.getMessageHelper().startActivityWithExtra(holder.getActivity(), PaymentDetailsActivity.class, "payment", payment, false);

                    }

                } else if (!response.get("status").getAsBoolean() && response.has("code")
                        && AdStatusFormatter.isEqual(response.get("code").getAsInt(), 3)) {
                    holder.showAuthPrompt();
                }
                break;
        }
    }

    /**
     * Writes the chosen id as the package picker's temp value, replacing the -1 set when packages
     * loaded, and the title as its shown value.
     */
    @Override
    public void onItemSelected(ActionResult result) {
        ((SelectDialogBox) ((ItemBinding) holder.binding.packageSection).packageSelect).setTempValue(result.id);
        ((SelectDialogBox) ((ItemBinding) holder.binding.packageSection).packageSelect).setValueAndNotify(result.title);
    }

    @Override
    public void invoke() {
        // Refresh restarts from page 1, so an accepted kind-0 reply replaces the list. The swipe
        // spinner is stopped right away.
        holder.filter.setFirstPage();
        holder.loadAdvertises();
        ((SwipeRefreshLayout) holder.binding.swipe).setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // paginate comes from the last accepted kind-0 page, and loading continues only while it
        // reports another page.
        if (holder.paginate.isAvailableNextPage()) {
            holder.filter.setNextPage();
            holder.loadAdvertises();
        }
    }
}
