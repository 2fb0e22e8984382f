/*
 * Plays two unrelated roles through one set of Object fields. In the media role, the no-argument
 * constructor installs default sub-builders and empty lists, the MediaEntry constructor copies an
 * existing entry back into those fields, and build() assembles a new MediaEntry from them. In the
 * view role, the view constructor stores views into the same fields by position, nameViews() gives
 * them screen-specific names according to type, and getRoot() returns the view kept in id. Calling
 * build() on a view-role instance casts views to builder types and throws ClassCastException.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

/**
 * Shared holder: either builds a {@link MediaEntry} or keeps the views of a drawer layout.
 */
public final class RequestItemBuilder {
    /**
     * 0 in the media role; in the view role only 2, 3, 4 and 6 name views beyond root and
     * rootView.
     */
    public int type;
    public Object clippingBuilder;
    public Object drmBuilder;
    public Object streamKeys;
    public Object subtitles;
    public Object liveBuilder;
    public Object requestInfo;
    public Object id;
    public Object mimeType;
    public Object cacheKey;
    public Object uri;
    public Object adsConfig;
    public Object tag;
    public Object metadata;

    /**
     * The views of the view-holder form under the names the screens read; which field each name
     * stands for depends on type (see nameViews). Names a layout lacks stay null.
     */
    public Object root;
    public Object rootView;
    public Object toolbar;
    public Object payButton;
    public Object paymentId;
    public Object payDate;
    public Object method;
    public Object price;
    public Object status;
    public Object trackingNumber;
    public Object typeView;
    public Object registerDate;
    public Object loading;
    public Object shimmerEffect;
    public Object emptyResult;
    public Object primaryFab;
    public Object secondaryFab;
    public Object topButton;
    public Object scrollToTopButton;
    public Object filterListView;
    public Object chipGroupBox;
    public Object recyclerView;
    public Object productsRecycler;
    public Object swipeRefreshLayout;
    public Object progressButton;
    public Object filesButton;
    public Object contentLayout;
    public Object descriptionView;
    public Object dateView;
    public Object statusView;
    public Object ticketIdView;
    public Object titleView;
    public Object actionButton;
    public Object favoriteButton;
    public Object shareButton;
    public Object storiesButton;
    public Object logoImage;
    public Object logoFrame;
    public Object titleText;
    public Object userNameText;

    /**
     * These defaults let build() run with nothing else set, producing an entry with an empty id,
     * no local config, default clipping and live settings, and RequestInfo.EMPTY.
     */
    public RequestItemBuilder() {
        type = 0;
        clippingBuilder = new ClippingBuilder();
        drmBuilder = new DrmBuilder();
        streamKeys = Collections.emptyList();
        subtitles = ImmutableList.of();
        liveBuilder = new LiveBuilder();
        requestInfo = RequestInfo.EMPTY;
    }

    public final MediaEntry build() {
        DrmBuilder drm = (DrmBuilder) this.drmBuilder;
        // A license URI is accepted only together with a DRM scheme; otherwise checkState fails
        // before anything is built.
        Checks.checkState(drm.licenseUri == null || drm.scheme != null);
        Uri uri = (Uri) this.uri;
        DrmConfig noDrm = null;
        LocalConfig local;
        // Without a uri no LocalConfig is made, and the mime type, DRM, stream keys, cache key,
        // subtitles and tag are left out of the entry.
        if (uri != null) {
            String mimeType = (String) this.mimeType;
            DrmBuilder drmBuilder = (DrmBuilder) this.drmBuilder;
            // A DRM config is made only when a scheme is set.
            DrmConfig drmConfig = drmBuilder.scheme != null ? new DrmConfig(drmBuilder) : noDrm;
            ObjectChecks.verify(adsConfig);
            List streamKeys = (List) this.streamKeys;
            String cacheKey = (String) this.cacheKey;
            ImmutableList subtitles = (ImmutableList) this.subtitles;
            Object tag = this.tag;
            local = new LocalConfig(uri, mimeType, drmConfig, streamKeys, cacheKey, subtitles, tag);
        } else {
            local = null;
        }
        Object defaultEntry = MediaEntry.DEFAULT;
        String id = (String) this.id;
        // A missing id becomes the empty string and missing metadata becomes MediaInfo.EMPTY, so
        // neither reaches MediaEntry as null.
        String mediaId = id == null ? "" : id;
        ClippingBuilder clippingBuilder = (ClippingBuilder) this.clippingBuilder;
        Clipping clipping = new Clipping(clippingBuilder);
        LiveBuilder liveBuilder = (LiveBuilder) this.liveBuilder;
        LiveConfig live = new LiveConfig(liveBuilder);
        MediaInfo metadata = (MediaInfo) this.metadata;
        MediaInfo mediaInfo = metadata == null ? MediaInfo.EMPTY : metadata;
        RequestInfo requestInfo = (RequestInfo) this.requestInfo;
        return new MediaEntry(mediaId, clipping, local, live, mediaInfo, requestInfo, null);
    }

