/*
 * Wraps a single UnusedAppRestrictionsBackportService in a wu0 subtype, exposing it through one
 * final field.
 */
package unnamed;

import androidx.core.content.UnusedAppRestrictionsBackportService;

public final class BackportServiceHolder extends wu0 {

    public final UnusedAppRestrictionsBackportService service;

    public BackportServiceHolder(UnusedAppRestrictionsBackportService service) {
        this.service = service;
    }
}
