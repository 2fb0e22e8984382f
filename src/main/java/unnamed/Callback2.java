/*
 * Sub-interface of Callback that adds no members of its own.
 */
package unnamed;

public interface Callback2 extends Callback {}
