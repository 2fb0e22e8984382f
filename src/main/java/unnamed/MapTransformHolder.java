/*
 * Serves three unrelated uses, chosen by the constructor and recorded in mode, all sharing the
 * same generic Object fields. In mode 0 the fields hold matrices and scratch buffers that map
 * chart values to pixels through preMatrix, the owner's drawMatrix and postMatrix, in that order,
 * and invertPoints runs that chain backwards. In mode 1 they hold preference key names, and
 * sharedPrefs is the user preferences file that loadUser, saveUser and clearUser work on. In other
 * modes they hold a layout's views, which nameViews copies into named fields. Each method casts
 * the fields to its own use's types, so it suits only holders built for that use.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.Path;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.User;

/**
 * Multi-purpose holder: chart transform matrices (mode 0), stored user
 * preferences (mode 1), or a set of layout views (other modes).
 */
public final class MapTransformHolder {
   /**
    * Set to 0 by the MatrixBounds constructor, to 1 by the Context constructor, and to the
    * caller's value by the view constructor.
    */
   public final int mode;
   /**
    * These eleven slots hold matrices and buffers in mode 0, key names and the preferences in mode
    * 1, and views otherwise; their names fit mode 0 only.
    */
   public Object matrixE;
   public Object matrixF;
   public Object owner;
   public Object pointBuffer;
   public Object pointBuffer2;
   public Object pointBuffer3;
   public Object pointBuffer4;
   public Object postMatrix;
   public Object preMatrix;
   public Object scratchMatrix;
   public Object sharedPrefs;

   /**
    * The views of the layout forms under the names the screens read; which field each name stands
    * for depends on mode (see nameViews). Names a layout lacks stay null.
    */
   public Object button;
   public Object submitButton;
   public Object toolbar;
   public Object linkView;
   public Object ownerNameText;
   public Object withdrawInfoText;
   public Object noticeText;
   public Object amountInput;
   public Object titleInput;
   public Object addImageItem;
   public Object imageList;
   public Object typeBox;
   public Object loading;
   public Object loadingView;
   public Object shimmer;
   public Object emptyResult;
   public Object empty;
   public Object firstBinding;
   public Object secondBinding;
   public Object thirdBinding;
   public Object fourthBinding;
   public Object content;
   public Object packageSection;
   public Object planLayout;
   public Object disableCode;
   public Object payment;
   public Object recyclerView;
   public Object advertiseList;
   public Object refreshLayout;
   public Object swipe;

   /**
    * Mode 0: owner supplies drawMatrix, the content rect and the view height. The two-slot float
    * array in sharedPrefs is a scratch buffer that mapPointInto and mapPoints2 reuse, so those
    * calls must not overlap across threads.
    */
   public MapTransformHolder(MatrixBounds bounds) {
      this.mode = 0;
      this.preMatrix = new Matrix();
      this.postMatrix = new Matrix();
      this.pointBuffer = new float[1];
      this.pointBuffer2 = new float[1];
      this.pointBuffer3 = new float[1];
      this.pointBuffer4 = new float[1];
      this.scratchMatrix = new Matrix();
      this.sharedPrefs = new float[2];
      this.matrixE = new Matrix();
      this.matrixF = new Matrix();
      this.owner = bounds;
   }

   /**
    * Mode 1: the key names are stored, and the preferences file is opened privately (mode 0).
    * loadUser and the others use the same keys as literals.
    */
   public MapTransformHolder(Context context) {
      this.mode = 1;
      this.preMatrix = "user_shared_pref";
      this.postMatrix = "id";
      this.scratchMatrix = "name";
      this.matrixE = "mobile";
      this.matrixF = "avatar";
      this.owner = "address";
      this.pointBuffer = "location";
      this.pointBuffer2 = "email";
      this.pointBuffer3 = "nationalCode";
      this.pointBuffer4 = "token";
      this.sharedPrefs = context.getSharedPreferences("user_shared_pref", 0);
   }

   /**
    * The views go into the slots in parameter order, and nameViews must come after, since it reads
    * those slots.
    */
   public MapTransformHolder(ViewGroup root, ViewGroup group, ViewGroup group2, Object view, ViewGroup group3, Object view2, Object view3, Object view4, Object view5, ViewGroup group4, ViewGroup group5, int mode) {
      this.mode = mode;
      this.preMatrix = root;
      this.postMatrix = group;
      this.scratchMatrix = group2;
      this.matrixE = view;
      this.matrixF = group3;
      this.owner = view2;
      this.pointBuffer = view3;
      this.pointBuffer2 = view4;
      this.pointBuffer3 = view5;
      this.pointBuffer4 = group4;
      this.sharedPrefs = group5;
      this.nameViews();
   }

