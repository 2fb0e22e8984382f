package unnamed;

/** One of the numbered request objects of ApiClientPools; index is its number there. */
public class Pool extends ApiClient {
    public final int index;

    public Pool(int index) {
        this.index = index;
    }
}
