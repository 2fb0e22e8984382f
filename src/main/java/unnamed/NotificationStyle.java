/*
 * Base class for notification styles: subclasses bind themselves to a builder and name a template
 * type. putTemplateExtras writes that type into the extras bundle under a fixed compat key and
 * leaves the bundle unchanged when the type is null.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

public abstract class NotificationStyle {
    public NotificationBuilder mBuilder;

    public abstract void bindBuilder(BuilderCompat compat);
    public abstract String getTemplateType();

    public void putTemplateExtras(@NonNull Bundle extras) {
        final String tmpl = getTemplateType();
        if (tmpl != null) {
            extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", tmpl);
        }
    }
}
