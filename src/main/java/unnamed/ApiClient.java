/*
 * Maps each server call of the app to a path and a request body. Filtered calls turn their filter
 * into JSON with toJSONObject and hand it, with both callbacks, to the inherited post. Booth and
 * product writes instead send the model's form fields and files through the inherited
 * sendMultipart. Many methods are aliases that delegate to one method per endpoint, so a change to
 * that method reaches every alias, while a few post to an already-used path directly. Overloads of
 * getDetails, getList and observe differ only by parameter types, so the argument's declared type
 * picks the endpoint at compile time.
 */
package unnamed;

import android.content.Context;

import ir.sellera.shahrinja.Models.AdsFilter;
import ir.sellera.shahrinja.Models.AdvertiseFilter;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.BoothsFilter;
import ir.sellera.shahrinja.Models.ExpertFilter;
import ir.sellera.shahrinja.Models.GeneralFilter;
import ir.sellera.shahrinja.Models.PackageFilter;
import ir.sellera.shahrinja.Models.ProductsFilter;
import ir.sellera.shahrinja.Models.ReportFilter;
import ir.sellera.shahrinja.Models.SearchFilter;
import ir.sellera.shahrinja.Models.SiteMessageFilter;
import ir.sellera.shahrinja.Models.StatisticFilter;

import org.json.JSONObject;

/**
 * The app's API client: one method per server call, each posting its filter's JSON (or a model's
 * form fields and files) to the URL of that call, under /api/client/v1 or, for the booth panel,
 * /api/booth/v1. Callers reach it under several names (the request objects of AppComponent);
 * BoothApiRequester answers the calls the booth panel makes under the client's list names.
 */
public class ApiClient extends ApiRequester implements ApiCallable, RequestClient {
    /**
     * Both prefixes end in a slash because every path below is appended without one: CLIENT_API
     * plus "ads/show" gives the ads detail endpoint under /api/client/v1/.
     */
    public static final String CLIENT_API = "https://app.example/api/client/v1/";
    /**
     * Only the booth panel's writes and its product read (updateBooth, add, edit, getProduct) use
     * this prefix; a path such as "product/show" names a different endpoint under each prefix.
     */
    public static final String BOOTH_API = "https://app.example/api/booth/v1/";

    // ---- site messages (texts the server keeps under a key, e.g. "app_support")

    public final void getSiteMessages(Context context, SiteMessageFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // filter.toJSONObject() is evaluated before post is entered, so a null filter throws
        // NullPointerException here and neither callback runs; the same holds for every filtered
        // call in this class.
        post(context, CLIENT_API + "siteMessage/index", filter.toJSONObject(), onSuccess, onError);
    }

    public final void fetchSiteMessages(Context context, SiteMessageFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // Pure alias of getSiteMessages, like fetchMessages below; any change to the request
        // belongs in getSiteMessages so that all three names stay alike.
        getSiteMessages(context, filter, onSuccess, onError);
    }

    public final void fetchMessages(Context context, SiteMessageFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        getSiteMessages(context, filter, onSuccess, onError);
    }

    // ---- special items of the home screens (specialAds, specialBooths, specialWorks, …)

    public final void getSpecialItems(Context context, GeneralFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // Every home screen's special list comes from this one path; the GeneralFilter's JSON is
        // what tells the lists apart.
        post(context, CLIENT_API + "specialItem/index", filter.toJSONObject(), onSuccess, onError);
    }

    public final void loadSpecialItems(Context context, GeneralFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // loadSpecialItems, index and the GeneralFilter observe all delegate here, so they send
        // identical requests.
        getSpecialItems(context, filter, onSuccess, onError);
    }

    public final void index(Context context, GeneralFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        getSpecialItems(context, filter, onSuccess, onError);
    }

    /**
     * This observe takes a GeneralFilter and reaches specialItem/index; the observe without a
     * filter reaches withdraw/balance, so the argument list alone decides which endpoint a caller
     * hits.
     */
    public final void observe(Context context, GeneralFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        getSpecialItems(context, filter, onSuccess, onError);
    }

    // ---- ads (client side, and the user's own ads)

    public final void getAds(Context context, AdsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // The ads/ paths cover everyone's ads and the myAds/ paths the signed-in user's; index and
        // show differ only in path, and both send the filter's JSON as the body.
        post(context, CLIENT_API + "ads/index", filter.toJSONObject(), onSuccess, onError);
    }

