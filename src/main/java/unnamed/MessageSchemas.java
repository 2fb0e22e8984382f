package unnamed;

public abstract class MessageSchemas {
    public static final InstanceSchema FULL_SCHEMA;
    public static final InstanceSchema LITE_SCHEMA;

    static {
        InstanceSchema instanceSchema = null;
        // the full schema is optional and only present when the full runtime is bundled
        try {
            instanceSchema = (InstanceSchema) Class.forName("androidx.datastore.preferences.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
        }
        // FULL_SCHEMA is null whenever the lookup or construction fails, so callers must check it.
        // LITE_SCHEMA is always set.
        FULL_SCHEMA = instanceSchema;
        LITE_SCHEMA = new InstanceSchema();
    }
}
