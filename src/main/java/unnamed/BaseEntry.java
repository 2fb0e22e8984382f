/*
 * Holds a float value, zero unless given, and a tag both constructors leave null.
 */
package unnamed;

public abstract class BaseEntry
{
    public Object tag;
    public float value;
    
    public BaseEntry() {
        this.value = 0.0f;
        this.tag = null;
    }
    
    public BaseEntry(final float value) {
        this.tag = null;
        this.value = value;
    }
}
