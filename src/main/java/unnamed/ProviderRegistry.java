/*
 * Registry that resolves service instances by matching registered TypeAssignabilityChecker entries
 * against requested types. While an entry's converter builds its service, the entry is marked in
 * the shared active set, so a converter that calls back into the registry skips that entry instead
 * of recursing. resolve wraps several matches in a CompositeService and returns a single match
 * directly. With no match it returns a shared empty service or throws. The lookup methods are
 * synchronized on the registry, which guards the registrations list and the active set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class ProviderRegistry {
    /**
     * Shared by every registry; resolve returns it when nothing matched and at least one entry was
     * skipped as active.
     */
    public static final FallbackService emptyService = new FallbackService(1);
    /**
     * Pool shared by every registry instance.
     */
    public static final ThreadPool defaultPool = new ThreadPool(8);

    public final ServiceFactory factory;
    public final ThreadPool pool;

    /**
     * Registered entries; every lookup walks them in list order.
     */
    public final ArrayList registrations = new ArrayList<TypeAssignabilityChecker>();
    // Entries currently being resolved; they are skipped to avoid recursive resolution
    public final HashSet<TypeAssignabilityChecker> active = new HashSet<TypeAssignabilityChecker>();

    public ProviderRegistry(ServiceFactory serviceFactory) {
        this.factory = serviceFactory;
        this.pool = defaultPool;
    }

    /**
     * Collects the distinct target types of entries assignable to serviceType, in first-seen
     * order; an entry whose target type is already listed is skipped before its assignability
     * check.
     */
    public final synchronized List listTypes(Class serviceType) {
        List types = new ArrayList();
        for (TypeAssignabilityChecker checker : (ArrayList<TypeAssignabilityChecker>) registrations) {
            if (types.contains(checker.targetType)) {
                continue;
            }
            if (checker.isAssignable(serviceType)) {
                types.add(checker.targetType);
            }
        }
        return types;
    }

    /**
     * Builds a service for each assignable entry that is not active; unlike resolve, no match
     * gives an empty list rather than an exception.
     */
    public final synchronized List resolveAll(Class serviceType) {
        List results = new ArrayList();
        try {
            for (TypeAssignabilityChecker entry : (ArrayList<TypeAssignabilityChecker>) registrations) {
                if (active.contains(entry)) {
                    continue;
                }
                boolean isAssignable = entry.isAssignable(serviceType);
                if (!isAssignable) {
                    continue;
                }
                // Marked active only around resolveEntry, so a nested lookup during creation skips
                // it; the mark is removed only when creation returns normally.
                active.add(entry);
                Service service = resolveEntry(entry);
                results.add(service);
                active.remove(entry);
            }
        } catch (Throwable th) {
            // On any failure the whole active set is cleared, which also drops the marks of outer
            // lookups still in progress, and the error is rethrown.
            active.clear();
            throw th;
        }
        return results;
    }

    /**
     * An entry matches when it is assignable to requiredType and its targetType accepts
     * actualType.
     */
    public final synchronized Service resolve(Class requiredType, Class actualType) {
        List matches = new ArrayList();
        boolean hasDuplicate = false;
        try {
            for (TypeAssignabilityChecker entry : (ArrayList<TypeAssignabilityChecker>) registrations) {
                if (active.contains(entry)) {
                    // Records that an entry was skipped, which later turns a zero-match result
                    // into emptyService instead of an exception.
                    hasDuplicate = true;
                    continue;
                }
                boolean matches1 = entry.isAssignable(requiredType);
                boolean matches2 = matches1 ? entry.targetType.isAssignableFrom(actualType) : false;
                if (matches2) {
                    active.add(entry);
                    Service service = resolveEntry(entry);
                    matches.add(service);
                    active.remove(entry);
                }
            }
            int count = matches.size();
            // Two or more matches give a CompositeService over them, and one match is returned
            // itself. No match throws NoProviderException unless an entry was skipped as active.
            if (count > 1) {
                ThreadPool pool = this.pool;
                Objects.requireNonNull(pool);
                return new CompositeService(matches, this.factory);
            } else if (count == 1) {
                return (Service)matches.get(0);
            } else if (!hasDuplicate) {
                throw new NoProviderException(requiredType, actualType);
            } else {
                return (Service)emptyService;
            }
        } catch (Throwable th) {
            active.clear();
            throw th;
        }
    }

    /**
     * Not synchronized itself but called only from the synchronized lookups. It passes this
     * registry to the converter so the converter can call back into it, and a null service throws
     * NullPointerException.
     */
    public final Service resolveEntry(TypeAssignabilityChecker entry) {
        SourceConverter converter = entry.converter;
        Service service = converter.create(this);
        Objects.requireNonNull(service, "Argument must not be null");
        return service;
    }
}
