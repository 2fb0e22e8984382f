/*
 * Wraps one delegate object and casts it differently per method: a Fragment for apply, a
 * MediaBrowserService.Result for onLoadResult, a Messenger for getBinder and the senders, a
 * FragmentHost for flushPendingActions and a PendingTask for refresh. An instance therefore serves
 * only the methods its delegate fits; any other call throws ClassCastException. The send helpers
 * pack their arguments into a Bundle and deliver it as a numbered Message through the Messenger.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat$Token;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MediaBrowserServiceImpl implements ServiceCallbacks, InjectProvider, Provider2, Provider5 {
    public Object delegate;

    public MediaBrowserServiceImpl(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Prefers the host's registry when the host implements RegistryOwner; otherwise reads field u
     * of requireActivity(), which throws IllegalStateException when the fragment has no activity.
     */
    @Override
    public Object apply(Object input) {
        Fragment fragment = (Fragment) this.delegate;
        FragmentHost host = fragment.mHost;
        if (host instanceof RegistryOwner) {
            return ((RegistryOwner) host).getRegistry();
        }
        return fragment.requireActivity().u;
    }

    /* Unpacks parcelled media items and hands them to the pending service result. */
    public void onLoadResult(Object result) {
        // A List of Parcels becomes a list of MediaItems, a single Parcel becomes one MediaItem,
        // and any other value, null included, is sent as null.
        boolean isList = result instanceof List;
        ArrayList items = null;
        if (isList) {
            MediaBrowserService.Result serviceResult = (MediaBrowserService.Result) this.delegate;
            List parcels = (List) result;
            if (parcels != null) {
                items = new ArrayList<>();
                // Each Parcel is rewound to position 0 before reading and recycled afterwards, so
                // callers must not use these parcels again.
                for (Parcel parcel : (List<Parcel>) parcels) {
                    parcel.setDataPosition(0);
                    items.add((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                }
            }
            serviceResult.sendResult(items);
        } else if (result instanceof Parcel) {
            Parcel parcel = (Parcel) result;
            parcel.setDataPosition(0);
            ((MediaBrowserService.Result) this.delegate).sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        } else {
            ((MediaBrowserService.Result) this.delegate).sendResult(null);
        }
    }

    public MediaBrowserServiceImpl() {
        // Picks Api26Impl on API level 26 and above and BaseImpl below it, passing this instance
        // to either.
        this.delegate = Build.VERSION.SDK_INT >= 26 ? new Api26Impl(this) : new BaseImpl(this);
    }

    public IBinder getBinder() {
        return ((Messenger) this.delegate).getBinder();
    }

    public BrowseResult getChildren(int id) {
        return null;
    }

    public BrowseResult getRoot(int id) {
        return null;
    }

    public void flushPendingActions() {
        ((FragmentHost) this.delegate).fragmentManager.executePendingActions();
    }

    public void sendConnect(String rootId, MediaSessionCompat$Token token, Bundle rootHints) throws RemoteException {
        // A null rootHints is replaced by an empty Bundle so the version extra can always be
        // added; a caller's Bundle is changed in place.
        if (rootHints == null) {
            rootHints = new Bundle();
        }
        rootHints.putInt("extra_service_version", 2);
        Bundle data = new Bundle();
        data.putString("data_media_item_id", rootId);
        data.putParcelable("data_media_session_token", token);
        data.putBundle("data_root_hints", rootHints);
        // Sent as message 1; sendChildrenChanged uses 3.
        send(1, data);
    }

    public void sendChildrenChanged(String mediaId, List list, Bundle options, Bundle notifyOptions) throws RemoteException {
        Bundle data = new Bundle();
        data.putString("data_media_item_id", mediaId);
        data.putBundle("data_options", options);
        data.putBundle("data_notify_children_changed_options", notifyOptions);
        if (list != null) {
            // putParcelableArrayList takes an ArrayList, so any other List is copied into one; a
            // null list leaves the key out.
            data.putParcelableArrayList("data_media_item_list", list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
        }
        send(3, data);
    }

    public boolean onConnect(int code, int flags, Bundle bundle) {
        return false;
    }

    @Override
    public Object get() {
        return this.delegate;
    }

    public void send(int what, Bundle bundle) throws RemoteException {
        // Message.obtain takes a Message from the shared pool; arg1 is 2 on every message sent
        // here, and Messenger.send throws RemoteException when the receiving side is gone.
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = 2;
        message.setData(bundle);
        ((Messenger) this.delegate).send(message);
    }

    @Override
    public void refresh() {
        ((PendingTask) this.delegate).execute();
    }
}
