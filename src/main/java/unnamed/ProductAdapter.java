package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.AppointmentTime;
import ir.sellera.shahrinja.Models.Chat;
import ir.sellera.shahrinja.Models.ChatItem;
import ir.sellera.shahrinja.Models.Favorite;
import ir.sellera.shahrinja.Models.User;
import ir.sellera.shahrinja.R;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter for four lists, told apart by the constructor used: a booth's products (each
 * product binds its own row for the chosen view mode), the user's favorites, the user's chats,
 * and the free times of one appointment day.
 */
public final class ProductAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int KIND_PRODUCTS = 0;
    public static final int KIND_FAVORITES = 1;
    public static final int KIND_CHATS = 2;
    public static final int KIND_APPOINTMENT_TIMES = 3;

    public final Context context;
    public final int kind;
    public final List items = new ArrayList();

    // products
    public ViewMode viewMode;
    public ProductTypeMapper productType;

    // favorites: listener opens a tapped favorite, callback asks to remove one (both
    // FavoriteActionListeners); appointment times: callback books a picked time
    public Object listener;
    public Object callback;

    // chats: the signed-in user, to tell the other side of each chat
    public User user;

    // appointment times: the day shown
    public Object data;

    /**
     * A booth's products, shown in viewMode; productType picks the full-row layout of its kind.
     */
    public ProductAdapter(Context context, ViewMode viewMode, ProductTypeMapper productType) {
        this.context = context;
        this.kind = KIND_PRODUCTS;
        this.viewMode = viewMode;
        this.productType = productType;
    }

    public ProductAdapter(Context context, FavoriteActionListener openListener, FavoriteActionListener removeListener) {
        this.context = context;
        this.kind = KIND_FAVORITES;
        this.listener = openListener;
        this.callback = removeListener;
    }

    public ProductAdapter(Context context, User user, ChatsActivityListener chatsListener) {
        this.context = context;
        this.kind = KIND_CHATS;
        this.user = user;
    }

    /**
     * The times of one appointment day; a picked time is booked for callback's clinic.
     */
    public ProductAdapter(Context context, AppointmentTime data, Object callback) {
        this.context = context;
        this.kind = KIND_APPOINTMENT_TIMES;
        this.data = data;
        this.callback = callback;
        this.items.addAll(data.getTimes());
    }

    public final void addItems(List newItems) {
        if (newItems == null) {
            return;
        }
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public final void addAll(List newItems) {
        addItems(newItems);
    }

    public final void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public final boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (kind) {
            case KIND_PRODUCTS:
                return new ProductRow(inflater.inflate(productLayout(), parent, false));
            case KIND_FAVORITES:
                // A favorite uses the row of the ads home list.
                return new AdViewHolder(this, inflater.inflate(R.layout.item_ads_home, parent, false));
            case KIND_CHATS:
                return new ChatRow(inflater.inflate(R.layout.item_chat, parent, false));
            default:
                return new AppointmentTimeHolder(this, inflater.inflate(R.layout.item_appointment_time, parent, false));
        }
    }

    /**
     * The card and the image grid share one layout for every kind; the full row has one per kind.
     */
    private int productLayout() {
        switch (viewMode) {
            case productItemFull:
                return R.layout.item_product_card;
            case itemForImagePrice:
                return R.layout.item_product_image_price;
            default:
                switch (productType) {
                    case JEWELRY:
                        return R.layout.item_jewelry_product_row;
                    case REAL_ESTATE:
                        return R.layout.item_real_estate_product_row;
                    case AUTO_EXPO:
                        return R.layout.item_auto_expo_product_row;
                    default:
                        return R.layout.item_shop_product_row;
                }
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (kind) {
            case KIND_PRODUCTS:
                // Each product fills its own row and opens its own details screen.
                ((Product) items.get(position)).bindItem(viewMode, holder.itemView, context);
                return;
            case KIND_FAVORITES: {
                AdViewHolder row = (AdViewHolder) holder;
                Favorite favorite = (Favorite) items.get(position);
                TextView title = requireView(row.itemView, R.id.titleView);
                TextView date = requireView(row.itemView, R.id.typeView);
                title.setValue(favoriteTitle(favorite.getType()));
                date.setValue(favorite.getRegisterDate());
                // The row opens the favorite and its action icon removes it.
                row.itemView.setOnClickListener(new FavoriteClickListener(row, favorite, 0));
                View removeView = requireView(row.itemView, R.id.secondActionButton);
                removeView.setOnClickListener(new FavoriteClickListener(row, favorite, 1));
                return;
            }
            case KIND_CHATS: {
                ChatRow row = (ChatRow) holder;
                ChatItem item = (ChatItem) items.get(position);
                Chat chat = item.getChat();
                // The row shows the other side of the chat.
                User other = chat.getFromUser() != null && chat.getFromUser().getId() != user.getId() ? chat.getFromUser() : chat.getToUser();
                MyApp.getMessageHelper().loadAvatar(context, other.getAvatar(), other.getAvatarLastModified(), row.avatar);
                row.name.setValue(other.getName());
                row.message.setValue(MyApp.getMessageHelper().truncate(chat.getContent(), 40));
                row.date.setValue(item.getDate());
                row.itemView.setOnClickListener(new ChatClick(other));
                return;
            }
            default: {
                AppointmentTimeHolder row = (AppointmentTimeHolder) holder;
                row.binding.timeText.setValue((String) items.get(position));
                row.itemView.setOnClickListener(new ClickDispatcher(row, position, 6));
            }
        }
    }

    /**
     * What a favorite points at, by its FavoriteType code.
     */
    private static String favoriteTitle(int type) {
        switch (type) {
            case 0:
                return "محصول";
            case 1:
                return "غرفه";
            case 2:
                return "آگهی";
            case 3:
                return "مطب";
            case 4:
                return "متخصص";
            case 5:
                return "کار";
            default:
                return "تبلیغ";
        }
    }

    /**
     * Opens the chat with the other user.
     */
    final class ChatClick implements View.OnClickListener {
        final User other;

        ChatClick(User other) {
            this.other = other;
        }

        @Override
        public void onClick(View view) {
            MyApp.getMessageHelper().openActivity((Activity) context, ChatRoomActivity.class, "user", other, false);
        }
    }

    static final class ProductRow extends BaseViewHolder {
        ProductRow(View view) {
            super(view);
        }
    }

    /**
     * A chat: the other user's avatar and name, the last message and its date.
     */
    static final class ChatRow extends BaseViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView message;
        final TextView date;

        ChatRow(View view) {
            super(view);
            avatar = requireView(view, R.id.image);
            name = requireView(view, R.id.nameText);
            message = requireView(view, R.id.messageText);
            date = requireView(view, R.id.dateText);
        }
    }

    /**
     * The view with this id below the row's root; a missing one is named in the exception.
     */
    static <T extends View> T requireView(View view, int id) {
        T child = ViewFinder.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}
