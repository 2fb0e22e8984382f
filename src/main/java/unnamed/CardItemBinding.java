package unnamed;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;

/**
 * Views of a work card: the owner's avatar, the special badge, the business name, the city, the
 * date and the title.
 */
public final class CardItemBinding {
    public final ShapeableImageView avatar;
    public final ShapeableImageView specialBadge;
    public final TextView businessName;
    public final TextView city;
    public final TextView date;
    public final TextView title;

    public CardItemBinding(ShapeableImageView avatar, ShapeableImageView specialBadge, TextView businessName,
                           TextView city, TextView date, TextView title) {
        this.avatar = avatar;
        this.specialBadge = specialBadge;
        this.businessName = businessName;
        this.city = city;
        this.date = date;
        this.title = title;
    }
}
