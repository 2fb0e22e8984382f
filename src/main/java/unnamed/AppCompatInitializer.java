/*
 * Startup hook that, when run, begins the owning activity's component builder and registers the
 * provider stored under the "androidx:appcompat" key.
 */
package unnamed;

public final class AppCompatInitializer implements StartupHook {
    public final BaseMapActivity owner;

    public AppCompatInitializer(BaseMapActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void initialize() {
        ComponentBuilder builder = this.owner.getComponents();

        builder.begin();

        builder.register(this.owner.registry.provider.get("androidx:appcompat"));
    }
}
