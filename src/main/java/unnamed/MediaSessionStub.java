/*
 * Turns a binder into a MediaSessionInterface. A null binder gives null. A same-process binder
 * that already implements the interface under the media-session descriptor is returned as is. Any
 * other binder is wrapped in a MediaSessionProxy.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class MediaSessionStub extends Binder implements MediaSessionInterface {

    public static MediaSessionInterface asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iface = obj.queryLocalInterface("android.support.v4.media.session.IMediaSession");
        if (iface != null && iface instanceof MediaSessionInterface) {
            return (MediaSessionInterface) iface;
        }
        return new MediaSessionProxy(obj);
    }
}
