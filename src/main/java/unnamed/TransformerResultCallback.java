/*
 * One callback that gets a Transformer and a ValueCallback continuation and returns an Object.
 */
package unnamed;

public interface TransformerResultCallback {

    Object onResult(Transformer client, ValueCallback callback);
}
