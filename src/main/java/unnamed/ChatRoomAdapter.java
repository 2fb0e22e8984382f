package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Chat;
import ir.sellera.shahrinja.Models.ChatItem;
import ir.sellera.shahrinja.Models.User;
import ir.sellera.shahrinja.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a chat room, newest first: the contact's messages (view type 0), the user's own
 * messages (1) and date separators (2). A tap on a message reports its row to the listener
 * (onItemClick(View, int)); a tap on an image message reports its position (onItemClick(int)).
 */
public final class ChatRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int RECEIVED = 0;
    public static final int SENT = 1;
    public static final int DATE = 2;

    public final Context context;
    public final User contact;
    public final ItemActionListener listener;
    public final ArrayList items = new ArrayList<>();

    public ChatRoomAdapter(Context context, User contact, ItemActionListener listener) {
        this.context = context;
        this.contact = contact;
        this.listener = listener;
    }

    public ChatItem getItem(int position) {
        return (ChatItem) items.get(position);
    }

    /**
     * A message is the contact's when it comes from the contact; messages the user sends here
     * carry no sender and are the user's own.
     */
    @Override
    public int getItemViewType(int position) {
        ChatItem item = getItem(position);
        if (item.getType() == MessageType.date) {
            return DATE;
        }
        Chat chat = item.getChat();
        return chat.getFromUser() != null && chat.getFromUser().getId() == contact.getId() ? RECEIVED : SENT;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(viewType == DATE ? R.layout.item_chat_date : R.layout.item_chat_message, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatItem item = getItem(position);
        if (getItemViewType(position) == DATE) {
            TextView dateText = ViewFinder.findChildViewById(holder.itemView, R.id.dateText);
            dateText.setText(item.getDate());
            return;
        }
        Chat chat = item.getChat();
        TextView messageText = ViewFinder.findChildViewById(holder.itemView, R.id.messageText);
        ImageView image = ViewFinder.findChildViewById(holder.itemView, R.id.image);
        TextView dateText = ViewFinder.findChildViewById(holder.itemView, R.id.dateText);
        View statusText = ViewFinder.findChildViewById(holder.itemView, R.id.statusText);
        boolean sent = getItemViewType(position) == SENT;
        // The user's messages stand at one side of the row and the contact's at the other.
        ((LinearLayout) holder.itemView).setGravity(sent ? Gravity.END : Gravity.START);
        // Type 1 is an image message; its picture is shown instead of the text.
        if (chat.getType() == 1) {
            messageText.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            MyApp.getMessageHelper().loadImage(context, chat.getUrl(), 0L, image);
            image.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
        } else {
            image.setVisibility(View.GONE);
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(chat.getContent());
        }
        dateText.setText(chat.getTime());
        // The read mark shows on the user's own messages once the contact has read them.
        statusText.setVisibility(sent && chat.getStatus() == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<ChatItem> list) {
        if (list == null) {
            return;
        }
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * A new message goes first, as the newest.
     */
    public void addChat(Chat chat) {
        items.add(0, new ChatItem(MessageType.chat, chat, chat.getDate()));
        notifyItemInserted(0);
    }
}
