package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * One node of a server reply, read through the Gson tree behind it (element). of() picks the
 * kind: a JSON array comes as ValueList, JSON null as JsonNullValue, an object as JsonResponse,
 * anything else (string, number, boolean) as a plain JsonValue.
 */
public class JsonValue implements PaginatedResponse {
    public JsonElement element = JsonNull.INSTANCE;

    public static JsonValue of(JsonElement element) {
        JsonValue value;
        if (element == null || element.isJsonNull()) {
            value = new JsonNullValue();
        } else if (element.isJsonArray()) {
            ValueList list = new ValueList();
            for (JsonElement item : element.getAsJsonArray()) {
                list.items.add(of(item));
            }
            value = list;
        } else if (element.isJsonObject()) {
            value = new JsonResponse(element.getAsJsonObject());
        } else {
            value = new JsonValue();
        }
        value.element = element == null ? JsonNull.INSTANCE : element;
        return value;
    }

    /** As Gson reads them: a string or number as text; an array of one item as that item. */
    public String asString() {
        return element.getAsString();
    }

    public boolean asBoolean() {
        return element.getAsBoolean();
    }

    public int asInt() {
        return element.getAsInt();
    }

    public final String getAsString() {
        return asString();
    }

    public final String getString() {
        return asString();
    }

    public final boolean getAsBoolean() {
        return asBoolean();
    }

    public final boolean getBoolean() {
        return asBoolean();
    }

    public final int getAsInt() {
        return asInt();
    }

    /** Throws IllegalStateException when this node is not an array. */
    public final ValueList asValueList() {
        if (this instanceof ValueList) {
            return (ValueList) this;
        }
        throw new IllegalStateException("Not a JSON Array: " + element);
    }

    public final ValueList asArray() {
        return asValueList();
    }

    public final ValueList getAsArray() {
        return asValueList();
    }

    public final ValueList getAsJsonArray() {
        return asValueList();
    }

    /** Gson's own object node, for Gson.fromJson(JsonElement, Class). */
    public final JsonObject getAsJsonObject() {
        return element.getAsJsonObject();
    }

    public final JsonElement toJsonElement() {
        return element;
    }

    /** The node written back as JSON text, e.g. [{"id":1}] for a list. */
    public final String toJsonString() {
        return element.toString();
    }

    public final String toJson() {
        return toJsonString();
    }

    public final String asText() {
        return toJsonString();
    }

    /** Read as a reply's "data" list. */
    @Override
    public final ValueList getData() {
        return asValueList();
    }

    /** Read as a reply's "paginate" object: the node itself. */
    @Override
    public final JsonValue getPagination() {
        return this;
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
