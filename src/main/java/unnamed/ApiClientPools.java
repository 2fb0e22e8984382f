package unnamed;

public final class ApiClientPools {

	/**
	 * Each Pool gets its own index from 0 to 29, matching its field name. Pools 2, 20 and 28 are
	 * made by field initializers, which run before the constructor body.
	 */
	public Pool pool28 = new Pool(28);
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
		// signalSet, fenceSet and waitSet are three separate ApiClient instances.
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
