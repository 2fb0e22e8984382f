/*
 * Holds the wait before the next log request, read from a JSON object by parse; equality and
 * hashing use only that long.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

public final class LogResponse {

    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /**
     * Fields are scanned in order and each value is skipped until nextRequestWaitMillis, which
     * returns at once, so later fields are never read; an object without it throws IOException.
     * The finally closes the JsonReader, and with it the given Reader, on every path.
     */
    public static LogResponse parse(Reader reader) throws IOException {
        JsonReader reader2 = new JsonReader(reader);
        try {
            reader2.beginObject();
            while (reader2.hasNext()) {
                if (reader2.nextName().equals("nextRequestWaitMillis")) {
                    long val;
                    // A quoted value such as "5000" goes through Long.parseLong, which throws
                    // NumberFormatException rather than IOException for text that is not a number.
                    if (reader2.peek() == JsonToken.STRING) {
                        val = Long.parseLong(reader2.nextString());
                    }
                    else {
                        val = reader2.nextLong();
                    }

                    return new LogResponse(val);
                }

                reader2.skipValue();
            }

            throw new IOException("Response is missing nextRequestWaitMillis field.");
        }
        finally {
            reader2.close();
        }
    }

    @Override
    public final String toString() {
        return UiMappings.startBuilder("LogResponse{nextRequestWaitMillis=").append(this.nextRequestWaitMillis).append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogResponse)) {
            return false;
        }
        if (this.nextRequestWaitMillis != ((LogResponse) obj).nextRequestWaitMillis) {
            z = false;
        }

        return z;
    }

    @Override
    public final int hashCode() {
        // Folds the high 32 bits into the low ones, then XORs the constant; for 5 that gives 5 ^
        // 1000003 = 1000006.
        return (int) (this.nextRequestWaitMillis ^ (this.nextRequestWaitMillis >>> 32)) ^ 1000003;
    }
}
