/*
 * Builds load requests for three model types, chosen by kind. Kind 0 wraps a byte array in a
 * ByteArrayFetcher, kind 1 wraps a model's string form in a SourceFetcher, and any other kind
 * wraps a File in a SourceFetcher with mode 1. target supplies the converter or opener each
 * fetcher needs, and its type must match the cast for that kind.
 */
package unnamed;

import java.io.File;

public final class DataModelLoaderFactory implements Service {
    public final int kind;
    public final Object target;

    public DataModelLoaderFactory(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, LoadOptions options) {
        switch (this.kind) {
            case 0:
                byte[] bytes = (byte[]) obj;
                return new LoadData(new ObjectKey(bytes), new ByteArrayFetcher(bytes, (ByteArrayConverter) this.target));
            case 1:
                return new LoadData(new ObjectKey(obj), new SourceFetcher(obj.toString(), (DelayedRunnable) this.target, 0));
            default:
                File file = (File) obj;
                return new LoadData(new ObjectKey(file), new SourceFetcher(file, (FileOpener) this.target, 1));
        }
    }

    @Override
    public final boolean canHandle(Object obj) {
        switch (this.kind) {
            case 0:
                byte[] bytes = (byte[]) obj;
                return true;
            case 1:
                // Kind 1 accepts only models whose text starts with data:image. The other kinds
                // accept any model, but their casts throw ClassCastException when the model has
                // the wrong type.
                return obj.toString().startsWith("data:image");
            default:
                File file = (File) obj;
                return true;
        }
    }
}
