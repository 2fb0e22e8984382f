/*
 * Full-screen dialog that serves two forms from one class, chosen by the constructor used: a
 * clinic's appointment times shown as tabs, or a shipping form. The untyped fields binding, item,
 * callback and filter hold different types in each mode, and every method casts them after
 * switching on mode. A value stored in one mode must therefore never be read with the other mode's
 * cast. onCreateView inflates the layout for the mode and builds the binding. The shipping form is
 * then filled at once through bindData, while the clinic form shows its loading view and sends an
 * appointment-times request whose handlers receive this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.Helpers.AppHelper;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.AppointmentTime;
import ir.sellera.shahrinja.Models.Clinic;
import ir.sellera.shahrinja.Models.ClinicFilter;
import ir.sellera.shahrinja.Models.Shipping;
import ir.sellera.shahrinja.R;

import java.util.Objects;

public final class DetailFormFragment extends BaseDialogFragment {
    /**
     * Value of mode set by the clinic constructor; the shipping constructor sets 1.
     */
    public static final int MODE_CLINIC = 0;

    // 0 shows clinic appointment times, anything else the shipping form
    public final int mode;

    /**
     * A DisplayLocationBinding in clinic mode or a BoothsManageBinding in shipping mode. It stays
     * null until onCreateView builds it, so setupListeners and bindData must not run before that.
     */
    public Object binding;

    /**
     * The Clinic or the Shipping shown by this dialog.
     */
    public Object item;

    /**
     * An AppointmentCallback in clinic mode, an ActionType in shipping mode.
     */
    public Object callback;

    /**
     * In clinic mode a ClinicFilter whose id onCreateView sets from the clinic; in shipping mode
     * it holds the ShippingActionHandler instead.
     */
    public Object filter;

    /**
     * Clinic mode starts with an empty filter, which onCreateView fills with the clinic's id
     * before it sends the request.
     */
    public DetailFormFragment(Clinic clinic, AppointmentCallback appointmentCallback) {
        this.mode = MODE_CLINIC;
        this.filter = new ClinicFilter();
        this.item = clinic;
        this.callback = appointmentCallback;
    }

    public final void setupListeners() {
        // Attaches click listeners that each receive this fragment and an integer code. In clinic
        // mode only secondView is wired. In shipping mode secondView (an ImageView) gets code 0
        // and firstView (a ProgressButton) gets code 1.
        switch (this.mode) {
            case 0:
                ((ImageView) ((DisplayLocationBinding) this.binding).secondView).setOnClickListener(new ScreenClickDispatcher(this, 25));
                return;
            default:
                ((ImageView) ((BoothsManageBinding) this.binding).secondView).setOnClickListener(new ShippingFormClickListener(this, 0));
                ((ProgressButton) ((BoothsManageBinding) this.binding).firstView).setOnClickListener(new ShippingFormClickListener(this, 1));
                return;
        }
    }

    public final void bindData() {
        // Fills the views from item. Clinic mode builds one pager page per appointment time, each
        // an AppointmentTimeFragment carrying its AppointmentTime under the key "appointmentTime".
        // Shipping mode copies the title, price, priceConditionFree and description values into
        // the inputs.
        switch (this.mode) {
            case 0:
                setupListeners();
                FragmentActivity hostActivity = getActivity();
                AccountViewModel pagerAdapter = new AccountViewModel(hostActivity);
                for (AppointmentTime appointmentTime : ((Clinic) this.item).getAppointmentTimes()) {
                    AppHelper messageHelper = MyApp.getMessageHelper();
                    String displayTitle = appointmentTime.getDisplayTitle();
                    Objects.requireNonNull(messageHelper);
                    // A null title becomes empty so the digit replacements below never run on
                    // null.
                    if (displayTitle == null) {
                        displayTitle = "";
                    }
                    // Show the tab title with Eastern Arabic digits
                    String strReplace = displayTitle.replace("1", "۱").replace("2", "۲").replace("3", "۳").replace("4", "۴").replace("5", "۵").replace("6", "۶").replace("7", "۷").replace("8", "۸").replace("9", "۹").replace("0", "\u06F0");
                    AppointmentCallback appointmentCallback = (AppointmentCallback) this.callback;
                    Fragment fragment = new AppointmentTimeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("appointmentTime", appointmentTime);
                    // callback is static on AppointmentTimeFragment, so each pass overwrites the
                    // previous assignment and every tab shares one callback.
                    AppointmentTimeFragment.callback = appointmentCallback;
                    fragment.setArguments(bundle);
                    pagerAdapter.addTab(new FragmentTab(strReplace, fragment));
                }
                ((ViewPager2) ((DisplayLocationBinding) this.binding).fifthView).setAdapter(pagerAdapter);
                DisplayLocationBinding displayLocationBinding = (DisplayLocationBinding) this.binding;
                pagerAdapter.attachTabs((TabLayout) displayLocationBinding.fourthView, (ViewPager2) displayLocationBinding.fifthView);
                return;
            default:
                ((TextInput) ((BoothsManageBinding) this.binding).seventhView).setTextAndNotify(((Shipping) this.item).getTitle());
                ((TextInput) ((BoothsManageBinding) this.binding).fifthView).setFormattedNumber(((Shipping) this.item).getPrice());
                ((TextInput) ((BoothsManageBinding) this.binding).sixthView).setFormattedNumber(((Shipping) this.item).getPriceConditionFree());
                ((TextInput) ((BoothsManageBinding) this.binding).fourthView).setTextAndNotify(((Shipping) this.item).getDescription());
                setupListeners();
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looks up each required view in a fixed order and records the id being tried in i or i2.
        // The first lookup that returns null leaves its id there, and the thrown
        // NullPointerException names that resource. The binding is built and returned only when
        // every view is found, so a failure never leaves a partial binding.
        switch (this.mode) {
            case 0:
                View inflate = inflater.inflate(R.layout.detail_form_fragment, container, false);
                int i = R.id.bar;
                Loading loading = (Loading) ViewFinder.findViewById(inflate, R.id.bar);
                if (loading != null) {
                    i = R.id.closeBtn;
                    ImageView imageView = (ImageView) ViewFinder.findViewById(inflate, R.id.closeBtn);
                    if (imageView != null) {
                        i = R.id.titleLabel;
                        TextView textView = (TextView) ViewFinder.findViewById(inflate, R.id.titleLabel);
                        if (textView != null) {
                            i = R.id.tabLayout;
                            TabLayout tabLayout = (TabLayout) ViewFinder.findViewById(inflate, R.id.tabLayout);
                            if (tabLayout != null) {
                                i = R.id.viewPager;
                                ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findViewById(inflate, R.id.viewPager);
                                if (viewPager2 != null) {
                                    this.binding = new DisplayLocationBinding((LinearLayout) inflate, loading, imageView, textView, tabLayout, viewPager2, 11);
                                    ((ClinicFilter) this.filter).setId(((Clinic) this.item).getId());
                                    MyApp.getMessageHelper().styleDialog((BaseDialog) getDialog());
                                    ((Loading) ((DisplayLocationBinding) this.binding).firstView).show();
                                    ApiRequester apiRequester = ((ApiClientPools) MyApp.getApiClient().services).requester;
                                    FragmentActivity activity = getActivity();
                                    ClinicFilter clinicFilter = (ClinicFilter) this.filter;
                                    Objects.requireNonNull(apiRequester);
                                    // Posts the filter's JSON and passes a new
                                    // AppointmentTimesHandler bound to this fragment for each of
                                    // the two handler arguments.
                                    apiRequester.sendJsonWithFiles(activity, "https://clinic-booking.example/api/client/v1/clinic/appointmentTimes", clinicFilter.toJSONObject(), new AppointmentTimesHandler(this), new AppointmentTimesHandler(this));
                                    return ((DisplayLocationBinding) this.binding).getRoot();
                                }
                                }
                        }
                    }
                }
                // Reached only when a required clinic view is missing; i holds the id of that
                // view.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            default:
                View inflate2 = inflater.inflate(R.layout.shipping_form_fragment, container, false);
                int i2 = R.id.btnFormSend;
                ProgressButton progressButton = (ProgressButton) ViewFinder.findViewById(inflate2, R.id.btnFormSend);
                if (progressButton != null) {
                    i2 = R.id.closeBtn;
                    ImageView imageView2 = (ImageView) ViewFinder.findViewById(inflate2, R.id.closeBtn);
                    if (imageView2 != null) {
                        i2 = R.id.titleLabel;
                        TextView textView2 = (TextView) ViewFinder.findViewById(inflate2, R.id.titleLabel);
                        if (textView2 != null) {
                            i2 = R.id.ttiFormDescription;
                            TextInput textInput = (TextInput) ViewFinder.findViewById(inflate2, R.id.ttiFormDescription);
                            if (textInput != null) {
                                i2 = R.id.ttiFormPrice;
                                TextInput textInput2 = (TextInput) ViewFinder.findViewById(inflate2, R.id.ttiFormPrice);
                                if (textInput2 != null) {
                                    i2 = R.id.ttiFormPriceConditionFree;
                                    TextInput textInput3 = (TextInput) ViewFinder.findViewById(inflate2, R.id.ttiFormPriceConditionFree);
                                    if (textInput3 != null) {
                                        i2 = R.id.ttiFormTitle;
                                        TextInput textInput4 = (TextInput) ViewFinder.findViewById(inflate2, R.id.ttiFormTitle);
                                        if (textInput4 != null) {
                                            this.binding = new BoothsManageBinding((LinearLayout) inflate2, progressButton, imageView2, textView2, textInput, textInput2, textInput3, textInput4, 8);
                                            // The shipping form is filled and wired here from
                                            // item, with no request.
                                            bindData();
                                            return (LinearLayout) ((BoothsManageBinding) this.binding).root;
                                        }
                                        }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
        }
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 0:
                super.onStart();
                getDialog().getWindow().setSoftInputMode(16);
                return;
            default:
                super.onStart();
                getDialog().getWindow().setSoftInputMode(16);
                return;
        }
    }

    /**
     * Shipping mode keeps the ActionType in callback and the ShippingActionHandler in filter,
     * reusing the clinic-mode fields.
     */
    public DetailFormFragment(Shipping shipping, ActionType actionType, ShippingActionHandler shippingActionHandler) {
        this.mode = 1;
        this.item = shipping;
        this.callback = actionType;
        this.filter = shippingActionHandler;
    }

    @Override
    public final int getTheme() {
        return R.style.FullScreenDialog;
    }
}
