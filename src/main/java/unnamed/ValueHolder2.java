package unnamed;

public abstract class ValueHolder2
{
    public Object tag;
    public float value;
    
    /**
     * Both constructors leave tag null; only value differs.
     */
    public ValueHolder2() {
        this.value = 0.0f;
        this.tag = null;
    }
    
    public ValueHolder2(final float value) {
        this.tag = null;
        this.value = value;
    }
}
