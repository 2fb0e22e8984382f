/*
 * Holds the chat room's views as final fields, each set once by the constructor, and exposes the
 * DrawerLayout root through getRoot. Several fields are second names for the same object, so a
 * change made through one name shows through the other.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;

/**
 * Views of the chat room (ChatRoomActivity): the message list, the input with its send, image and
 * avatar buttons, the reply bar and the scroll-down button.
 */
public final class ChatRoomBinding {
    public final DrawerLayout root;
    public final FrameLayout chatFrame;
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton fab;
    public final ShapeableImageView sendButton;
    public final ShapeableImageView avatarButton;
    public final ImageView imageButton;
    public final LinearLayout replyLayout;
    public final LinearLayout extraLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView replyText;
    public final TextInput input;

    // The names below are the same views under the names other callers read.
    public final FloatingActionButton scrollDownButton;
    /**
     * Same button as fab and scrollDownButton, so all three names refer to one view.
     */
    public final FloatingActionButton scrollToTopButton;
    public final TextInput messageInput;
    public final RecyclerView messagesList;

    /**
     * Each argument is stored as given, with no null check. The alias fields are filled afterwards
     * from the same arguments.
     */
    public ChatRoomBinding(DrawerLayout root, FrameLayout chatFrame, CoordinatorLayout coordinatorLayout, FloatingActionButton fab, ShapeableImageView sendButton, ShapeableImageView avatarButton, ImageView imageButton, LinearLayout replyLayout, LinearLayout extraLayout, RecyclerView recyclerView, Toolbar toolbar, TextView replyText, TextInput input) {
        this.root = root;
        this.chatFrame = chatFrame;
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.sendButton = sendButton;
        this.avatarButton = avatarButton;
        this.imageButton = imageButton;
        this.replyLayout = replyLayout;
        this.extraLayout = extraLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.replyText = replyText;
        this.input = input;
        // The alias assignments reuse the objects already stored above and do not create new
        // views.
        this.scrollDownButton = fab;
        this.scrollToTopButton = fab;
        this.messageInput = input;
        this.messagesList = recyclerView;
    }

    /**
     * The root view of the bound layout.
     */
    public DrawerLayout getRoot() {
        // Returns the DrawerLayout that wraps the whole chat room screen.
        return root;
    }
}
