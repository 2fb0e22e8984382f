/*
 * Runs a one-to-one chat screen for the User passed in the "user" intent extra. inflateViews binds
 * the required views, sets up a bottom-anchored message list, and wires clicks and scrolling to
 * ChatRoomListener, ChatRoomClickListener and ScrollDispatchListener objects told apart by integer
 * codes. It then fetches the first page through loadChats. Messages leave through sendChat,
 * including images returned to onActivityResult, and both network calls report to ChatRoomListener
 * callbacks. onResume registers a fresh broadcast receiver in the shared static MyApp.chatReceiver
 * and onPause unregisters and clears it, so those two must stay paired; row selection is set by
 * one onItemClick overload and cleared by the other.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.R;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.ChatMessageBroadcastReceiver;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Chat;
import ir.sellera.shahrinja.Models.ChatItem;
import ir.sellera.shahrinja.Models.ChatsFilter;
import ir.sellera.shahrinja.Models.DataPart;
import ir.sellera.shahrinja.Models.ImageSliderList;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Models.User;
import ir.sellera.shahrinja.Views.Client.Activities.ImageViewerActivity;

import unnamed.ActionClickListener;
import unnamed.ActionType;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.ChatRoomAdapter;
import unnamed.ChatRoomBinding;
import unnamed.ChatRoomClickListener;
import unnamed.InfiniteScrollHelper;
import unnamed.ItemActionListener;
import unnamed.ScrollDispatchListener;
import unnamed.ViewFinder;

public class ChatRoomActivity extends BaseActivity implements ItemActionListener {
    /**
     * Holds the views found in inflateViews and is null until that method succeeds, so every
     * method that touches binding assumes inflateViews already ran.
     */
    public ChatRoomBinding binding;

    /**
     * Vertical manager that inflateViews switches to reverse layout, so adapter position 0 sits at
     * the bottom of the list.
     */
    public LinearLayoutManager layoutManager;
    public ChatRoomAdapter adapter;
    public User user;
    public Paginate paginate;
    /**
     * Created in inflateViews and used by onResume to register the receiver, so onResume depends
     * on inflateViews having run first.
     */
    public IntentFilter retrieveFilter;
    /**
     * Request body for loadChats; inflateViews resets it to the first page and restricts it to the
     * chat partner's id.
     */
    public final ChatsFilter filter = new ChatsFilter();
    /**
     * Composer mode; clearInput always returns it to add.
     */
    public ActionType inputMode = ActionType.add;
    /**
     * Chat picked for the composer; clearInput sets it back to null together with resetting
     * inputMode.
     */
    public Chat selectedChat;
    public int selectedIndex;
    public final static int DEFAULT_INDEX = 0;

    @Override
    public final void inflateViews() {
        // Inflated without a parent; the root itself is later cast to DrawerLayout and becomes the
        // binding root.
        View view = getLayoutInflater().inflate(R.layout.activity_chat_room, null, false);
        // i always holds the ID being looked up, so when a lookup fails the exception at the end
        // names that view; for example, a missing recyclerView leaves i at R.id.recyclerView.
        int i = R.id.chatFrame;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.chatFrame);
        if (frameLayout != null) {
            i = com.karumi.dexter.R.id.coordinator;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewFinder.findChildViewById(view, com.karumi.dexter.R.id.coordinator);
            if (coordinatorLayout != null) {
                // The layout root must be a DrawerLayout, or this cast throws ClassCastException
                // before any binding exists.
                DrawerLayout drawerLayout = (DrawerLayout) view;
                i = R.id.scrollDownButton;
                FloatingActionButton fab = (FloatingActionButton) ViewFinder.findChildViewById(view, R.id.scrollDownButton);
                if (fab != null) {
                    i = R.id.sendButton;
                    ShapeableImageView firstImage = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.sendButton);
                    if (firstImage != null) {
                        i = R.id.avatarButton;
                        ShapeableImageView secondImage = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.avatarButton);
                        if (secondImage != null) {
                            i = R.id.imageButton;
                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.imageButton);
                            if (imageView != null) {
                                i = R.id.replyLayout;
                                LinearLayout firstLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.replyLayout);
                                if (firstLayout != null) {
                                    i = R.id.extraLayout;
                                    LinearLayout secondLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.extraLayout);
                                    if (secondLayout != null) {
                                        i = R.id.recyclerView;
                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                                        if (recyclerView != null) {
                                            i = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                            if (toolbar != null) {
                                                i = R.id.replyText;
                                                TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.replyText);
                                                if (textView != null) {
                                                    i = R.id.messageInput;
                                                    TextInput input = (TextInput) ViewFinder.findChildViewById(view, R.id.messageInput);
                                                    if (input != null) {
                                                        // Reached only when every lookup above returned
                                                        // non-null, so the binding is built only from views
                                                        // that were found.
                                                        binding = new ChatRoomBinding(drawerLayout, frameLayout, coordinatorLayout, fab,
                                                                firstImage, secondImage, imageView, firstLayout, secondLayout, recyclerView, toolbar,
                                                                textView, input);
                                                        setContentView(binding.getRoot());
                                                        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                                                        // Action string the chat receiver is registered for
                                                        // in onResume; broadcasts carrying any other action
                                                        // do not reach this screen's receiver.
                                                        this.retrieveFilter=new IntentFilter("com.sellera.shahrinja.android.Chat_RETRIEVED");
                                                        this.paginate=new Paginate();
                                                        // The chat partner comes from the "user" extra; a
                                                        // null result would fail at user.getId() two lines
                                                        // down, and the partner is used again for the title,
                                                        // avatar and last visit.
                                                        user = (User) MyApp.getMessageHelper().getIntentExtra(this,"user");
                                                        // The filter starts at the first page and is scoped
                                                        // to this partner before the first request is built
                                                        // from it.
                                                        filter.setFirstPage();
                                                        filter.setUserId(user.getId());
                                                        // Reverse layout draws adapter position 0 at the
                                                        // bottom and stacks later positions upward,
                                                        // anchoring the list next to the input.
                                                        layoutManager.setReverseLayout(true);
                                                        ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
                                                        adapter = new ChatRoomAdapter(this,user,this);
                                                        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
                                                        ((Toolbar) binding.toolbar).setTitle(user.getName());
                                                        ((Toolbar) binding.toolbar).getImgAvatar().setVisibility(View.VISIBLE);
                                                        MyApp.getMessageHelper().loadImage(this, user.getAvatar(), user.getAvatarLastModified(), ((Toolbar) binding.toolbar).getImgAvatar());
                                                        // Falls back to a fixed text when getLastVisit is
                                                        // null, so the subtitle is never built with a null
                                                        // value.
                                                        String lastVisit=user.getLastVisit()!=null ? user.getLastVisit() : "چند لحظه پیش";
                                                        ((Toolbar) binding.toolbar).setSubTitle("آخرین بازدید "+lastVisit);
                                                        // Action icons stay hidden until a message row is
                                                        // selected in onItemClick(View, int).
                                                        hideActionIcons();

                                                        // ChatRoomListener code 0 receives the
                                                        // infinite-scroll callback; codes 1 to 5 are used by
                                                        // onResume, loadChats and sendChat, so each code
                                                        // must keep its role.
                                                        new InfiniteScrollHelper().attach((RecyclerView) binding.recyclerView, new ChatRoomListener(this,0));
                                                        // ChatRoomClickListener codes 0 to 4 go to the send
                                                        // button, the toolbar avatar, the image button, the
                                                        // avatar button and the scroll-down fab, one code
                                                        // per view.
                                                        binding.sendButton.setOnClickListener(new ChatRoomClickListener(this,0));
                                                        ((Toolbar) binding.toolbar).getImgAvatar().setOnClickListener(new ChatRoomClickListener(this,1));
                                                        ((ImageView) binding.imageButton).setOnClickListener(new ChatRoomClickListener(this,2));
                                                        ((ShapeableImageView) binding.avatarButton).setOnClickListener(new ChatRoomClickListener(this,3));
                                                        ((FloatingActionButton) binding.fab).setOnClickListener(new ChatRoomClickListener(this,4));
                                                        ((RecyclerView) binding.recyclerView).addOnScrollListener(new ScrollDispatchListener(this,1));

                                                        // Fetched last, after the adapter and listeners
                                                        // exist, so the response has an adapter to fill.
                                                        loadChats();
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; i then holds that view's ID, which is turned
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /**
     * Resets the composer to add mode: it empties and refocuses the input, drops selectedChat and
     * hides the reply strip, so the next send starts without a target.
     */
    public final void clearInput(){
        binding.input.setText("");
        binding.input.requestFocus();
        this.inputMode = ActionType.add;
        this.selectedChat=null;
        ((LinearLayout) binding.replyLayout).setVisibility(View.GONE);
    }
    /**
     * Only request code 1 is handled; any other code, or a result other than RESULT_OK, does
     * nothing beyond the superclass call.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // Without a returned Uri there is nothing to send, so the method exits without
                    // creating a message.
                    if (data == null || data.getData() == null) {
                        return ;
                    }
                    Uri croppedImage = data.getData();
                    // The picked image is decoded through decodeScaledBitmap with 850 by 850 as
                    // size arguments before it is turned back into bytes.
                    Bitmap croppedImageBitmap = MyApp.getAuthHelper().decodeScaledBitmap(ChatRoomActivity.this,croppedImage,850,850);
                    // Type 1 marks an image message. onItemClick(int) checks for the same value
                    // before opening the viewer.
                    Chat chat=new Chat(user.getId(),"تصویر".toString(),1);
                    // Attaches the bytes as a DataPart named image.png before sendChat builds its
                    // multipart request from chat.toMapDataPart().
                    chat.setImageFile(new DataPart("image.png",MyApp.getMessageHelper().bitmapToBytes(croppedImageBitmap)));
                    sendChat(chat);
                }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume creates a new receiver and stores it in the static MyApp.chatReceiver, so
        // the field refers to the receiver of whichever screen resumed last; incoming messages
        // reach ChatRoomListener code 1.
        MyApp.chatReceiver=new ChatMessageBroadcastReceiver();
        MyApp.chatReceiver.setOnChatMessageReceiveListener(new ChatRoomListener(this,1));
        registerReceiver(MyApp.chatReceiver,this.retrieveFilter);
    }
    /**
     * Hides both toolbar action icons; it is called at setup and when a row is tapped through
     * onItemClick(int).
     */
    public final void hideActionIcons(){
        ((Toolbar) binding.toolbar).getActionIcon1().setVisibility(View.GONE);
        ((Toolbar) binding.toolbar).getActionIcon2().setVisibility(View.GONE);
    }
    /**
     * Shows the toolbar spinner, then posts filter as JSON to the chat index endpoint on pool3,
     * with ChatRoomListener codes 2 and 3 receiving the two callbacks.
     */
    public final void loadChats(){
        ((Toolbar) binding.toolbar).setProgressVisible(true);
        ((AppComponent) MyApp.getInstance().appComponent).pool3.sendJsonWithFiles(this, "https://service.example/api/client/v1/chat/index", filter.toJSONObject(), new ChatRoomListener(this,2), new ChatRoomListener(this,3));

    }
    /**
     * Shows the toolbar spinner and posts the chat as multipart, with string fields from
     * toMapString and file parts from toMapDataPart, using ChatRoomListener codes 4 and 5 as
     * callbacks.
     */
    public final void sendChat(Chat chat){
        ((Toolbar) binding.toolbar).setProgressVisible(true);
        ((AppComponent) MyApp.getInstance().appComponent).pool3.sendMultipart(this,"https://service.example/api/client/v1/chat/store",chat.toMapString(),chat.toMapDataPart(),new ChatRoomListener(this,4),new ChatRoomListener(this,5));
    }
    /**
     * Resets the background only on rows currently attached to the RecyclerView, because
     * getChildCount counts laid-out children, not adapter items.
     */
    public final void clearItemHighlights(){
        for (int position = 0; position < ((RecyclerView) binding.recyclerView).getChildCount(); position++) {
            ((RecyclerView) binding.recyclerView).getChildAt(position).setBackgroundColor(getColor(android.R.color.transparent));
        }
    }
    /**
     * Handles selection for rows whose view type is 1: it shows both action icons, highlights the
     * tapped row and rebinds the icons to this position, so a later selection replaces the earlier
     * target.
     */
    @Override
    public final void onItemClick(View view, int position) {
        // Rows of other view types are ignored, leaving the icons and highlights unchanged.
        if(this.adapter.getItemViewType(position)==1)
        {
            ((Toolbar) binding.toolbar).getActionIcon1().setVisibility(View.VISIBLE);
            ((Toolbar) binding.toolbar).getActionIcon2().setVisibility(View.VISIBLE);
            // Clearing first keeps at most one highlighted row among the attached views.
            clearItemHighlights();
            view.setBackgroundColor(getColor(R.color.chat_item_selected));
            ((Toolbar) binding.toolbar).getActionIcon1().setOnClickListener(new ActionClickListener(this,position,0));
            ((Toolbar) binding.toolbar).getActionIcon2().setOnClickListener(new ActionClickListener(this,position,1));
        }
    }
    /**
     * Only defers to BaseActivity.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Unregisters and nulls the shared receiver; the null check avoids a second unregisterReceiver
     * call, which Android rejects with IllegalArgumentException.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if(MyApp.chatReceiver!=null){
            unregisterReceiver(MyApp.chatReceiver);
            MyApp.chatReceiver = null;
        }
    }

    /**
     * Cancels any selection, then, for chats of type 1, opens ImageViewerActivity with an
     * ImageSliderList built from the chat's URL under the extra "imageList".
     */
    @Override
    public final void onItemClick(int position) {
        this.hideActionIcons();
        this.clearItemHighlights();
        ChatItem item=this.adapter.getItem(position);
        if(item.getChat().getType()==1){
            MyApp.getMessageHelper().openActivity(ChatRoomActivity.this,ImageViewerActivity.class,"imageList",new ImageSliderList(item.getChat().getUrl()),false);
        }
    }
}
