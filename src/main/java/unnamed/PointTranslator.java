/*
 * Consumer that, for variant 1, shifts a ResponseBody's x and y by the offset captured at
 * construction; the other variants do nothing.
 */
package unnamed;

public final class PointTranslator implements Consumer {
    public final int variant;
    public final PositionOffset offset;

    public PointTranslator(ModuleHolder captureRegister, PositionOffset point, int i) {
        this.variant = i;
        this.offset = point;
    }

    @Override
    public final void accept(Object buffer) {
        switch (this.variant) {
            case 0:
                break;
            case 1:
                final CallbackPayload callbackBuilder = (CallbackPayload) buffer;
                ResponseBody page = (ResponseBody) callbackBuilder;
                // The buffer must be a ResponseBody; x 10 with offsetX 5 becomes 15, and each
                // further call adds the offset again.
                page.x += this.offset.offsetX;
                page.y += this.offset.offsetY;
                break;
            case 2:
                break;
            default:
                break;
        }
    }
}
