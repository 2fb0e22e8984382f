package unnamed;

/** The products' request object under the name Repositories' callers give it. */
public class ProductRepository extends ApiClient {
}
