package unnamed;

/** The packages' request object under the name PackageClientPools' callers give it. */
public class PackageService extends ApiClient {
}
