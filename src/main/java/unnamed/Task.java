/*
 * A callback interface with one execute() method that takes no arguments and returns nothing.
 */
package unnamed;

public interface Task {
    void execute();
}
