package unnamed;

import ir.sellera.shahrinja.Models.SiteMessage;

import java.util.List;

/**
 * Receives the site messages loaded for a screen.
 */
public interface SiteMessagesListener {
    void onMessages(List<SiteMessage> siteMessages);
}
