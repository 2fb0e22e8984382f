package unnamed;

/**
 * What a PrioritizedItem carries beside its priority.
 */
public interface Payload {
}
