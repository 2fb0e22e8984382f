package unnamed;

/** The products' request object under the name ServiceRegistry's and ApiServices' callers give it. */
public class ProductService extends ApiClient {
}
