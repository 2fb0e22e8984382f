package unnamed;

/**
 * Holds the uri a camera picture is written to while the camera is open (a ResultHolder under
 * the name its screen gives it).
 */
public class CaptureUriHolder extends ResultHolder {

    public CaptureUriHolder(int kind, Object value) {
        super(kind, value);
    }
}
