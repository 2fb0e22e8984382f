/*
 * Holds two protobuf extension schemas: a lite one built directly, and a full one created by
 * reflection from androidx.datastore.preferences.protobuf.ExtensionSchemaFull.
 */
package unnamed;

public abstract class ExtensionSchemaHolder {
    public static final ProtoExtensionSchema liteInstance = new ProtoExtensionSchema();
    public static final ProtoExtensionSchema fullInstance;

    static {
        ProtoExtensionSchema schema;
        // stays null when the full schema class cannot be loaded
        try {
            // A missing class, an inaccessible constructor, a failing constructor or a failed cast
            // all end in the catch.
            schema = (ProtoExtensionSchema) Class.forName("androidx.datastore.preferences.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
            schema = null;
        }
        fullInstance = schema;
    }
}
