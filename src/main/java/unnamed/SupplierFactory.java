/*
 * Two shared suppliers: type 0 makes a new ProvidedObject on each get, and any other type returns
 * a fresh random token.
 */
package unnamed;

import android.util.Base64;

public final class SupplierFactory implements Provider2 {
    public static final SupplierFactory OBJECT_FACTORY = new SupplierFactory(0);
    public static final SupplierFactory TOKEN_FACTORY = new SupplierFactory(1);
    public final int type;

    public SupplierFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new ProvidedObject();
            default:
                // Twelve random bytes encode to exactly sixteen Base64 characters, with no padding
                // because 12 is a multiple of 3.
                byte[] bytes = new byte[12];
                RandomSource.random.nextBytes(bytes);
                // 10 = Base64.URL_SAFE | Base64.NO_WRAP
                return Base64.encodeToString(bytes, 10);
        }
    }
}
