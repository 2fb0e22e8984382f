package unnamed;

/**
 * Another name of {@link ApiModel}, under which some models implement it.
 */
public interface MapSerializable extends ApiModel {
}
