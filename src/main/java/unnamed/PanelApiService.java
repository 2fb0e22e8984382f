package unnamed;

/** The booth panel's request object under the name its callers give it (booth and story calls). */
public class PanelApiService extends ApiService {
}
