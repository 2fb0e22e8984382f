/*
 * Holds, as public mutable fields, the request objects the app's screens read: numbered Pool
 * instances, client and booth-panel requester objects of several types, and AppComponent
 * references. The constructor is the only code besides the fields. Every initialized field
 * receives its own new instance, so no two fields share an object. Each Pool is built with the
 * number its field name carries. pool28, pool20 and pool2 are created at declaration, and the
 * other 26 are created in the constructor together with signalSet, fenceSet and waitSet. No
 * AppComponent field is assigned in this class, so they are all null after construction.
 */
package unnamed;

/**
 * The app's one container of request objects: numbered pools and one field per name its callers
 * read. Each field holds its own request object, so cancelling one field's current request
 * leaves the others alone. The container's other names (AppComponent, ApiServices, …) are its
 * subclasses; the one instance is an AppComponent (MyApp.getApiClient()).
 */
public class ApiClientPools {

	/**
	 * Java runs field initializers in source order before the constructor body. This pool, pool20,
	 * pool2 and every client field initialized below therefore already exist when the
	 * constructor's first statement runs.
	 */
	public Pool pool28 = new Pool(28);
	/**
	 * Pools declared without an initializer are null until the constructor assigns them, so a
	 * field initializer that read one would see null.
	 */
	public Pool pool10;
	public Pool pool12;
	public Pool pool20 = new Pool(20);
	public Pool pool1;
	public Pool pool23;
	public Pool pool15;
	public Pool pool6;
	public Pool pool3;
	public Pool pool21;
	public Pool pool5;
	public Pool pool24;
	public Pool pool26;
	/**
	 * Like the pools without initializers, this field and the other two ApiClient fields whose
	 * names end in Set are assigned only in the constructor.
	 */
	public ApiClient signalSet;
	public Pool pool29;
	public Pool pool17;
	public Pool pool13;
	public Pool pool9;
	public ApiClient fenceSet;
	public Pool pool11;
	public Pool pool2 = new Pool(2);
	public Pool pool19;
	public Pool pool16;
	public Pool pool0;
	public Pool pool14;
	public Pool pool25;
	public Pool pool4;
	public ApiClient waitSet;
	public Pool pool27;
	public Pool pool18;
	public Pool pool7;
	public Pool pool22;

	/** The container itself, under the names its callers read it by (set by AppComponent). */
	public AppComponent pools;
	/**
	 * This field and every other AppComponent field here start as null, so a caller that
	 * dereferences one before it is set gets a NullPointerException.
	 */
	public AppComponent component;
	public AppComponent components;
	public AppComponent services;
	public AppComponent service;
	public AppComponent clientPools;
	public AppComponent clientApis;
	public AppComponent clientApi;
	public AppComponent repository;
	public AppComponent repositories;
	public AppComponent userSessionManager;
	public AppComponent panelServices;
	public AppComponent boothApis;
	public AppComponent appComponent;
	public AppComponent packagePools;
	public AppComponent accountServices;
	public AppComponent endpoints;

	// Client API (/api/client/v1)
	public ApiClient requester = new ApiClient();
	public ApiClient client = new ApiClient();
	public ApiRequest userApi = new ApiRequest();
	public ApiClient accountApi = new ApiClient();
	public ApiClient settingApi = new ApiClient();
	public ApiClient siteMessages = new ApiClient();
	public ApiClient siteMessageApi = new ApiClient();
	public ApiClient specialItemApi = new ApiClient();
	public ApiClient specialItemsRequester = new ApiClient();
	public ApiClient generalPool = new ApiClient();
	public ApiClient searchApi = new ApiClient();
	public ApiClient searchRequests = new ApiClient();
	public ApiClient adsApi = new ApiClient();
	public ApiClient adsService = new ApiClient();
	public ApiClient advertiseApi = new ApiClient();
	public ApiClient advertiseService = new ApiClient();
	public ApiClient myAdvertiseApi = new ApiClient();
	public ApiClient rewardApi = new ApiClient();
	public ApiClient reports = new ApiClient();
	public ProductRepository products = new ProductRepository();
	public ApiClient productRequests = new ApiClient();
	public ApiClient myProductApi = new ApiClient();
	public ProductService productService = new ProductService();
	public ApiRequest expertApi = new ApiRequest();
	public ApiClient experts = new ApiClient();
	public ApiClient expertClient = new ApiClient();
	public ApiClient stories = new ApiClient();
	public ApiClient storyApi = new ApiClient();
	public ApiClient clinicApi = new ApiClient();
	public ApiClient clinicRequester = new ApiClient();
	public ApiClient appointmentRequester = new ApiClient();
	public ApiClient commentApi = new ApiClient();
	public ApiClient commentRequester = new ApiClient();
	public ApiService commentService = new ApiService();
	public ApiService chatService = new ApiService();
	public ApiService apiService = new ApiService();
	public ApiRequest orderApi = new ApiRequest();
	public ApiClient paymentApi = new ApiClient();
	public ApiClient paymentRequester = new ApiClient();
	public ApiService paymentService = new ApiService();
	public ApiClient statisticApi = new ApiClient();
	public ApiClient statisticService = new ApiClient();
	public ApiClient packageApi = new ApiClient();
	public ApiClient packageClient = new ApiClient();
	public PackageService packageService = new PackageService();
	public ApiClient categoryApi = new ApiClient();
	public ApiClient requests = new ApiClient();

	// Booth panel API (/api/booth/v1)
	public BoothApiRequester api = new BoothApiRequester();
	public BoothApiRequester apiClient = new BoothApiRequester();
	public BoothApiRequester productsApi = new BoothApiRequester();
	public ProductApi productApi = new ProductApi();
	public ApiRequest boothApi = new ApiRequest();
	public BoothApiRequester boothRequester = new BoothApiRequester();
	public BoothApiRequester userRequester = new BoothApiRequester();
	public ApiClient booths = new ApiClient();
	public ApiClient ordersApi = new ApiClient();
	public PanelApiService boothService = new PanelApiService();
	public PanelApiService storyService = new PanelApiService();

	/**
	 * None of the assignments below reads another field, so their order carries no dependency.
	 */
	public ApiClientPools() {
		UiMappings.newStringBuilder("apiclient-").append(System.currentTimeMillis());
		pool10 = new Pool(10);
		pool12 = new Pool(12);
		pool1 = new Pool(1);
		pool23 = new Pool(23);
		pool15 = new Pool(15);
		pool6 = new Pool(6);
		pool3 = new Pool(3);
		pool21 = new Pool(21);
		pool5 = new Pool(5);
		pool24 = new Pool(24);
		pool26 = new Pool(26);
		signalSet = new ApiClient();
		pool29 = new Pool(29);
		pool17 = new Pool(17);
		pool13 = new Pool(13);
		pool9 = new Pool(9);
		fenceSet = new ApiClient();
		pool11 = new Pool(11);
		pool19 = new Pool(19);
		pool16 = new Pool(16);
		pool0 = new Pool(0);
		pool14 = new Pool(14);
		pool25 = new Pool(25);
		pool4 = new Pool(4);
		waitSet = new ApiClient();
		pool27 = new Pool(27);
		pool18 = new Pool(18);
		pool7 = new Pool(7);
		pool22 = new Pool(22);
	}
}
