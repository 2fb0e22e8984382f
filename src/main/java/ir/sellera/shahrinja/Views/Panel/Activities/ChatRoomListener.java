/*
 * Sends the chat room's network and scroll callbacks back into ChatRoomActivity, and the mode
 * field decides which branch of onResponse runs. A load-more moves the activity's filter to the
 * next page and calls loadChats. A mode 2 response then either replaces or extends the adapter's
 * items, depending on whether the filter is on its first page. Mode 4 adds the returned chat,
 * scrolls to the top and clears the input. Every other mode treats a true status as the signal to
 * set each loaded chat's status to 1. Errors only turn off the toolbar progress.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Chat;
import ir.sellera.shahrinja.Models.ChatItem;
import ir.sellera.shahrinja.Models.Paginate;

import java.util.List;

import unnamed.ChatRoomAdapter;
import unnamed.ChatLoadListener;
import unnamed.ErrorCallback;
import unnamed.JsonResponse;
import unnamed.PaginationListener;
import unnamed.PriceFormatter;
import unnamed.SuccessCallback;
import unnamed.UiMappings;

public final class ChatRoomListener implements PaginationListener, ChatLoadListener, SuccessCallback, ErrorCallback {
    // Selects which of the activity's callbacks this instance handles.
    public final int mode;
    public final ChatRoomActivity activity;

    @Override
    public void onError(String error) {
        ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
    }

    @Override
    public void onLoadMore() {
        // Paging relies on activity.paginate having been set by an earlier page response, such as
        // mode 2, and only goes further while it reports another page.
        if (activity.paginate.isAvailableNextPage()) {
            activity.filter.setNextPage();
            activity.loadChats();
        }
    }

    @Override
    public void onResponse(JsonResponse json) {
        switch (mode) {
            case 2:
                {
                    if (UiMappings.applyToolbarState((Toolbar) activity.binding.toolbar, false, json, "status")) {
                        // The anonymous TypeToken subclass captures the generic List<ChatItem>
                        // type, so parseList is given the element type and not just a raw List.
                        List<ChatItem> chatItemList = (List<ChatItem>) MyApp.getMessageHelper().parseList(json.get("data").getAsArray(), new com.google.gson.reflect.TypeToken<List<ChatItem>>() {}.getType());
                        Paginate paginate = (Paginate) PriceFormatter.parseField(json, "paginate", MyApp.getMessageHelper(), Paginate.class);
                        // Paginate is replaced on each successful page, so the next onLoadMore
                        // checks the newest paging state from the server.
                        activity.paginate = paginate;
                        // On the first page the old items are cleared, so a reload replaces the
                        // list; later pages append. For example, page 1 with 20 items and then
                        // page 2 with 20 items leaves 40 in the adapter.
                        if (activity.filter.isFirstPage()) {
                            activity.adapter.clear();
                        }
                        activity.adapter.addAll(chatItemList);
                    }
                    return;
                }
            case 4:
                {
                    if (UiMappings.applyToolbarState((Toolbar) activity.binding.toolbar, false, json, "status")) {
                        // On success the chat is passed to addChat, the list scrolls to position 0
                        // and the input is cleared. A failed send therefore keeps what the user
                        // typed.
                        activity.adapter.addChat((Chat) PriceFormatter.parseField(json, "data", MyApp.getMessageHelper(), Chat.class));
                        ((RecyclerView) activity.binding.recyclerView).smoothScrollToPosition(0);
                        activity.clearInput();
                    } else {
                        // On failure the server's message field is shown as a toast.
                        MyApp.getMessageHelper().showToast(activity, json.get("message").getAsString());
                    }
                    return;
                }
            default:
                {
                    // Marks every loaded chat as read.
                    if (json.get("status").getAsBoolean()) {
                        ChatRoomAdapter adapter = activity.adapter;
                        // Items whose getChat is null are skipped. Status 1 is set in place on
                        // each chat model, and a single notifyDataSetChanged then redraws the
                        // whole list.
                        for (int i = 0; i < adapter.items.size(); i++) {
                            if (((ChatItem) adapter.items.get(i)).getChat() != null) {
                                ((ChatItem) adapter.items.get(i)).getChat().setStatus(1);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
        }
    }

    public ChatRoomListener(ChatRoomActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
