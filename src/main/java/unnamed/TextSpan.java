/*
 * Holds a string with start and end offsets, equal by text and end, with starts also compared only
 * when both are non-negative.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public class TextSpan{
    public String text;
    public int start, end;
    public TextSpan(String text, int start, int end){
        this.text = text;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(!(obj instanceof TextSpan)) return false;
        TextSpan other = (TextSpan)obj;
        if(this.start >= 0 && other.start >= 0)
            return(TextUtils.equals(text, other.text)  && this.start == other.start && this.end == other.end);
        else
            return(TextUtils.equals(text, other.text) && this.end == other.end);
    }

    @Override
    public int hashCode() {
        // start stays out of the hash because equals can ignore it.
        return Objects.hash(text, end);
    }
}
