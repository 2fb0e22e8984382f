package unnamed;

/**
 * A reply node read as part of a paged list: the "data" node gives its items, the "paginate" node
 * itself.
 */
public interface PaginatedResponse {
    ValueList getData();

    JsonValue getPagination();
}
