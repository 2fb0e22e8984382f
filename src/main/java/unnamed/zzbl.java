package unnamed;

/**
 * A named operation of an expression evaluator; its name is used in argument-count errors
 * (UiMappings.getArgument).
 */
public interface zzbl {
    String name();
}
