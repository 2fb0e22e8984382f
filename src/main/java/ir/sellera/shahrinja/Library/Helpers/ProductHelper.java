/*
 * Turns picked or displayed images into upload parts, and maps a booth type to the model class or
 * activity for a product. Image paths end in decodeScaledBitmap, which decodes a content uri at a
 * reduced size, capped at 850 by 850 for uploads. AppHelper's bitmapToBytes then gives each
 * DataPart its bytes. Type-based methods take an ordinal from ProductTypeMapper or PriceFormatter
 * and choose among four fixed cases plus a fallback. Many public methods just forward to one of
 * these, so callers using different names share one implementation.
 */
package ir.sellera.shahrinja.Library.Helpers;

import ir.sellera.shahrinja.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.DataPart;
import ir.sellera.shahrinja.Models.Images;
import ir.sellera.shahrinja.Models.Paginate;
import ir.sellera.shahrinja.Views.Client.Activities.AutoExpoProductDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.JewelryProductDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.RealEstateProductDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ShopProductDetailsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.AutoExpoProductActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.JewelryProductActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.RealEstateProductActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ShopProductActionActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AuthHelper;
import unnamed.ContainerBinding;
import unnamed.JsonValue;
import unnamed.PaginatedResponse;
import unnamed.PriceFormatter;
import unnamed.Product;
import unnamed.ProductTypeMapper;
import unnamed.ValueList;

public final class ProductHelper implements AuthHelper {
   /**
    * With multiple set, every clip data item is decoded and named image0.png, image1.png and so on
    * in clip order. Otherwise only the intent's data uri is read, as image.png. Both paths fit
    * each image within 850 by 850 before turning it into bytes.
    */
   public final ArrayList getImagesFromIntent(Context context, Intent intent, boolean multiple) {
      ArrayList images = new ArrayList();
      if (multiple) {
         int itemCount = intent.getClipData().getItemCount();
         for(int i = 0; i < itemCount; ++i) {
            Images image = new Images();
            image.setData(new DataPart("image" + i + ".png", MyApp.getMessageHelper().bitmapToBytes(decodeScaledBitmap(context, intent.getClipData().getItemAt(i).getUri(), 850, 850))));
            images.add(image);
         }
      } else {
         Images image = new Images();
         image.setData(new DataPart("image.png", MyApp.getMessageHelper().bitmapToBytes(decodeScaledBitmap(context, intent.getData(), 850, 850))));
         images.add(image);
      }

      return images;
   }

   /**
    * Rebuilds upload parts from the images a RecyclerView shows, one per adapter position, named
    * image<i>.png in position order. A RecyclerView without an adapter gives an empty list.
    */
   public final ArrayList getImagesFromRecycler(RecyclerView recyclerView) {
      ArrayList images = new ArrayList();
      int count;
      if (recyclerView.getAdapter() == null) {
         count = 0;
      } else {
         count = recyclerView.getAdapter().getItemCount();
      }

      for(int i = 0; i < count; ++i) {
         // The bound view holder at each position supplies the image view read below.
         ContainerBinding binding = ContainerBinding.bind(recyclerView.findViewHolderForAdapterPosition(i).itemView);
         Images image = new Images();
         String fileName = "image" + i + ".png";
         AppHelper helper = MyApp.getMessageHelper();
         Drawable drawable = ((ShapeableImageView)binding.imageView).getDrawable();
         Objects.requireNonNull(helper);
         Bitmap bitmap;
         // A BitmapDrawable that holds a bitmap is used directly, without copying or redrawing.
         if (drawable instanceof BitmapDrawable && ((BitmapDrawable)drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable)drawable).getBitmap();
         } else {
            // Drawables without a backing bitmap are rendered onto a new one
            if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
               // The drawable's intrinsic size is used when both sides are positive; otherwise a 1
               // by 1 bitmap receives the drawing.
               bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            } else {
               bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            // Bounds are set to the whole canvas so the drawing fills the new bitmap exactly.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
         }

         byte[] data = helper.bitmapToBytes(bitmap);
         image.setData(new DataPart(fileName, data));
         images.add(image);
      }

