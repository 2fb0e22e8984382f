/*
 * Lazy provider whose kind chooses how get builds its value. Kinds 0, 1 and 2 resolve the target
 * as a class against the module.
 */
package unnamed;

public final class ServiceSupplier implements Provider2 {
    public final int kind;
    public final Object target;
    public final ComponentModule module;

    public ServiceSupplier(Object target, ComponentModule module, int kind) {
        this.kind = kind;
        this.target = target;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: return ComponentResolver.resolve((Class)target, module);
            case 1: return ComponentResolver.resolve((Class)target, module);
            case 2: return ComponentResolver.resolve((Class)target, module);
            default: {
                // For any other kind, the target must be a ModuleHolder. Each call makes a new
                // BoundInstance of the module and the holder's value.
                ModuleHolder holder = (ModuleHolder)target;
                return new BoundInstance(module, holder.value);
            }
        }
    }
}