    public final void getAdsDetails(Context context, AdsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, CLIENT_API + "ads/show", filter.toJSONObject(), onSuccess, onError);
    }

    public final void getMyAds(Context context, AdsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, CLIENT_API + "myAds/index", filter.toJSONObject(), onSuccess, onError);
    }

    public final void fetchAd(Context context, AdsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // fetchAd reads one of the user's own ads, not a public one; getAdsDetails is the public
        // counterpart.
        post(context, CLIENT_API + "myAds/show", filter.toJSONObject(), onSuccess, onError);
    }

    // ---- reports of misbehaviour; the filter's type tells an ad (0) from an expert (1)

    public final void sendReport(Context context, ReportFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, CLIENT_API + "report/store", filter.toJSONObject(), onSuccess, onError);
    }

    public final void misbehaveReport(Context context, ReportFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // Alias of sendReport; both post to report/store.
        sendReport(context, filter, onSuccess, onError);
    }

    // ---- advertises (client side, and the user's own)

    public final void getDetails(Context context, AdvertiseFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // getDetails is overloaded: this AdvertiseFilter version posts to advertise/show, while
        // the ProductsFilter version posts to product/show.
        post(context, CLIENT_API + "advertise/show", filter.toJSONObject(), onSuccess, onError);
    }

    public final void getMyAdvertises(Context context, AdvertiseFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, CLIENT_API + "myAdvertise/index", filter.toJSONObject(), onSuccess, onError);
    }

    public final void getAdvertise(Context context, AdvertiseFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, CLIENT_API + "myAdvertise/show", filter.toJSONObject(), onSuccess, onError);
    }

    // ---- booths (client side)

    public void getBooths(Context context, BoothsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // Not final, so a subclass can replace it; getList with a BoothsFilter posts to the same
        // booth/index path itself and would not follow such an override.
        post(context, CLIENT_API + "booth/index", filter.toJSONObject(), onSuccess, onError);
    }

    public final void getBooth(Context context, BoothsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, CLIENT_API + "booth/show", filter.toJSONObject(), onSuccess, onError);
    }

    // ---- products (client side, and the user's own listings under myProduct)

    public void getProducts(Context context, ProductsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // Not final; fetchProducts delegates here and so follows an override, while
        // requestProducts and requestBasketProducts post to product/index themselves and do not.
        post(context, CLIENT_API + "product/index", filter.toJSONObject(), onSuccess, onError);
    }

    public void fetchProducts(Context context, ProductsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        getProducts(context, filter, onSuccess, onError);
    }

    /**
     * Same path and body as getProducts, but posted directly rather than through it.
     */
    public final void requestProducts(Context context, ProductsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, CLIENT_API + "product/index", filter.toJSONObject(), onSuccess, onError);
    }

    /** The basket's products: the filter carries their ids. */
    public final void requestBasketProducts(Context context, ProductsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, CLIENT_API + "product/index", filter.toJSONObject(), onSuccess, onError);
    }

    public void fetchProduct(Context context, ProductsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // fetchProduct is overridable, while getDetails with a ProductsFilter posts the same
        // request and is final, so only calls through fetchProduct pick up an override.
        post(context, CLIENT_API + "product/show", filter.toJSONObject(), onSuccess, onError);
    }

    public final void getDetails(Context context, ProductsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, CLIENT_API + "product/show", filter.toJSONObject(), onSuccess, onError);
    }

    public final void getList(Context context, ProductsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // getList is overloaded three ways: this ProductsFilter version reaches myProduct/index,
        // the ExpertFilter version myExpert/index and the BoothsFilter version booth/index.
        post(context, CLIENT_API + "myProduct/index", filter.toJSONObject(), onSuccess, onError);
    }

    public final void getDetail(Context context, ProductsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // The user's own product by the filter, on the client prefix; the booth panel's product
        // read is getProduct instead.
        post(context, CLIENT_API + "myProduct/show", filter.toJSONObject(), onSuccess, onError);
    }

    // ---- experts (client side, and the user's own)

    public final void getExperts(Context context, ExpertFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // The expert/ paths cover all experts and the myExpert/ paths the signed-in user's own.
        post(context, CLIENT_API + "expert/index", filter.toJSONObject(), onSuccess, onError);
    }

    public final void getExpert(Context context, ExpertFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, CLIENT_API + "expert/show", filter.toJSONObject(), onSuccess, onError);
    }

    public final void getList(Context context, ExpertFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, CLIENT_API + "myExpert/index", filter.toJSONObject(), onSuccess, onError);
    }

    public final void fetchExpert(Context context, ExpertFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, CLIENT_API + "myExpert/show", filter.toJSONObject(), onSuccess, onError);
    }

    // ---- search (all kinds of items by text); the map's items, whose types are the map's own
    // (booths, clinics, ads: ListUtils.MAP_TYPES), up to 50 a page

    public final void search(Context context, SearchFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // search/index searches all kinds of items by text; searchItems below asks search/map with
        // the same filter type.
        post(context, CLIENT_API + "search/index", filter.toJSONObject(), onSuccess, onError);
    }

    public final void searchItems(Context context, SearchFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, CLIENT_API + "search/map", filter.toJSONObject(), onSuccess, onError);
    }

    // ---- the signed-in user

    /** The signed-in user's profile (the token tells the server who). */
    public final void getUser(Context context, SuccessCallback onSuccess, ErrorCallback onError) {
        // The body is an empty JSON object rather than null, so post still gets a body;
        // fetchReferralInfo and the balance call do the same.
        post(context, CLIENT_API + "user/show", new JSONObject(), onSuccess, onError);
    }

    public final void fetchProfile(Context context, SuccessCallback onSuccess, ErrorCallback onError) {
        // Alias of getUser under the profile screen's name.
        getUser(context, onSuccess, onError);
    }

    public final void fetchReferralInfo(Context context, SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, CLIENT_API + "referral/show", new JSONObject(), onSuccess, onError);
    }

    /** The balance a withdraw request may take. */
    public final void observe(Context context, SuccessCallback onSuccess, ErrorCallback onError) {
        // Unlike the GeneralFilter observe, which returns special items, this filterless overload
        // asks withdraw/balance.
        post(context, CLIENT_API + "withdraw/balance", new JSONObject(), onSuccess, onError);
    }

    // ---- packages (plans) and payment statistics

    public final void getPackages(Context context, PackageFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, CLIENT_API + "package/index", filter.toJSONObject(), onSuccess, onError);
    }

    public final void fetchPackages(Context context, PackageFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // fetchPackages, loadPackages and requestPackages all delegate to getPackages and send the
        // same request.
        getPackages(context, filter, onSuccess, onError);
    }

    public final void loadPackages(Context context, PackageFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        getPackages(context, filter, onSuccess, onError);
    }

    public final void requestPackages(Context context, PackageFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        getPackages(context, filter, onSuccess, onError);
    }

    public final void getStatistic(Context context, StatisticFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        post(context, CLIENT_API + "statistic/index", filter.toJSONObject(), onSuccess, onError);
    }

    public final void fetch(Context context, StatisticFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // Alias of getStatistic.
        getStatistic(context, filter, onSuccess, onError);
    }

    /** The city's booths of a type: the agency booths a real estate listing may name (MyRealEstateProductActionActivity). */
    public final void getList(Context context, BoothsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // Same booth/index path as getBooths, but posted directly, so an override of getBooths
        // does not change this call.
        post(context, CLIENT_API + "booth/index", filter.toJSONObject(), onSuccess, onError);
    }

    // ---- booth panel: the booth's settings, products and shipping

    public final void updateBooth(Context context, Booth booth, SuccessCallback onSuccess, ErrorCallback onError) {
        // Multipart rather than JSON: toMapString supplies the text fields and toMapDataPart the
        // files, both taken from the same Booth.
        sendMultipart(context, BOOTH_API + "booth/update", booth.toMapString(), booth.toMapDataPart(), onSuccess, onError);
    }

    public final void update(Context context, Booth booth, SuccessCallback onSuccess, ErrorCallback onError) {
        updateBooth(context, booth, onSuccess, onError);
    }

    /**
     * Chat settings have no endpoint of their own: the whole booth goes to booth/update, so every
     * field the model holds is written along with them.
     */
    public final void updateChatSettings(Context context, Booth booth, SuccessCallback onSuccess, ErrorCallback onError) {
        updateBooth(context, booth, onSuccess, onError);
    }

    public final void getProduct(Context context, ProductsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // Uses the booth prefix, so it reads through the booth panel rather than the client
        // product/show used by fetchProduct.
        post(context, BOOTH_API + "product/show", filter.toJSONObject(), onSuccess, onError);
    }

    public final void loadProducts(Context context, ProductsFilter filter, SuccessCallback onSuccess, ErrorCallback onError) {
        // Delegates to getProduct, so it reaches the booth panel's product/show path with the
        // filter unchanged.
        getProduct(context, filter, onSuccess, onError);
    }

    public final void add(Context context, Product product, SuccessCallback onSuccess, ErrorCallback onError) {
        // add and edit send the same fields and files; only the path, product/store or
        // product/update, tells the server to create or to change a product.
        sendMultipart(context, BOOTH_API + "product/store", product.toMapString(), product.toMapDataPart(), onSuccess, onError);
    }

    public final void createProduct(Context context, Product product, SuccessCallback onSuccess, ErrorCallback onError) {
        add(context, product, onSuccess, onError);
    }

    public final void edit(Context context, Product product, SuccessCallback onSuccess, ErrorCallback onError) {
        sendMultipart(context, BOOTH_API + "product/update", product.toMapString(), product.toMapDataPart(), onSuccess, onError);
    }

    public final void updateProduct(Context context, Product product, SuccessCallback onSuccess, ErrorCallback onError) {
        // updateProduct and submitProduct both delegate to edit and send identical requests.
        edit(context, product, onSuccess, onError);
    }

    public final void submitProduct(Context context, Product product, SuccessCallback onSuccess, ErrorCallback onError) {
        edit(context, product, onSuccess, onError);
    }
}
