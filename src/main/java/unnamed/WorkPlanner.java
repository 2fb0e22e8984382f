package unnamed;

/**
 * Plans background work for the event uploads of a TaskScheduler.
 */
public interface WorkPlanner {
}
