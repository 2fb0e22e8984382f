/*
 * Singleton context element that serves as its own key. Lookup, combining and key removal are
 * handed to Preconditions helpers, and fold applies the operation once, to the initial value and
 * this element.
 */
package unnamed;

public final class EmptyContext
  implements ExecutionContextElement, ExecutionContextKey {

  public static final EmptyContext INSTANCE = new EmptyContext();

  @Override
  public final ExecutionContextElement get(ExecutionContextKey key) {
    return Preconditions.getElement(this, key);
  }

  @Override
  public final ExecutionContext plus(ExecutionContext context) {
    return Preconditions.plusContext(this, context);
  }

  @Override
  public final Object fold(Object initial, BiOperation operation) {
    Preconditions.checkNotNull(operation, "operation");
    return operation.invoke(initial, this);
  }

  @Override
  public final ExecutionContext minusKey(ExecutionContextKey key) {
    return Preconditions.minusElementKey(this, key);
  }

  @Override
  public final ExecutionContextKey getKey() {
    return this;
  }
}
