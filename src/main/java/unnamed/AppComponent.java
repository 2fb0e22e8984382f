package unnamed;

/**
 * The class of the app's one container of request objects (MyApp.getApiClient()); ApiClientPools
 * holds its fields, and each of its other names is a class between the two, so a cast to any of
 * them holds.
 */
public final class AppComponent extends PackageClientPools {

	public AppComponent() {
		pools = component = components = services = service = clientPools = clientApis = clientApi = this;
		repository = repositories = userSessionManager = panelServices = boothApis = appComponent = this;
		packagePools = accountServices = endpoints = this;
	}
}
