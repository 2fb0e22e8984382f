package unnamed;

/**
 * A JSON null inside a reply (a key that is present with the value null). A key that is absent
 * reads as null instead.
 */
public final class JsonNullValue extends JsonValue {
}
