/*
 * Wires a fixed graph of factories and Providers.memoize wrappers from an application Context.
 * Each part takes parts built earlier as arguments, so the order of assignments in the constructor
 * follows the dependencies. The parts end in serviceProvider, which wraps sessionBinding,
 * queryExecutor and syncRepository. close fetches the database through databaseProvider and closes
 * it.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.util.Objects;

public final class ServiceContainer implements Closeable {

    public MediaBrowserServiceImpl contextHolder;
    /**
     * Assigned by a field initializer, which runs before the constructor body, so it exists when
     * sessionBinding, queryExecutor and syncRepository receive it.
     */
    public CachedProvider executor = Providers.memoize(ServiceImpl.INSTANCE);
    public ServiceFactory networkFactory;
    public CachedProvider clientProvider;
    public ServiceFactory storageFactory;
    public CachedProvider databaseProvider;
    public SimpleFactory cacheBuilder;
    public RepositoryFactory repository;
    public ContainerBinding sessionBinding;
    public QueryFactory queryExecutor;
    public RepositoryFactory syncRepository;
    public CachedProvider serviceProvider;

    public ServiceContainer(Context applicationContext) {
        // The null check runs before anything is built, so a null context fails here with this
        // message rather than inside a factory.
        Objects.requireNonNull(applicationContext, "instance cannot be null");

        this.contextHolder = new MediaBrowserServiceImpl(applicationContext);

        this.networkFactory = new ServiceFactory(contextHolder, Preconditions.DEFAULT_SOURCE, ViewBindings.TIMING_SOURCE, 0);
        this.clientProvider = Providers.memoize(new ClientFactory(contextHolder, this.networkFactory));

        this.storageFactory = new ServiceFactory(contextHolder,
                Preconditions2.STORAGE_NAME_SOURCE, Preconditions.STORAGE_SOURCE, 1);

        final CachedProvider daoAuthSchemeProvider = Providers.memoize(new SimpleFactory(contextHolder, 1));

        // This one provider object is passed to every consumer below, sometimes several times in
        // one call.
        this.databaseProvider = Providers.memoize(new DatabaseFactory(
                this.storageFactory,
                daoAuthSchemeProvider
        ));

        this.cacheBuilder = new SimpleFactory(Preconditions.DEFAULT_SOURCE, 0);

        this.repository = new RepositoryFactory(contextHolder, databaseProvider, cacheBuilder,
                ViewBindings.TIMING_SOURCE, 0);

        this.sessionBinding = new ContainerBinding(
                executor,
                clientProvider,
                repository,
                databaseProvider,
                databaseProvider,
                1
        );

        queryExecutor = new QueryFactory(
                contextHolder,
                clientProvider,
                databaseProvider,
                repository,
                executor,
                databaseProvider,
                Preconditions.DEFAULT_SOURCE,
                ViewBindings.TIMING_SOURCE,
                databaseProvider,
                0
        );

        syncRepository = new RepositoryFactory(executor, databaseProvider, repository,
                databaseProvider, 1);

        serviceProvider = Providers.memoize(new RuntimeFactory(
                sessionBinding,
                queryExecutor,
                syncRepository
        ));

    }

    @Override
    public final void close() {
        // The object from get() is cast to DatabaseImpl; a provider yielding another Database type
        // would throw ClassCastException here.
        DatabaseImpl database = (DatabaseImpl) (Database) databaseProvider.get();
        database.close();
    }
}
