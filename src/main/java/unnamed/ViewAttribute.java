/*
 * Holds one typed custom attribute value read from XML, storing it in the field that matches its
 * type code. parseAttributes reads the attributes of the parser's current element against the
 * CustomAttribute styleable, collects a name and one value, and puts a new entry into the given
 * map keyed by that name. setValue passes the type code through an ordinal helper to choose the
 * field, so a value whose boxed type doesn't match that field fails the cast.
 */
package unnamed;

import android.util.Xml;

import androidx.constraintlayout.widget.R;

import java.util.Objects;

public final class ViewAttribute {
  public boolean boolValue;
  public int colorValue;
  public float floatValue;
  /**
   * True only when the name came from methodName; the copying constructor sets it false.
   */
  public boolean isInherited;
  public int type;
  public int intValue;
  public String stringValue;

  /**
   * The name argument is not stored here; parseAttributes uses it as the map key.
   */
  public ViewAttribute(java.lang.String str, int i, java.lang.Object obj, boolean z) {
    this.type = i;
    this.isInherited = z;
    setValue(obj);
  }

  /**
   * Takes the type from the given attribute but stores a new value, and always clears isInherited.
   */
  public ViewAttribute(
      ViewAttribute viewAttribute, java.lang.Object obj) {
    this.isInherited = false;
    Objects.requireNonNull(viewAttribute);
    this.type = viewAttribute.type;
    setValue(obj);
  }

  public static void parseAttributes(
      android.content.Context context, org.xmlpull.v1.XmlPullParser xmlPullParser, java.util.HashMap hashMap) {
    android.util.AttributeSet asAttributeSet = Xml.asAttributeSet(xmlPullParser);
    int[] iArr = R.styleable.CustomAttribute;
    // Only attributes in the CustomAttribute styleable are seen, in the order getIndex reports
    // them.
    android.content.res.TypedArray obtainStyledAttributes = context.obtainStyledAttributes(asAttributeSet, iArr);
    int indexCount = obtainStyledAttributes.getIndexCount();
    String str = null;
    int i = 0;
    java.lang.Object obj = null;
    // The loop overwrites name, value and type, so when several are present the last one read
    // wins.
    boolean z = false;
    for (int i2 = 0; i2 < indexCount; i2++) {
      int index = obtainStyledAttributes.getIndex(i2);
      if (index == R.styleable.CustomAttribute_attributeName) {
        String string = obtainStyledAttributes.getString(index);
        // A name from attributeName gets its first letter upper-cased, so "color" becomes "Color".
        // methodName keeps the name unchanged and marks the attribute inherited.
        str = (string == null || string.length() <= 0) ? string : java.lang.Character.toUpperCase(string.charAt(0)) + string.substring(1);
      } else if (index == R.styleable.CustomAttribute_methodName) {
        str = obtainStyledAttributes.getString(index);
        z = true;
      } else if (index == R.styleable.CustomAttribute_customBoolean) {
        // Type codes set in this loop: 6 boolean, 3 color, 4 color drawable, 7 for both
        // dimensions, 2 float, 1 integer, 5 string, 8 reference.
        obj = java.lang.Boolean.valueOf(obtainStyledAttributes.getBoolean(index, false));
        i = 6;
      } else if (index == R.styleable.CustomAttribute_customColorValue) {
        obj = java.lang.Integer.valueOf(obtainStyledAttributes.getColor(index, 0));
        i = 3;
      } else if (index == R.styleable.CustomAttribute_customColorDrawableValue) {
        obj = java.lang.Integer.valueOf(obtainStyledAttributes.getColor(index, 0));
        i = 4;
      } else if (index == R.styleable.CustomAttribute_customPixelDimension) {
        i = 7;
        // customPixelDimension treats the dimension as a dip count and scales it again, so 4 at
        // density 2 gives 8.0. customDimension stores the dimension as read.
        obj = java.lang.Float.valueOf(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, obtainStyledAttributes.getDimension(index, 0.0f), context.getResources().getDisplayMetrics()));
      } else if (index == R.styleable.CustomAttribute_customDimension) {
        i = 7;
        obj = java.lang.Float.valueOf(obtainStyledAttributes.getDimension(index, 0.0f));
      } else if (index == R.styleable.CustomAttribute_customFloatValue) {
        i = 2;
        // A missing float reads as NaN and a missing integer as -1.
        obj = java.lang.Float.valueOf(obtainStyledAttributes.getFloat(index, Float.NaN));
      } else if (index == R.styleable.CustomAttribute_customIntegerValue) {
        i = 1;
        obj = java.lang.Integer.valueOf(obtainStyledAttributes.getInteger(index, -1));
      } else if (index == R.styleable.CustomAttribute_customStringValue) {
        i = 5;
        obj = obtainStyledAttributes.getString(index);
      } else if (index == R.styleable.CustomAttribute_customReference) {
        // A value that is not a resource id falls back to the raw integer, and stays -1 when both
        // are absent.
        int resourceId = obtainStyledAttributes.getResourceId(index, -1);
        if (resourceId == -1) {
          resourceId = obtainStyledAttributes.getInt(index, -1);
        }
        i = 8;
        obj = java.lang.Integer.valueOf(resourceId);
      }
    }
    // An element without both a name and a value adds nothing, and a repeated name replaces the
    // earlier entry.
    if (str != null && obj != null) {
      hashMap.put(str, new ViewAttribute(str, i, obj, z));
    }
    // The typed array is recycled only after every read from it.
    obtainStyledAttributes.recycle();
  }

  public final void setValue(java.lang.Object obj) {
    // The helper's result selects the field: 0 or 7 store an Integer in intValue, 1 or 6 a Float,
    // 2 or 3 an Integer color, 4 a String and 5 a Boolean; any other result stores nothing.
    switch (PriceFormatter.ordinal(this.type)) {
      case 0:
      case 7:
        this.intValue = ((java.lang.Integer) obj).intValue();
        return;
      case 1:
      case 6:
        this.floatValue = ((java.lang.Float)obj).floatValue();
        return;
      case 2:
      case 3:
        this.colorValue = ((java.lang.Integer) obj).intValue();
        return;
      case 4:
        this.stringValue = (java.lang.String) obj;
        return;
      case 5:
        this.boolValue = ((java.lang.Boolean) obj).booleanValue();
        return;
      default:
        return;
    }
  }
}
