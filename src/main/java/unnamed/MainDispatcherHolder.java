/*
 * Picks one DelayProvider when the class is first loaded. It uses the main dispatcher only if the
 * "kotlinx.coroutines.main.delay" system flag is set and that dispatcher implements DelayProvider;
 * otherwise it uses FallbackExecutor.INSTANCE.
 */
package unnamed;

public abstract class MainDispatcherHolder {
    public static final DelayProvider main;

    static {
        DelayProvider mainDispatcherIfAvailable;
        // When the flag is absent it counts as false, so the fallback is used.
        if (Preconditions.getSystemFlag("kotlinx.coroutines.main.delay", false)) {
            DispatcherRegistry registry = DispatcherRegistry.INSTANCE;
            MainLooperDispatcher mainDispatcher = MainDispatcherLoader.mainDispatcher;
            MainLooperDispatcher direct = mainDispatcher.direct;
            mainDispatcherIfAvailable = mainDispatcher instanceof DelayProvider
                    ? (DelayProvider) mainDispatcher
                    : FallbackExecutor.INSTANCE;
        } else {
            mainDispatcherIfAvailable = FallbackExecutor.INSTANCE;
        }
        main = mainDispatcherIfAvailable;
    }

}