    /**
     * Every type returns id, the first view given to the view constructor; anything in id that is
     * not a DrawerLayout, such as a media id string, makes the cast throw.
     */
    public final DrawerLayout getRoot() {
        switch (type) {
            case 3:
                return (DrawerLayout) id;
            default:
                return (DrawerLayout) id;
        }
    }

    /**
     * Runs this() first so fields the entry lacks keep their defaults; when entry has no local
     * config, uri stays null and build() again yields an entry without one.
     */
    public RequestItemBuilder(MediaEntry entry) {
        this();
        Clipping clipping = entry.clipping;
        clippingBuilder = new ClippingBuilder(clipping);
        id = entry.id;
        metadata = entry.metadata;
        LiveConfig live = entry.live;
        this.liveBuilder = new LiveBuilder(live);
        this.requestInfo = entry.requestInfo;
        LocalConfig local = entry.local;
        if (local != null) {
            cacheKey = local.cacheKey;
            this.mimeType = local.mimeType;
            uri = local.uri;
            streamKeys = local.streamKeys;
            subtitles = local.subtitles;
            tag = local.tag;
            DrmConfig drm = local.drm;
            // A local config without DRM gets a fresh DrmBuilder, the same as the no-argument
            // default.
            drmBuilder = drm != null ? new DrmBuilder(drm) : new DrmBuilder();
            adsConfig = null;
        }
    }

    public RequestItemBuilder(MediaEntry entry, Checks checks) {
        this(entry);
    }

    /**
     * Skips this(), so no media defaults are set. Views land in fields by position, e.g.
     * firstGroup in mimeType, secondView in clippingBuilder and eighthGroup in requestInfo.
     * nameViews() runs last because it reads every one of those fields.
     */
    public RequestItemBuilder(ViewGroup root, ViewGroup firstGroup, ViewGroup secondGroup, View firstView,
            View secondView, ViewGroup thirdGroup, View thirdView, View fourthView, ViewGroup fourthGroup,
            ViewGroup fifthGroup, ViewGroup sixthGroup, ViewGroup seventhGroup, ViewGroup eighthGroup,
            int type) {
        this.type = type;
        id = root;
        mimeType = firstGroup;
        cacheKey = secondGroup;
        uri = firstView;
        clippingBuilder = secondView;
        drmBuilder = thirdGroup;
        streamKeys = thirdView;
        subtitles = fourthView;
        adsConfig = fourthGroup;
        tag = fifthGroup;
        metadata = sixthGroup;
        liveBuilder = seventhGroup;
        requestInfo = eighthGroup;
        nameViews();
    }

    /**
     * Gives the views of the view-holder form their names. 2: ticket details; 3: payment details;
     * 4: booth products list; 6: booth summary of the booth page.
     */
    private void nameViews() {
        // root and rootView name the first view for every type.
        root = id;
        rootView = id;
        switch (type) {
            // Ticket details: progressButton and filesButton name the same view, and firstGroup,
            // firstView and fifthGroup stay unnamed.
            case 2:
                progressButton = cacheKey;
                filesButton = cacheKey;
                contentLayout = clippingBuilder;
                descriptionView = drmBuilder;
                dateView = streamKeys;
                statusView = subtitles;
                ticketIdView = adsConfig;
                titleView = metadata;
                typeView = liveBuilder;
                toolbar = requestInfo;
                break;
            // Payment details: secondGroup and firstView stay unnamed; typeView names sixthGroup
            // here but seventhGroup for type 2.
            case 3:
                payButton = mimeType;
                payDate = clippingBuilder;
                paymentId = drmBuilder;
                method = streamKeys;
                price = subtitles;
                status = adsConfig;
                trackingNumber = tag;
                typeView = metadata;
                registerDate = liveBuilder;
                toolbar = requestInfo;
                break;
            // Products list: secondaryFab, topButton and scrollToTopButton all name fourthView,
            // and recyclerView and productsRecycler both name sixthGroup.
            case 4:
                loading = cacheKey;
                shimmerEffect = uri;
                emptyResult = drmBuilder;
                primaryFab = streamKeys;
                secondaryFab = subtitles;
                topButton = subtitles;
                scrollToTopButton = subtitles;
                filterListView = adsConfig;
                chipGroupBox = tag;
                recyclerView = metadata;
                productsRecycler = metadata;
                swipeRefreshLayout = liveBuilder;
                toolbar = requestInfo;
                break;
            // Booth summary: toolbar is not named and stays null, and contentLayout names
            // fourthGroup rather than secondView as in type 2.
            case 6:
                actionButton = cacheKey;
                favoriteButton = uri;
                shareButton = clippingBuilder;
                loading = drmBuilder;
                storiesButton = streamKeys;
                logoImage = subtitles;
                contentLayout = adsConfig;
                logoFrame = tag;
                titleText = metadata;
                userNameText = liveBuilder;
                break;
            default:
                break;
        }
    }
}
