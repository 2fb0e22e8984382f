/*
 * On invoke, supplies the File a preferences data store lives in: a datastore folder under the
 * application's files directory, named after the configured store with a .preferences_pb suffix.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class PreferencesFileFactory
extends ContinuationCancelBase
implements ValueSupplier {
    public final Context context;
    public final DataStoreSpec dataStoreConfig;

    @Override
    public final Object invoke() {
        Context appContext = this.context;
        Preconditions.checkParameterNotNull(appContext, "applicationContext");
        String name = this.dataStoreConfig.name;
        Preconditions.checkNotNull(name, "name");
        String fileName = Preconditions.concat(name, ".preferences_pb");
        Preconditions.checkNotNull(fileName, "fileName");
        // The application context's files directory is used, so a store named settings resolves to
        // <filesDir>/datastore/settings.preferences_pb.
        return new File(appContext.getApplicationContext().getFilesDir(), Preconditions.concat("datastore/", fileName));
    }

    public PreferencesFileFactory(Context context, DataStoreSpec dataStoreConfig) {
        super(0);
        this.context = context;
        this.dataStoreConfig = dataStoreConfig;
    }
}