   /**
    * Gives the views of a layout form their names. 3: document upload form; 4: withdraw request
    * form; 5: rewarded advertises list with its four message panels (auth prompt, plan choice,
    * disable code, payment).
    */
   private void nameViews() {
      // In mode 5 several names point at the same view, such as loading and loadingView, or the
      // three names on pointBuffer.
      switch(this.mode) {
      case 3:
         this.submitButton = this.scratchMatrix;
         this.addImageItem = this.matrixE;
         this.imageList = this.owner;
         this.typeBox = this.pointBuffer3;
         this.toolbar = this.pointBuffer4;
         this.titleInput = this.sharedPrefs;
         break;
      case 4:
         this.submitButton = this.scratchMatrix;
         this.ownerNameText = this.owner;
         this.withdrawInfoText = this.pointBuffer;
         this.linkView = this.pointBuffer2;
         this.noticeText = this.pointBuffer3;
         this.toolbar = this.pointBuffer4;
         this.amountInput = this.sharedPrefs;
         break;
      case 5:
         this.button = this.postMatrix;
         this.loading = this.scratchMatrix;
         this.loadingView = this.scratchMatrix;
         this.shimmer = this.matrixE;
         this.emptyResult = this.matrixF;
         this.empty = this.matrixF;
         this.firstBinding = this.owner;
         this.content = this.owner;
         this.secondBinding = this.pointBuffer;
         this.packageSection = this.pointBuffer;
         this.planLayout = this.pointBuffer;
         this.thirdBinding = this.pointBuffer2;
         this.disableCode = this.pointBuffer2;
         this.fourthBinding = this.pointBuffer3;
         this.payment = this.pointBuffer3;
         this.recyclerView = this.pointBuffer4;
         this.advertiseList = this.pointBuffer4;
         this.refreshLayout = this.sharedPrefs;
         this.swipe = this.sharedPrefs;
         break;
      default:
         break;
      }
   }

   /**
    * The root of a layout form (a RelativeLayout or FrameLayout).
    */
   public final ViewGroup getRoot() {
      // Meaningful only for view holders, where preMatrix holds the layout's root.
      return (ViewGroup)this.preMatrix;
   }

   /**
    * postMatrix becomes a single translation by the content rect's left and by viewHeight minus
    * the bottom gap, which moves the y-flipped values from updateScale into the drawing area.
    */
   public final void resetMatrix() {
      ((Matrix)this.postMatrix).reset();
      Matrix matrix = (Matrix)this.postMatrix;
      MatrixBounds bounds = (MatrixBounds)this.owner;
      matrix.postTranslate(bounds.contentRect.left, bounds.viewHeight - bounds.getBottomGap());
   }

   /**
    * Both branches return the same root, and the cast fails when the root is not a FrameLayout;
    * getRelativeLayout is the same for RelativeLayout.
    */
   public final FrameLayout getFrameLayout() {
      switch (this.mode) {
         case 5:
            return (FrameLayout)this.preMatrix;
         default:
            return (FrameLayout)this.preMatrix;
      }
   }

   public final RelativeLayout getRelativeLayout() {
      switch (this.mode) {
         case 3:
            return (RelativeLayout)this.preMatrix;
         default:
            return (RelativeLayout)this.preMatrix;
      }
   }

   /**
    * Maps pixels back to values by applying the inverses in reverse order: post, then drawMatrix,
    * then pre. Matrix products do not commute, so swapping the order would give wrong values. The
    * points array is changed in place.
    */
   public final void invertPoints(float[] points) {
      Matrix matrix = (Matrix)this.scratchMatrix;
      matrix.reset();
      ((Matrix)this.postMatrix).invert(matrix);
      matrix.mapPoints(points);
      ((MatrixBounds)this.owner).drawMatrix.invert(matrix);
      matrix.mapPoints(points);
      ((Matrix)this.preMatrix).invert(matrix);
      matrix.mapPoints(points);
   }

   /**
    * A new User is built on each call. Missing keys give id 0, empty strings, and a location
    * parsed from "0.0,0.0".
    */
   public final User loadUser() {
      User user = new User();
      user.setId(((SharedPreferences)this.sharedPrefs).getLong("id", 0L));
      user.setName(((SharedPreferences)this.sharedPrefs).getString("name", ""));
      user.setMobile(((SharedPreferences)this.sharedPrefs).getString("mobile", ""));
      user.setAvatar(((SharedPreferences)this.sharedPrefs).getString("avatar", ""));
      user.setAddress(((SharedPreferences)this.sharedPrefs).getString("address", ""));
      user.setLocation(MyApp.getMessageHelper().parseLocation(((SharedPreferences)this.sharedPrefs).getString("location", "0.0,0.0")));
      user.setEmail(((SharedPreferences)this.sharedPrefs).getString("email", ""));
      user.setNationalCode(((SharedPreferences)this.sharedPrefs).getString("nationalCode", ""));
      user.setToken(((SharedPreferences)this.sharedPrefs).getString("token", ""));
      return user;
   }

