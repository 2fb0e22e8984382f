/*
 * Supplies one player component per get(), chosen by kind: kinds 0, 1 and 2 build a new renderer,
 * source or candidate object on each call, while any other kind returns one shared BandwidthMeter
 * that is created on the first such call. The meter's initial bitrate estimates depend on the
 * device's country, which picks one value from each of six estimate tables.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

public final class PlayerComponentSupplier implements Provider2 {
    public final int kind;
    public final Context context;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new RendererFactory(context);
            case 1:
                 return new SourceFactory(context, new ExtractorFactory());
            case 2:
                return new CandidateUtil(context);
            default:
                Context baseContext = context;
                EstimateTable estimates = BandwidthMeter.estimatesA;
                // Locking on the class means concurrent first calls create only one meter. Later
                // calls skip the block and return that same instance, so a context passed to a
                // later supplier has no effect on it.
                synchronized (BandwidthMeter.class) {
                    if (BandwidthMeter.instance == null) {
                        Context applicationContext = baseContext == null ? null : baseContext.getApplicationContext();
                        String countryCode;
                        int version = MediaUtil.version;
                        // A null context skips the telephony lookup, so the locale country is used
                        // and the meter gets a null application context.
                        if (baseContext == null) {
                            countryCode = null;
                        } else {
                            TelephonyManager telephonyManager = (TelephonyManager) baseContext.getSystemService("phone");
                            countryCode = telephonyManager == null ? null : telephonyManager.getNetworkCountryIso();
                        }
                        // A null or empty network country falls back to the default locale's
                        // country.
                        if (TextUtils.isEmpty(countryCode)) {
                            countryCode = Locale.getDefault().getCountry();
                        }
                        String country = countryCode;
                        // The returned array needs at least six entries. Entries 0 to 5 each
                        // select a value from tables A to F, in that order.
                        int[] groupIndices = BandwidthMeter.getCountryGroupIndices(ExtractorHints.toUpperCase(country));
                        HashMap<Integer, Long> initialBitrateEstimates = new HashMap<>(8);
                        // Key 0 always starts at 1000000, and key 7 reuses the table A value that
                        // key 2 gets.
                        initialBitrateEstimates.put(0, 1000000L);
                        Integer tempType = 2;

                        EstimateTable estimatesA = BandwidthMeter.estimatesA;
                        initialBitrateEstimates.put(tempType, (Long) estimatesA.get(groupIndices[0]));

                        EstimateTable estimatesB = BandwidthMeter.estimatesB;
                        initialBitrateEstimates.put(3, (Long) estimatesB.get(groupIndices[1]));
                        EstimateTable estimatesC = BandwidthMeter.estimatesC;
                        initialBitrateEstimates.put(4, (Long) estimatesC.get(groupIndices[2]));
                        EstimateTable estimatesD = BandwidthMeter.estimatesD;
                        initialBitrateEstimates.put(5, (Long) estimatesD.get(groupIndices[3]));
                        initialBitrateEstimates.put(10, (Long) BandwidthMeter.estimatesE.get(groupIndices[4]));
                        initialBitrateEstimates.put(9, (Long) BandwidthMeter.estimatesF.get(groupIndices[5]));
                        initialBitrateEstimates.put(7, (Long) estimatesA.get(groupIndices[0]));

                        Clock defaultClock = Clocks.DEFAULT;
                        BandwidthMeter.instance = new BandwidthMeter(applicationContext, initialBitrateEstimates, 2000, defaultClock, true);
                    }
                    BandwidthMeter bandwidthMeter = BandwidthMeter.instance;
                    return bandwidthMeter;
                }
        }
    }

    public PlayerComponentSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
