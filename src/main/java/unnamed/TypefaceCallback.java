/*
 * Receives the result of an asynchronous font request for a TextHelper. On success it stores the
 * typeface restyled with the helper's style and hands it to the presenter; on failure it passes
 * the reason to the presenter.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallback extends ExtractorHints {
    public final ViewFinder presenter;
    public final TextHelper state;

    @Override
    public final void onFontRequestFailed(int reason) {
        this.state.fontResolved = true;
        this.presenter.onFontFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextHelper helper = this.state;
        helper.typeface = Typeface.create(typeface, helper.style);
        // fontResolved is set on both success and failure, so it marks a finished request, not a
        // successful one.
        this.state.fontResolved = true;
        this.presenter.applyTypeface(this.state.typeface, false);
    }

    public TypefaceCallback(TextHelper helper, ViewFinder viewFinder) {
        this.state = helper;
        this.presenter = viewFinder;
    }
}
