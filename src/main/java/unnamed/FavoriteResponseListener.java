package unnamed;

import android.content.Context;
import android.widget.ImageView;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Models.FavoriteHelper;

/**
 * Hands a favorite request's reply to FavoriteHelper: kind 0 for a destroy, any other kind for a
 * store. Its failures go to ToolbarCallback.
 */
public final class FavoriteResponseListener implements SuccessCallback {
    public final Toolbar toolbar;
    public final Context context;
    public final ImageView favorite;
    public final int kind;

    public FavoriteResponseListener(Toolbar toolbar, Context context, ImageView favorite, int kind) {
        this.toolbar = toolbar;
        this.context = context;
        this.favorite = favorite;
        this.kind = kind;
    }

    @Override
    public final void onResponse(JsonResponse response) {
        if (kind == 0) {
            FavoriteHelper.onFavoriteDestroyed(toolbar, context, favorite, response);
        } else {
            FavoriteHelper.onFavoriteStored(toolbar, context, favorite, response);
        }
    }
}
