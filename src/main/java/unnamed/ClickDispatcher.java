/*
 * Routes a click on an item shown by a view holder to the code that handles it, using one listener
 * class for many holder types. The constructor stores the holder, a position and a kind number;
 * onClick switches on kind, casts the holder to the matching class and reaches through that
 * holder's adapter. Most kinds forward the position either to an ItemActionListener through
 * onItemClick or to an ItemPresenter through onAction with a show or nothing action. Kind 6 books
 * an appointment slot through the API service, and kind 10 moves a city picker down one level or
 * returns the chosen city.
 */
package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Appointment;
import ir.sellera.shahrinja.Models.AppointmentTime;
import ir.sellera.shahrinja.Models.City;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ClinicDetailsActivity;

import java.util.Objects;

/* kind selects which view holder type owns the clicked item */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: values 0 to 28 have their own cases, and every other value,
     * negative ones included, falls to the OrderDetailHolder branch.
     */
    public final int kind;
    /**
     * Position fixed when the listener is built; every branch passes this stored value on and
     * never re-reads a position from the holder at click time.
     */
    public final int index;
    /**
     * Must be an instance of the class that kind's branch casts it to, otherwise onClick throws
     * ClassCastException.
     */
    public final BaseViewHolder owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both action values are read once up front; the presenter branches pass show for kinds 2,
        // 12, 13, 15, 22, 23, 24 and 27, and nothing for kinds 9, 20 and 25.
        ActionType nothingAction = ActionType.nothing;
        ActionType showAction = ActionType.show;
        switch (this.kind) {
            case 0: {
                AdsHolder holder = (AdsHolder) this.owner;
                int index = this.index;
                // When the adapter has no listener set, the click is ignored; the same
                // null-guarded pattern repeats for kinds 1, 3, 5, 8, 11, 14, 16, 17, 18, 19, 26,
                // 28 and the default branch.
                ItemActionListener listener = holder.adapter.listener;
                if (listener != null) {
                    listener.onItemClick(index);
                    return;
                }
                return;
            }
            case 1: {
                AdsCompactHolder holder = (AdsCompactHolder) this.owner;
                int index = this.index;
                ItemActionListener listener = holder.adapter.listener;
                if (listener != null) {
                    listener.onItemClick(index);
                    return;
                }
                return;
            }
            case 2: {
                AdViewHolder holder = (AdViewHolder) this.owner;
                int index = this.index;
                // This holder exposes its adapter as itemAdapter rather than adapter, as do the
                // holders for kinds 15 and 27.
                ItemPresenter presenter = holder.itemAdapter.listener;
                if (presenter != null) {
                    presenter.onAction(showAction, index);
                    return;
                }
                return;
            }
            case 3: {
                AdvertiseHolder holder = (AdvertiseHolder) this.owner;
                int index = this.index;
                ItemActionListener listener = holder.adapter.listener;
                if (listener != null) {
                    listener.onItemClick(index);
                    return;
                }
                return;
            }
            case 4: {
                SiteMessageHolder holder = (SiteMessageHolder) this.owner;
                int index = this.index;
                // The adapter's listener must already be set when a click reaches this branch,
                // because it is called directly; kinds 7, 13 and 24 have the same requirement.
                holder.adapter.listener.onItemClick(index);
                return;
            }
            case 5: {
                AppFeatureHolder holder = (AppFeatureHolder) this.owner;
                int index = this.index;
                ItemActionListener listener = holder.adapter.listener;
                if (listener != null) {
                    listener.onItemClick(index);
                    return;
                }
                return;
            }
            case 6: {
                AppointmentTimeHolder holder = (AppointmentTimeHolder) this.owner;
                int index = this.index;
                // Kind 6 casts the adapter's callback to ClinicDetailsCallback and its data to
                // AppointmentTime, so the adapter must hold those types; with no callback the
                // click is ignored.
                ProductAdapter productAdapter = holder.adapter;
                ClinicDetailsCallback callback = (ClinicDetailsCallback) productAdapter.callback;
                if (callback != null) {
                    AppointmentTime appointmentTime = (AppointmentTime) productAdapter.data;
                    ClinicDetailsActivity clinicDetailsActivity = callback.activity;
                    ((Toolbar) clinicDetailsActivity.binding.toolbar).setProgressVisible(true);
                    ApiService apiService = ((AppComponent) MyApp.getApiClient().component).apiService;
                    // The appointment time is the slot's day, one space, then the time item at the
                    // clicked index; a day of "D" and a time item of "T" give "D T".
                    Appointment appointment = new Appointment(clinicDetailsActivity.cachedClinic, appointmentTime.getDay() + " " + appointmentTime.getTimeItem(index));
                    // The success handler receives the activity, the same slot and the clicked
                    // index that the request is built from.
                    BookingResultHandler resultHandler = new BookingResultHandler(clinicDetailsActivity, appointmentTime, index, 3);
                    ClinicDetailsCallback errorHandler = new ClinicDetailsCallback(clinicDetailsActivity, 6);
                    // If the component has no apiService, requireNonNull throws
                    // NullPointerException here, before any request is sent or handler created by
                    // it is called.
                    Objects.requireNonNull(apiService);
                    apiService.sendAppointment(clinicDetailsActivity, "https://app.example/api/client/v1/myAppointment/store", appointment.toJSONObject(), resultHandler, errorHandler);
                    return;
                }
                return;
            }
            case 7: {
                LayoutViewHolder holder = (LayoutViewHolder) this.owner;
                int index = this.index;
                holder.adapter.listener.onItemClick(index);
                return;
            }
            case 8: {
                BoothDetailHolder holder = (BoothDetailHolder) this.owner;
                int index = this.index;
                ItemActionListener listener = holder.adapter.listener;
                if (listener != null) {
                    listener.onItemClick(index);
                    return;
                }
                return;
            }
            case 9: {
                ProductImageViewHolder holder = (ProductImageViewHolder) this.owner;
                int index = this.index;
                ItemPresenter presenter = holder.adapter.listener;
                if (presenter != null) {
                    presenter.onAction(nothingAction, index);
                    return;
                }
                return;
            }
            case 10: {
                CityHolder holder = (CityHolder) this.owner;
                int index = this.index;
                SubCategoryAdapter subCategoryAdapter = holder.adapter;
                CityPickListener callback = (CityPickListener) subCategoryAdapter.callback;
                // The city is read from the adapter's items at the stored index, so that list must
                // still hold an entry there when the click arrives, or get throws.
                City city = (City) subCategoryAdapter.items.get(index);
                CitySelectorActivity citySelectorActivity = callback.activity;
                // At level 2 the city goes to returnResult under the key "city" and nothing more
                // is loaded; otherwise its state becomes the filter for the next level. Starting
                // at level 0, one click loads level 1 for that state, a second loads level 2, and
                // a third returns the city.
                if (citySelectorActivity.level == 2) {
                    MyApp.getMessageHelper().returnResult(citySelectorActivity, "city", city);
                    return;
                }
                String state = city.getState();
                citySelectorActivity.selectedState = state;
                // The level is raised before loadCityList, updateTitle and setupActions so that all
                // three act on the new level.
                int level = citySelectorActivity.level + 1;
                citySelectorActivity.level = level;
                citySelectorActivity.loadCityList(level, state);
                citySelectorActivity.updateTitle();
                citySelectorActivity.setupActions();
                return;
            }
            case 11: {
                ClinicHolder holder = (ClinicHolder) this.owner;
                int index = this.index;
                ItemActionListener listener = holder.adapter.listener;
                if (listener != null) {
                    listener.onItemClick(index);
                    return;
                }
                return;
            }
            case 12: {
                ClinicViewHolder holder = (ClinicViewHolder) this.owner;
                int index = this.index;
                ItemPresenter presenter = holder.adapter.listener;
                if (presenter != null) {
                    presenter.onAction(showAction, index);
                    return;
                }
                return;
            }
            case 13: {
                ListItemViewHolder holder = (ListItemViewHolder) this.owner;
                int index = this.index;
                holder.adapter.listener.onAction(showAction, index);
                return;
            }
            case 14: {
                ExpertHolder holder = (ExpertHolder) this.owner;
                int index = this.index;
                ItemActionListener listener = holder.adapter.listener;
                if (listener != null) {
                    listener.onItemClick(index);
                    return;
                }
                return;
            }
            case 15: {
                ExpertViewHolder holder = (ExpertViewHolder) this.owner;
                int index = this.index;
                ItemPresenter presenter = holder.itemAdapter.listener;
                if (presenter != null) {
                    presenter.onAction(showAction, index);
                    return;
                }
                return;
            }
            case 16: {
                FollowerHolder holder = (FollowerHolder) this.owner;
                int index = this.index;
                ItemActionListener listener = holder.adapter.listener;
                if (listener != null) {
                    listener.onItemClick(index);
                    return;
                }
                return;
            }
            case 17: {
                AppointmentHolder holder = (AppointmentHolder) this.owner;
                int index = this.index;
                ItemActionListener listener = holder.adapter.listener;
                if (listener != null) {
                    listener.onItemClick(index);
                    return;
                }
                return;
            }
            case 18: {
                RealEstateHolder holder = (RealEstateHolder) this.owner;
                int index = this.index;
                ItemActionListener listener = holder.adapter.listener;
                if (listener != null) {
                    listener.onItemClick(index);
                    return;
                }
                return;
            }
            case 19: {
                OrderHolder holder = (OrderHolder) this.owner;
                int index = this.index;
                ItemActionListener listener = holder.adapter.listener;
                if (listener != null) {
                    listener.onItemClick(index);
                    return;
                }
                return;
            }
            case 20: {
                ImagePreviewHolder holder = (ImagePreviewHolder) this.owner;
                int index = this.index;
                ItemPresenter presenter = holder.adapter.listener;
                if (presenter != null) {
                    presenter.onAction(nothingAction, index);
                    return;
                }
                return;
            }
            case 21: {
                Objects.requireNonNull(((ItemViewHolder) this.owner).owner);
                return;
            }
            case 22: {
                ProductViewHolder holder = (ProductViewHolder) this.owner;
                int index = this.index;
                ItemPresenter presenter = holder.adapter.listener;
                if (presenter != null) {
                    presenter.onAction(showAction, index);
                    return;
                }
                return;
            }
            case 23: {
                SearchViewHolder holder = (SearchViewHolder) this.owner;
                int index = this.index;
                ItemPresenter presenter = holder.adapter.listener;
                if (presenter != null) {
                    presenter.onAction(showAction, index);
                    return;
                }
                return;
            }
            case 24: {
                TicketViewHolder holder = (TicketViewHolder) this.owner;
                int index = this.index;
                holder.adapter.listener.onAction(showAction, index);
                return;
            }
            case 25: {
                ChipHolder holder = (ChipHolder) this.owner;
                int index = this.index;
                ItemPresenter presenter = holder.adapter.listener;
                if (presenter != null) {
                    presenter.onAction(nothingAction, index);
                    return;
                }
                return;
            }
            case 26: {
                WorkHolder holder = (WorkHolder) this.owner;
                int index = this.index;
                ItemActionListener listener = holder.adapter.listener;
                if (listener != null) {
                    listener.onItemClick(index);
                    return;
                }
                return;
            }
            case 27: {
                WorkViewHolder holder = (WorkViewHolder) this.owner;
                int index = this.index;
                ItemPresenter presenter = holder.itemAdapter.listener;
                if (presenter != null) {
                    presenter.onAction(showAction, index);
                    return;
                }
                return;
            }
            case 28: {
                AdvertiseRewardHolder holder = (AdvertiseRewardHolder) this.owner;
                int index = this.index;
                ItemActionListener listener = holder.adapter.listener;
                if (listener != null) {
                    listener.onItemClick(index);
                    return;
                }
                return;
            }
            default: {
                OrderDetailHolder holder = (OrderDetailHolder) this.owner;
                int index = this.index;
                ItemActionListener listener = holder.adapter.listener;
                if (listener != null) {
                    listener.onItemClick(index);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Arguments come in owner, index, kind order, unlike the field order; swapping index and kind
     * still compiles but sends clicks to the wrong branch.
     */
    public ClickDispatcher(BaseViewHolder owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }
}