      return images;
   }

   /**
    * Chooses a Gson type token from the mapped type's ordinal: 0 ShopProduct, 1 JewelryProduct, 2
    * RealEstateProduct, 3 AutoExpoProduct, and any other ordinal GeneralProduct. It then
    * deserializes the response data as a list of that model; for example, a type mapping to
    * ordinal 2 yields a list of RealEstateProduct.
    */
   public final List getProductList(PaginatedResponse response, int type) {
      AppHelper helper = MyApp.getMessageHelper();
      ValueList data = response.getData();
      int ordinal = ProductTypeMapper.fromType(type).ordinal();
      Object typeToken;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3) {
                  typeToken = new ProductHelper$5(this);
               } else {
                  typeToken = new ProductHelper$2(this);
               }
            } else {
               typeToken = new ProductHelper$3(this);
            }
         } else {
            typeToken = new ProductHelper$4(this);
         }
      } else {
         typeToken = new ProductHelper$1(this);
      }

      return (List)helper.deserializeList(data, ((TypeToken)typeToken).getType());
   }

   /**
    * Picks the details activity from the product's booth type, using the same ordinal order as
    * getProductList, and opens it with the product under the key "product". An ordinal above 3
    * leaves the class null, and that null is passed to openActivity unchanged.
    */
   public final void openProductDetails(Context context, Product product) {
      int ordinal = ProductTypeMapper.fromType(product.getBooth().getType()).ordinal();
      Object activityClass;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3) {
                  activityClass = null;
               } else {
                  activityClass = AutoExpoProductDetailsActivity.class;
               }
            } else {
               activityClass = RealEstateProductDetailsActivity.class;
            }
         } else {
            activityClass = JewelryProductDetailsActivity.class;
         }
      } else {
         activityClass = ShopProductDetailsActivity.class;
      }

      MyApp.getMessageHelper().openActivity((Activity)context, (Class)activityClass, "product", product, false);
   }

   /**
    * Unlike the details lookup, the ordinal here comes from PriceFormatter. It maps in the same
    * order to the panel activity that acts on a product of that kind, and ordinals above 3 return
    * null.
    */
   public final Class getProductActionClass(int type) {
      int ordinal = PriceFormatter.ordinalOf(PriceFormatter.fromValue(type));
      Object activityClass;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3) {
                  activityClass = null;
               } else {
                  activityClass = AutoExpoProductActionActivity.class;
               }
            } else {
               activityClass = RealEstateProductActionActivity.class;
            }
         } else {
            activityClass = JewelryProductActionActivity.class;
         }
      } else {
         activityClass = ShopProductActionActivity.class;
      }

      return (Class)activityClass;
   }

   /**
    * Returns one of two fixed labels, the first for an available item and the second otherwise;
    * getAvailabilityResId gives the matching style.
    */
   public final String getAvailabilityText(boolean available) {
      String text;
      if (available) {
         text = "\u0645\u0648\u062c\u0648\u062f";
      } else {
         text = "\u0646\u0627\u0645\u0648\u062c\u0648\u062f";
      }

      return text;
   }

   /**
    * Pairs with getAvailabilityText: the success status style for available items, the danger
    * style otherwise.
    */
   public final int getAvailabilityResId(boolean available) {
      int resId;
      if (available) {
         resId = R.style.StatusText_Success;
      } else {
         resId = R.style.StatusText_Danger;
      }

      return resId;
   }

   /**
    * Single-image counterpart of getImagesFromIntent for a known uri, with the same 850 by 850
    * bound and the fixed name image.png.
    */
   public final Images createImageFromUri(Context context, Uri uri) {
      Images image = new Images();
      image.setData(new DataPart("image.png", MyApp.getMessageHelper().bitmapToBytes(decodeScaledBitmap(context, uri, 850, 850))));
      return image;
   }

   /**
    * Decodes the intent's data uri to fit the given size; a null result means the uri could not be
    * opened or decoded.
    */
   public final Bitmap getBitmapFromIntent(Context context, Intent intent, int width, int height) {
      return decodeScaledBitmap(context, intent.getData(), width, height);
   }

   /**
    * Deserializes the response's pagination node into a Paginate model through the shared
    * AppHelper.
    */
   public final Paginate getPaginate(PaginatedResponse response) {
      return (Paginate)MyApp.getMessageHelper().deserialize(response.getPagination(), Paginate.class);
   }
   /**
    * The image at uri, decoded at a power-of-two reduction that still covers width by height and
    * then scaled down, keeping its proportions, to fit inside width by height. An unreadable uri
    * gives null.
    */
   public final Bitmap decodeScaledBitmap(Context context, Uri uri, int width, int height) {
      try {
         BitmapFactory.Options bounds = new BitmapFactory.Options();
         // The first pass reads only the dimensions into outWidth and outHeight, without
         // allocating pixels.
         bounds.inJustDecodeBounds = true;
         try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(stream, null, bounds);
         }

         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inSampleSize = 1;
         // Doubles the sample size while halving once more would still leave both sides at least
         // the target. For example, for a 4000 by 3000 image and an 850 by 850 target, halving
         // gives 2000 and 1500, which passes. Quartering gives 1000 and 750, which fails on
         // height, so inSampleSize stays 2 and the image decodes near 2000 by 1500.
         while (bounds.outWidth / (options.inSampleSize * 2) >= width && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
         }

         Bitmap bitmap;
         // The stream is opened again because the bounds pass already consumed the first one.
         try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(stream, null, options);
         }

         // A failed decode returns null, and an image already within both bounds is returned
         // without scaling.
         if (bitmap == null || bitmap.getWidth() <= width && bitmap.getHeight() <= height) {
            return bitmap;
         }

         // The smaller ratio keeps the proportions while fitting both sides. Continuing the
         // example, min(850/2000, 850/1500) = 0.425 gives 850 by 638, and Math.max keeps each side
         // at least one pixel.
         float scale = Math.min((float)width / bitmap.getWidth(), (float)height / bitmap.getHeight());
         return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
      } catch (IOException | SecurityException e) {
         // IOException covers failed opens or reads, and SecurityException covers a uri the app
         // may not open; both end as null instead of propagating.
         return null;
      }
   }

   /**
    * Overload taking an intent, which reads the intent's data uri through getBitmapFromIntent.
    */
   public final Bitmap decodeScaledBitmap(Context context, Intent intent, int width, int height) {
      return getBitmapFromIntent(context, intent, width, height);
   }

   /**
    * getImages, collectImages and getFiles all return getImagesFromRecycler's list for the same
    * RecyclerView.
    */
   public final ArrayList getImages(RecyclerView recyclerView) {
      return getImagesFromRecycler(recyclerView);
   }

   public final ArrayList collectImages(RecyclerView recyclerView) {
      return getImagesFromRecycler(recyclerView);
   }

   /**
    * Implements the AuthHelper method by collecting the RecyclerView's images as upload parts.
    */
   @Override
   public final ArrayList getFiles(RecyclerView recyclerView) {
      return getImagesFromRecycler(recyclerView);
   }

   public final Images getImageFromUri(Context context, Uri uri) {
      return createImageFromUri(context, uri);
   }

   public final void openProduct(Context context, Product product) {
      openProductDetails(context, product);
   }

   /**
    * Alias of getProductActionClass, so unmapped types give null here as well.
    */
   public final Class getEditorClass(int type) {
      return getProductActionClass(type);
   }

   /**
    * getAvailabilityTitle and getStockText return the same label as getAvailabilityText.
    */
   public final String getAvailabilityTitle(boolean available) {
      return getAvailabilityText(available);
   }

   public final String getStockText(boolean available) {
      return getAvailabilityText(available);
   }

   /**
    * getAvailabilityAppearance, getAvailabilityStyle and getStockAppearance all return
    * getAvailabilityResId's style.
    */
   public final int getAvailabilityAppearance(boolean available) {
      return getAvailabilityResId(available);
   }

   public final int getAvailabilityStyle(boolean available) {
      return getAvailabilityResId(available);
   }

   public final int getStockAppearance(boolean available) {
      return getAvailabilityResId(available);
   }

   /**
    * A reply's "data" list read as the products of a booth type, as getProductList reads it.
    */
   public final List parseProducts(JsonValue data, int type) {
      return getProductList(data, type);
   }

   /**
    * A reply's "paginate" node read as Paginate.
    */
   public final Paginate parsePaginate(JsonValue paginate) {
      return getPaginate(paginate);
   }
}
