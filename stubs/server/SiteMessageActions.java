package server;

import static server.StandInServer.CLIENT;

import com.google.gson.JsonObject;

import server.StandInServer.Call;

/**
 * The texts the site keeps by section (siteMessage records, categoryTitle the section): support
 * (app_support), about (app_about_me), the announcements (app_client_announcements) and the
 * prompts of other screens.
 */
final class SiteMessageActions implements StandInServer.Actions {
    /** The section of a filter that names none: the announcements (the drawer's and a push's open with none). */
    static final String ANNOUNCEMENTS = "app_client_announcements";

    @Override
    public void register(StandInServer server) {
        server.on(CLIENT + "siteMessage/index", this::index);
    }

    /** The messages of the filter's section, newest first, paged. */
    private JsonObject index(Call call) {
        if (Store.string(call.body, "categoryTitle").isEmpty()) call.body.addProperty("categoryTitle", ANNOUNCEMENTS);
        return call.store().index(call);
    }
}
