/*
 * Static initializer that builds, once when the class is first loaded, a dispatcher bound to the
 * Android main looper and publishes it as mainDispatcher. It discovers MainDispatcherFactory
 * implementations through a service loader and keeps the first one, using it only as proof that
 * such a module is present; the dispatcher itself is built straight from the main looper. Any
 * failure makes class initialization throw, so every later use of the class fails as well.
 */
package unnamed;

import android.os.Looper;

import java.util.Iterator;
import java.util.Objects;

public abstract class MainDispatcherLoader {
    public static final MainLooperDispatcher mainDispatcher;

    static {
        // Done first so the property is already set when the service lookup below runs.
        RuntimeChecks.setBooleanProperty("kotlinx.coroutines.fast.service.loader", true);

        MainLooperDispatcher dispatcher;
        found: {
            try {
                Iterator factories = ServiceLoaders.loadAll(
                        ServiceLoaderFactory.create(ListUtils.getServiceClassLoader()))
                        .iterator();
                boolean hasNext = factories.hasNext();
                dispatcher = null;
                Object factory;
                if (!hasNext) {
                    factory = null;
                } else {
                    factory = factories.next();
                    // Factories after the first are only null-checked and then dropped; the first
                    // one found decides whether a dispatcher is built.
                    if (factories.hasNext()) {
                        Objects.requireNonNull((MainDispatcherFactory) factory);
                        do {
                            Objects.requireNonNull((MainDispatcherFactory) factories.next());
                        } while (factories.hasNext());
                    }
                }

                // Any failure while building the dispatcher on the main looper is rethrown with
                // its original cause attached.
                if ((MainDispatcherFactory) factory != null) {
                    try {
                        // Without a main looper the dispatcher cannot be created, and the error is
                        // wrapped by the catch below.
                        Looper mainLooper = Looper.getMainLooper();
                        if (mainLooper == null) {
                            throw new IllegalStateException("The main looper is not available");
                        }
                        // None of the factory's methods are called; the dispatcher posts through
                        // an async handler created for the main looper.
                        dispatcher = new MainLooperDispatcher(HandlerFactory.createAsync(mainLooper), null, false);
                    } catch (Throwable cause) {
                        throw new IllegalStateException("Failed to create the Main dispatcher", cause);
                    }

                    if (dispatcher != null) {
                        break found;
                    }
                }

                // Reached when the service loader found no factory, so class loading stops with
                // this message.
                throw new IllegalStateException(
                        "Module with the Main dispatcher is missing. "
                                + "Add dependency providing the Main dispatcher, "
                                + "e.g. 'kotlinx-coroutines-android' "
                                + "and ensure it has the same version as 'kotlinx-coroutines-core'");
            } catch (Throwable throwable) {
                throw throwable;
            }
        }

        mainDispatcher = dispatcher;
    }
}
