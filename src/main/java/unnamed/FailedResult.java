/*
 * An OperationResult that carries the Throwable of a failed operation.
 */
package unnamed;

public final class FailedResult extends OperationResult {

  public final Throwable exception;

  public FailedResult(Throwable exception) {
    this.exception = exception;
  }
}
