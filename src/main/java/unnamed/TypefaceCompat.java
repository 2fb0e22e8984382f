/*
 * Loads typefaces for font resources and caches them. A TypefaceCompatImpl is chosen once by SDK
 * level when the class loads. A TypefaceLruCache built with 16 holds each typeface made by
 * requestFont or loadFromCache, under a key from createCacheKey. requestFont serves a provider
 * source either from a named system font or through FontFetcher, blocking or asynchronously;
 * FontFetcher's pending-reply map merges concurrent requests for the same font. A font-files
 * source is built directly by impl, and failures reported here use code -3.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TypefaceCompat {
    public static final TypefaceCompatImpl impl;
    public static final TypefaceLruCache cache = new TypefaceLruCache(16);

    /**
     * Returns the typeface, or null on failure or when the result arrives later through callback.
     * i, str, i2 and i3 form the cache key, and i3 is also passed to each loader.
     */
    public static Typeface requestFont(Context context, FontRequestSource source, Resources resources, int i, String str, int i2, int i3, ExtractorHints callback, boolean fromLayout) {
        Typeface typeface;
        fetch: {
            if (source instanceof ProviderFontSource) {
                ProviderFontSource providerSource = (ProviderFontSource) source;
                String familyName = providerSource.systemFontFamilyName;
                typeface = null;
                Typeface systemTypeface;
                // A null or empty family name skips the system lookup.
                if (familyName != null && !familyName.isEmpty()) {
                    systemTypeface = Typeface.create(familyName, 0);
                    Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                    // A result equal to the default typeface counts as no match, so the provider
                    // fetch runs instead.
                    if (systemTypeface == null || systemTypeface.equals(defaultTypeface)) {
                        systemTypeface = null;
                    }
                } else {
                    systemTypeface = null;
                }
                // A system match is given to callback at once and returned early, so it never
                // enters cache.
                if (systemTypeface != null) {
                    if (callback != null) {
                        callback.deliverTypeface(systemTypeface);
                    }
                    return systemTypeface;
                }
                // Blocking fetch when requested from layout with strategy 0, or when nobody waits for a callback.
                boolean isBlocking = fromLayout ? providerSource.fetchStrategy == 0 : callback == null;
                int timeout;
                // The timeout applies only when called from layout, and -1 makes the blocking path
                // call getFontSync with no limit. For example, fromLayout true, fetchStrategy 0
                // and timeout 500 block for at most 500 ms, while fromLayout false with a callback
                // goes async.
                if (fromLayout) {
                    timeout = providerSource.timeout;
                } else {
                    timeout = -1;
                }
                Handler handler = ExtractorHints.getHandler();
                TypefaceCompatImpl adapter = new TypefaceCompatImpl(callback);
                FontQuery request = providerSource.request;
                HandlerCallbackRelay relay = new HandlerCallbackRelay(adapter, handler, 7);
                Typeface cached;
                if (isBlocking) {
                    String cacheId = FontFetcher.createCacheId(request, i3);
                    cached = (Typeface) FontFetcher.typefaceCache.get(cacheId);
                    if (cached == null) {
                        if (timeout == -1) {
                            TypefaceResult result = FontFetcher.getFontSync(cacheId, context, request, i3);
                            relay.onTypefaceResult(result);
                            typeface = result.typeface;
                        } else {
                            FontLoadTask task = new FontLoadTask(cacheId, context, request, i3, 0);
                            try {
                                Future future = FontFetcher.executor.submit(task);
                                long timeoutMillis = timeout;
                                Object value;
                                // A TimeoutException becomes an InterruptedException so that
                                // timeouts and interrupts share one handler; an ExecutionException
                                // is wrapped in a RuntimeException and reaches the caller.
                                try {
                                    value = future.get(timeoutMillis, TimeUnit.MILLISECONDS);
                                } catch (ExecutionException e) {
                                    throw new RuntimeException(e);
                                } catch (InterruptedException e) {
                                    throw e;
                                } catch (TimeoutException e) {
                                    throw new InterruptedException("timeout");
                                }
                                TypefaceResult result = (TypefaceResult) value;
                                relay.onTypefaceResult(result);
                                typeface = result.typeface;
                            } catch (InterruptedException e) {
                                // On timeout or interrupt, code -3 is posted to the callback and
                                // typeface stays null, so nothing is cached and null is returned.
                                TypefaceCompatImpl target = (TypefaceCompatImpl) relay.callback;
                                ((Handler) relay.handler).post(new CallbackRunnable(relay, target, -3, 4));
                            }
                        }
                    } else {
                        // On a FontFetcher cache hit the cached typeface is returned directly, and
                        // the callback is notified later through a post to the relay's handler.
                        TypefaceCompatImpl target = (TypefaceCompatImpl) relay.callback;
                        ((Handler) relay.handler).post(new RelayRunnable(relay, target, cached, 1));
                        typeface = cached;
                    }
                } else {
                    String cacheId = FontFetcher.createCacheId(request, i3);
                    cached = (Typeface) FontFetcher.typefaceCache.get(cacheId);
                    if (cached == null) {
                        ReplyConsumer reply = new ReplyConsumer(relay, 0);
                        // Under FontFetcher.lock, requests for the same cacheId are merged. If a
                        // reply list already exists, this reply joins it and the method leaves
                        // fetch with a null typeface, so only the first request starts a load.
                        synchronized (FontFetcher.lock) {
                            SimpleMap pending = FontFetcher.pendingReplies;
                            ArrayList replies = (ArrayList) pending.getOrDefault(cacheId, null);
                            if (replies != null) {
                                replies.add(reply);
                                break fetch;
                            }
                            ArrayList list = new ArrayList<>();
                            list.add(reply);
                            pending.put(cacheId, list);
                        }
                        FontLoadTask task = new FontLoadTask(cacheId, context, request, i3, 1);
                        ThreadPoolExecutor executor = FontFetcher.executor;
                        ReplyConsumer completion = new ReplyConsumer(cacheId, 1);
                        // The reply handler is bound to the calling thread's looper, or to the
                        // main looper when the thread has none.
                        Handler replyHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper())
                                : new Handler();
                        executor.execute(new RelayRunnable(replyHandler, task, completion, 3));
                    } else {
                        TypefaceCompatImpl target = (TypefaceCompatImpl) relay.callback;
                        ((Handler) relay.handler).post(new RelayRunnable(relay, target, cached, 1));
                        typeface = cached;
                    }
                }
            } else {
                // Font-files sources bypass FontFetcher, and a null result is reported to callback
                // as -3.
                typeface = impl.createFromFontFiles(context, (FontFilesSource) source, resources, i3);
                if (callback != null) {
                    if (typeface != null) {
                        callback.deliverTypeface(typeface);
                    } else {
                        callback.deliverFailure(-3);
                    }
                }
            }
        }
        // Only non-null results are stored, so system fonts, async misses and failures leave cache
        // unchanged.
        if (typeface != null) {
            cache.put(createCacheKey(resources, i, str, i2, i3), typeface);
        }
        return typeface;
    }

    public static Typeface loadFromCache(Context context, Resources resources, int i, String str, int i2, int i3) {
        // This method does not read cache. It builds the typeface from the resource file through
        // impl and stores a non-null result under the same key layout that requestFont uses.
        Typeface typeface = impl.createFromResourceFile(context, resources, i, str, i3);
        if (typeface != null) {
            cache.put(createCacheKey(resources, i, str, i2, i3), typeface);
        }
        return typeface;
    }

    static {
        TypefaceCompatImpl typefaceCompatImpl;
        int i = Build.VERSION.SDK_INT;
        // Checks run from the newest SDK down. Below 26, the Api24 implementation is used only if
        // its reflective method was found; otherwise a warning is logged and the legacy one is
        // used.
        if (i >= 29) {
            typefaceCompatImpl = new Api29TypefaceImpl();
        } else if (i >= 28) {
            typefaceCompatImpl = new Api28TypefaceImpl();
        } else if (i >= 26) {
            typefaceCompatImpl = new Api26TypefaceImpl();
        } else {
            Method requiredMethod = Api24TypefaceImpl.requiredMethod;
            if (requiredMethod == null) {
                Log.w("TypefaceCompatApi24Impl",
                        "Unable to collect necessary private methods.Fallback to legacy implementation.");
            }
            typefaceCompatImpl = requiredMethod != null ? new Api24TypefaceImpl() : new LegacyTypefaceImpl();
        }
        impl = typefaceCompatImpl;
    }

    public static String createCacheKey(Resources resources, int i, String str, int i2, int i3) {
        // The key layout is package-str-i2-i-i3, with i placed after i2 rather than in parameter
        // order. For example, package "pkg", str "res/font/a.ttf", i2 1, i 42 and i3 0 give
        // "pkg-res/font/a.ttf-1-42-0". getResourcePackageName throws Resources.NotFoundException
        // for an invalid id.
        StringBuilder sb = new StringBuilder(resources.getResourcePackageName(i));
        sb.append('-');
        sb.append(str);
        sb.append('-');
        sb.append(i2);
        sb.append('-');
        sb.append(i);
        sb.append('-');
        sb.append(i3);
        return sb.toString();
    }
}