   /**
    * All nine keys, token included, are removed, and apply() writes them in the background.
    */
   public final void clearUser() {
      SharedPreferences.Editor editor = ((SharedPreferences)this.sharedPrefs).edit();
      editor.remove("id");
      editor.remove("name");
      editor.remove("mobile");
      editor.remove("avatar");
      editor.remove("address");
      editor.remove("location");
      editor.remove("email");
      editor.remove("nationalCode");
      editor.remove("token");
      editor.apply();
   }

   /**
    * Turns a pixel position into chart values by way of the shared scratch buffer.
    */
   public final PointD mapPoint(float x, float y) {
      PointD point = PointD.obtain(0.0, 0.0);
      this.mapPointInto(x, y, point);
      return point;
   }

   public final void mapPointInto(float x, float y, PointD point) {
      float[] buffer = (float[])this.sharedPrefs;
      buffer[0] = x;
      buffer[1] = y;
      this.invertPoints(buffer);
      point.x = buffer[0];
      point.y = buffer[1];
   }

   /**
    * Maps values to pixels in the forward order pre, drawMatrix, post, the reverse of
    * invertPoints.
    */
   public final void mapPoints2(float[] points) {
      ((Matrix)this.preMatrix).mapPoints(points);
      ((MatrixBounds)this.owner).drawMatrix.mapPoints(points);
      ((Matrix)this.postMatrix).mapPoints(points);
   }

   /**
    * The result is read from the scratch buffer before another call can reuse it.
    */
   public final PointD mapPoints2(float x, float y) {
      float[] buffer = (float[])this.sharedPrefs;
      buffer[0] = x;
      buffer[1] = y;
      this.mapPoints2(buffer);
      float[] result = (float[])this.sharedPrefs;
      return PointD.obtain(result[0], result[1]);
   }

   /**
    * A null user is ignored. getLocation() must be non-null. Only eight keys are written, so a
    * stored token stays in place.
    */
   public final void saveUser(User user) {
      if (user != null) {
         SharedPreferences.Editor editor = ((SharedPreferences)this.sharedPrefs).edit();
         editor.putLong("id", user.getId());
         editor.putString("name", user.getName());
         editor.putString("mobile", user.getMobile());
         editor.putString("avatar", user.getAvatar());
         editor.putString("address", user.getAddress());
         editor.putString("location", user.getLocation().getLatLongString());
         editor.putString("email", user.getEmail());
         editor.putString("nationalCode", user.getNationalCode());
         editor.apply();
      }
   }

   // Mode 1 only: the stored user under the names the session's callers use. Each read builds a
   // new User from the preferences, and each write goes through saveUser or clearUser.

   public final User getUser() {
      return this.loadUser();
   }

   public final User getCurrentUser() {
      return this.loadUser();
   }

   public final User getSession() {
      return this.loadUser();
   }

   public final User getAuthHelper() {
      return this.loadUser();
   }

   public final void setUser(User user) {
      this.saveUser(user);
   }

   public final void clearSession() {
      this.clearUser();
   }

   /**
    * A path goes through the same chain as mapPoints2, so it lines up with mapped points.
    */
   public final void transformPath(Path path) {
      path.transform((Matrix)this.preMatrix);
      path.transform(((MatrixBounds)this.owner).drawMatrix);
      path.transform((Matrix)this.postMatrix);
   }

   /**
    * Parameter order is minX, rangeX, rangeY, minY. Example: content 800 × 400 px with rangeX 200
    * and rangeY 100 gives a scale of 4 on each axis, so value (minX+50, minY+25) maps to (200,
    * -100). The y axis is negated so larger values end up higher on screen. A zero range with a
    * nonzero size gives infinity, which is replaced by 0.
    */
   public final void updateScale(float minX, float rangeX, float rangeY, float minY) {
      float scaleX = ((MatrixBounds)this.owner).getContentWidth() / rangeX;
      float scaleY = ((MatrixBounds)this.owner).contentRect.height() / rangeY;
      if (Float.isInfinite(scaleX)) {
         scaleX = 0.0F;
      }

      if (Float.isInfinite(scaleY)) {
         scaleY = 0.0F;
      }

      ((Matrix)this.preMatrix).reset();
      ((Matrix)this.preMatrix).postTranslate(-minX, -minY);
      ((Matrix)this.preMatrix).postScale(scaleX, -scaleY);
   }
}
