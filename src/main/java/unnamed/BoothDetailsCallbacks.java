/*
 * Handles the response that loads a booth for its settings screen. On a successful status it
 * parses the booth, shows the content view and sets the toolbar title to a fixed prefix followed
 * by the booth title. It then builds a tab adapter: the first tabs depend on the booth type, and
 * four more are added for every type. Each fragment gets the booth under the argument key "booth".
 * The adapter is set on the view pager and linked to the tab layout.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Views.Panel.Activities.MyBoothDetailsActivity;

public final class BoothDetailsCallbacks implements SuccessCallback, ErrorCallback {
    public final MyBoothDetailsActivity activity;

    @Override
    public final void onResponse(JsonResponse response) {
        // checkStatus is given the loading view and the "status" key; when it returns false
        // nothing below runs and the content view is left as it was.
        if (PriceFormatter.checkStatus(this.activity.binding.loadingView, response, "status")) {
            // The parsed booth is kept on the activity, and each tab fragment below receives this
            // same object.
            this.activity.booth = (Booth) MyApp.getMessageHelper().fromJson(response.get("data"), Booth.class);
            this.activity.binding.contentView.setVisibility(View.VISIBLE);
            // The toolbar title is a fixed prefix string with the booth's title appended.
            this.activity.binding.toolbar.setTitle(UiMappings.builderOf("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u063a\u0631\u0641\u0647 ").append(this.activity.booth.getTitle()).toString());
            Booth booth = this.activity.booth;
            // Tabs are added to this model one by one; at the end it becomes the view pager's
            // adapter.
            final AccountViewModel accountViewModel = new AccountViewModel(this.activity);
            // typeOf maps the booth's type value and ordinalOf turns it into a case number. Cases
            // 0 and 1 add an info tab and a shipping-time tab, cases 2 and 3 add only an info tab,
            // and any other number adds no type-specific tab.
            switch (PriceFormatter.ordinalOf(PriceFormatter.typeOf(booth.getType()))) {
                case 0:
                    BoothDetailsFragment2 boothDetailsFragment2 = new BoothDetailsFragment2();
                    Bundle bundle = new Bundle();
                    // Each fragment gets its own new Bundle holding the booth under "booth".
                    bundle.putSerializable("booth", booth);
                    boothDetailsFragment2.setArguments(bundle);
                    accountViewModel.addTab(new FragmentTab("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u063a\u0631\u0641\u0647", boothDetailsFragment2));
                    ShippingTimeFragment shippingTimeFragment = new ShippingTimeFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("booth", booth);
                    shippingTimeFragment.setArguments(bundle2);
                    accountViewModel.addTab(new FragmentTab("\u0632\u0645\u0627\u0646 \u0648 \u0646\u062d\u0648\u0647 \u0627\u0631\u0633\u0627\u0644", shippingTimeFragment));
                    break;
                // Same two tab titles as case 0, but the info tab uses BoothInfoFragment.
                case 1:
                    BoothInfoFragment boothInfoFragment = new BoothInfoFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("booth", booth);
                    boothInfoFragment.setArguments(bundle3);
                    accountViewModel.addTab(new FragmentTab("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u063a\u0631\u0641\u0647", boothInfoFragment));
                    ShippingTimeFragment shippingTimeFragment2 = new ShippingTimeFragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putSerializable("booth", booth);
                    shippingTimeFragment2.setArguments(bundle4);
                    accountViewModel.addTab(new FragmentTab("\u0632\u0645\u0627\u0646 \u0648 \u0646\u062d\u0648\u0647 \u0627\u0631\u0633\u0627\u0644", shippingTimeFragment2));
                    break;
                // Only the info tab is added for this type, so there is no shipping-time tab.
                case 2:
                    BoothDetailsFragment boothDetailsFragment = new BoothDetailsFragment();
                    Bundle bundle5 = new Bundle();
                    bundle5.putSerializable("booth", booth);
                    boothDetailsFragment.setArguments(bundle5);
                    accountViewModel.addTab(new FragmentTab("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u063a\u0631\u0641\u0647", boothDetailsFragment));
                    break;
                case 3:
                    BasicBoothInfoFragment basicBoothInfoFragment = new BasicBoothInfoFragment();
                    Bundle bundle6 = new Bundle();
                    bundle6.putSerializable("booth", booth);
                    basicBoothInfoFragment.setArguments(bundle6);
                    accountViewModel.addTab(new FragmentTab("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u063a\u0631\u0641\u0647", basicBoothInfoFragment));
                    break;
            }
            // These four tabs are added for every booth type, after the type-specific ones.
            BoothEditFragment boothEditFragment = new BoothEditFragment();
            Bundle bundle7 = new Bundle();
            bundle7.putSerializable("booth", booth);
            boothEditFragment.setArguments(bundle7);
            accountViewModel.addTab(new FragmentTab("\u062a\u0645\u0627\u0633 \u0648 \u0622\u062f\u0631\u0633", boothEditFragment));
            UserInfoFragment userInfoFragment = new UserInfoFragment();
            Bundle bundle8 = new Bundle();
            bundle8.putSerializable("booth", booth);
            userInfoFragment.setArguments(bundle8);
            accountViewModel.addTab(new FragmentTab("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062d\u0633\u0627\u0628", userInfoFragment));
            // Declared as DocumentsFragment but created as BoothDocumentsFragment.
            DocumentsFragment documentsFragment = new BoothDocumentsFragment();
            Bundle bundle9 = new Bundle();
            bundle9.putSerializable("booth", booth);
            documentsFragment.setArguments(bundle9);
            accountViewModel.addTab(new FragmentTab("\u0645\u062f\u0627\u0631\u06a9 \u0627\u0631\u0633\u0627\u0644\u06cc", documentsFragment));
            WorkingHoursFragment workingHoursFragment = new WorkingHoursFragment();
            Bundle bundle10 = new Bundle();
            bundle10.putSerializable("booth", booth);
            workingHoursFragment.setArguments(bundle10);
            accountViewModel.addTab(new FragmentTab("\u0632\u0645\u0627\u0646 \u0641\u0639\u0627\u0644\u06cc\u062a", workingHoursFragment));
            // The adapter is stored on the activity and set on the pager before setupWith links
            // the tab layout to that same pager.
            this.activity.tabAdapter = accountViewModel;
            this.activity.binding.viewPager.setAdapter(this.activity.tabAdapter);
            this.activity.tabAdapter.setupWith(this.activity.binding.tabLayout, this.activity.binding.viewPager);
        }
    }

    public BoothDetailsCallbacks(MyBoothDetailsActivity myBoothDetailsActivity) {
        this.activity = myBoothDetailsActivity;
    }

    @Override
    public final void onError(String str) {
        // On error the loading view is hidden and the error view shown.
        this.activity.binding.loadingView.hide();
        this.activity.binding.errorView.setContainerVisible(true);
    }
}
