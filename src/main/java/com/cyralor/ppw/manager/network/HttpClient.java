/*
 * Runs every request through one shared OkHttpClient whose cookie jar is the
 * PersistentCookieStore. execute() picks the reply type from the callback by reflection, reports
 * onStart, builds a GET, form or multipart request and enqueues it. On OkHttp's worker thread
 * parseResponse turns the reply into that type, and deliverSuccess or deliverFailure posts the
 * outcome to the main thread through one lazily created Handler. Callbacks are told apart with
 * instanceof, so the single Object parameter serves ResponseCallback, IRequestCallback and
 * RequestCallback. Multipart uploads for a ResponseCallback are wrapped in ProgressRequestBody,
 * which reports bytes written through the same Handler.
 */
package com.cyralor.ppw.manager.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyralor.ppw.base.BaseBean;
import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.interf.NetDataStatusException;
import com.cyralor.ppw.interf.RequestCallback;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.net.cookie.PersistentCookieStore;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 网络请求客户端: the one OkHttp transport under HttpManager, ApiManager and NetManager.
 * <p>
 * An endpoint starting with "http" is used as it is; any other value is a path under
 * {@link AppConfig#getBaseUrl()}. The reply body is parsed with fastjson into the type the
 * callback asks for: the type argument of its class (ResponseCallback&lt;X&gt;,
 * IRequestCallback&lt;X&gt;), or for a raw callback the bean type of the one-argument handler
 * method the anonymous class declares next to onSuccess. String gets the body itself.
 * Every callback runs on the main thread. A failed call, an HTTP status outside 2xx or a body
 * that does not parse reaches onFailure (IRequestCallback: onFailure and onError). So does a
 * refusal: a reply parsed into a BaseResponse / BaseBean whose status is not 0 arrives as a
 * {@link NetDataStatusException} carrying the server's status and msg. A callback asking for
 * String gets the body as it is in onSuccess whatever its status: those callers read the status
 * themselves (4000, 4092, 4101, 4031/4032, ...).
 */
public class HttpClient {

    private static final String TAG = "HttpClient";

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";

    /**
     * Content type for an upload whose file name gives no known type.
     */
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    /**
     * volatile, so the double-checked getInstance never hands out a half-built client.
     */
    private static volatile HttpClient instance;

    private final OkHttpClient okHttpClient;
    /**
     * The same object is the client's cookie jar, so clearing it through getCookieStore ends the
     * session for every later request.
     */
    private final PersistentCookieStore cookieStore;
    /**
     * Created on first use by mainHandler().
     */
    private Handler mainHandler;

    private HttpClient() {
        cookieStore = new PersistentCookieStore();
        // One client for the whole app, so every request shares its connection pool, timeouts and
        // cookie jar.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .cookieJar(cookieStore)
                .build();
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Calls made directly on this client also go through the shared cookie store.
     */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Cookies the server set (the old API keeps its session in them).
     */
    public PersistentCookieStore getCookieStore() {
        return cookieStore;
    }

    /**
     * POST form to a full URL or an endpoint path; headers may be null.
     */
    public void post(String url, Map<String, ?> params, ResponseCallback callback, Map<String, String> headers) {
        // No files, so this is always a form POST, and no fallback type.
        execute(METHOD_POST, url, params, null, headers, callback, null);
    }

    /**
     * Joins an endpoint with the base URL; a value starting with http is already a full URL.
     */
    public static String resolveUrl(String endpoint) {
        return AppConfig.url(endpoint);
    }

    /**
     * Sends one request and reports to the callback (ResponseCallback, IRequestCallback or
     * RequestCallback; null = fire and forget).
     *
     * @param method   GET (params go to the query) or POST (form body, multipart when files are given)
     * @param fallback the reply type to use when the callback does not reveal one; may be null
     */
    public void execute(String method, String endpoint, Map<String, ?> params, Map<String, File> files,
                        Map<String, String> headers, final Object callback, Type fallback) {
        // Resolved on the caller's thread, before anything is sent, from the callback's class.
        final Type target = resolveTarget(callback, fallback);
        // Runs before the request is built, so a request that cannot be built still shows onStart
        // followed by onFailure.
        notifyStart(callback);
        final Request request;
        try {
            request = buildRequest(method, resolveUrl(endpoint), params, files, headers, callback);
        } catch (Exception e) {
            // A bad URL or other build error reaches onFailure on the main thread instead of being
            // thrown to the caller.
            deliverFailure(callback, e);
            return;
        }
        log(request.method() + " " + request.url() + " " + params);
        // enqueue runs the call on OkHttp's worker threads; nothing here touches the UI except
        // through runOnMain.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                log("failed " + call.request().url() + ": " + e.getMessage());
                deliverFailure(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result;
                try {
                    // The whole body is read into memory here, so closing the response in finally
                    // does not affect the result.
                    result = parseResponse(response, target);
                } catch (Exception e) {
                    // HTTP errors, empty or unparsable bodies and NetDataStatusException refusals
                    // all end here.
                    deliverFailure(callback, e);
                    return;
                } finally {
                    response.close();
                }
                // Outside the try, so only the reading and parsing of the body are reported as
                // failures.
                deliverSuccess(callback, result);
            }
        });
    }

    private Request buildRequest(String method, String url, Map<String, ?> params, Map<String, File> files,
                                 Map<String, String> headers, Object callback) {
        Request.Builder builder = new Request.Builder();
        // Entries with a null name or value are skipped; all others are added with addHeader, so
        // repeated names are kept.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    builder.addHeader(header.getKey(), header.getValue());
                }
            }
        }
        // Compared case-insensitively; any method other than GET is sent as a POST.
        if (METHOD_GET.equalsIgnoreCase(method)) {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                // Thrown into execute's catch, which reports it to onFailure.
                throw new IllegalArgumentException("bad url: " + url);
            }
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            if (params != null) {
                for (Map.Entry<String, ?> param : params.entrySet()) {
                    if (param.getKey() != null) {
                        // A null value is sent as an empty string: {"page": null} gives "page=".
                        urlBuilder.addQueryParameter(param.getKey(), valueOf(param.getValue()));
                    }
                }
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        RequestBody body;
        // An empty or null files map falls through to a plain form body.
        if (files != null && !files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, ?> param : params.entrySet()) {
                    if (param.getKey() != null) {
                        multipart.addFormDataPart(param.getKey(), valueOf(param.getValue()));
                    }
                }
            }
            for (Map.Entry<String, File> file : files.entrySet()) {
                File f = file.getValue();
                if (file.getKey() == null || f == null) {
                    continue;
                }
                // The type is guessed from the file name's extension; an unknown one falls back to
                // application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType mediaType = type == null ? OCTET_STREAM : MediaType.parse(type);
                multipart.addFormDataPart(file.getKey(), f.getName(), RequestBody.create(mediaType, f));
            }
            body = multipart.build();
            // Only ResponseCallback has onProgressUpdate, so other callbacks upload without
            // progress reports.
            if (callback instanceof ResponseCallback) {
                body = new ProgressRequestBody(body, (ResponseCallback) callback);
            }
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, ?> param : params.entrySet()) {
                    if (param.getKey() != null) {
                        form.add(param.getKey(), valueOf(param.getValue()));
                    }
                }
            }
            body = form.build();
        }
        // builder.url throws for an invalid URL, which execute's catch turns into onFailure.
        return builder.url(url).post(body).build();
    }

    private static void log(String message) {
        if (AppConfig.logEnable) {
            Log.d(TAG, message);
        }
    }

    private static String valueOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static Object parseResponse(Response response, Type target) throws IOException, NetDataStatusException {
        // Checked first, so a non-2xx reply fails even for String callers and its body is never
        // read.
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        log(response.request().url() + " -> " + text);
        // Returned before the empty check, so an empty 2xx body reaches a String callback as "".
        if (target == String.class) {
            return text;
        }
        if (TextUtils.isEmpty(text)) {
            throw new IOException("empty response");
        }
        // With no target or Object, fastjson builds a generic JSON value instead of a bean.
        Object result = target == null || target == Object.class ? JSON.parse(text) : JSON.parseObject(text, target);
        if (result == null) {
            throw new IOException("empty response");
        }
        // Example: {"status":1,"msg":"..."} parsed into a BaseResponse fails with
        // NetDataStatusException(1, "..."); status 0 passes through.
        if (result instanceof BaseResponse && ((BaseResponse) result).getStatus() != 0) {
            throw new NetDataStatusException(((BaseResponse) result).getStatus(), ((BaseResponse) result).getMsg());
        }
        if (result instanceof BaseBean && ((BaseBean) result).getStatus() != 0) {
            throw new NetDataStatusException(((BaseBean) result).getStatus(), ((BaseBean) result).getMsg());
        }
        return result;
    }

    // ---------------------------------------------------------------- reply type

    /**
     * The type the callback's onSuccess expects: its class's type argument; for a raw callback
     * the parameter type of the handler method its anonymous class declares; else fallback; else
     * BaseResponse.
     */
    static Type resolveTarget(Object callback, Type fallback) {
        // With no callback nothing is parsed, so a fire-and-forget call never fails on its body.
        if (callback == null) {
            return fallback != null ? fallback : String.class;
        }
        Type declared = typeArgument(callback.getClass());
        // A callback declared with <Object> names no type and falls through to the handler lookup.
        if (declared != null && declared != Object.class) {
            return declared;
        }
        Class<?> handled = handlerParameterType(callback.getClass());
        if (handled != null) {
            return handled;
        }
        if (fallback != null) {
            return fallback;
        }
        return BaseResponse.class;
    }

    /**
     * Walks the class and its superclasses, looking at each one's generic superclass and the
     * interfaces it names itself. Example: new ResponseCallback<X>() {} yields X. A type variable,
     * as in class Foo<T> implements ResponseCallback<T>, is not a usable type, so the walk
     * continues upward.
     */
    private static Type typeArgument(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            List<Type> supers = new ArrayList<>();
            supers.add(c.getGenericSuperclass());
            supers.addAll(Arrays.asList(c.getGenericInterfaces()));
            for (Type type : supers) {
                if (!(type instanceof ParameterizedType)) {
                    continue;
                }
                ParameterizedType pt = (ParameterizedType) type;
                Type raw = pt.getRawType();
                if (raw != ResponseCallback.class && raw != IRequestCallback.class) {
                    continue;
                }
                Type arg = pt.getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType || arg instanceof GenericArrayType) {
                    return arg;
                }
            }
        }
        return null;
    }

    /**
     * Names of the callback's own methods, so onSuccess(Object) or onFailure(Exception) are never
     * taken for a handler.
     */
    private static final List<String> CALLBACK_METHODS = Arrays.asList(
            "onSuccess", "onFailure", "onError", "onStart", "onFinish", "onProgressUpdate", "onCompleted");

    /**
     * A raw anonymous callback casts the Object it gets and hands it to a method such as
     * handleBean(FundElementBean) declared in the same anonymous class: that parameter type is
     * the reply type.
     */
    private static Class<?> handlerParameterType(Class<?> cls) {
        // getDeclaredMethods has no fixed order, so sorting by name makes the choice repeatable:
        // when applyList(A) and handleBean(B) both qualify, A is chosen.
        List<Method> methods = new ArrayList<>(Arrays.asList(cls.getDeclaredMethods()));
        Collections.sort(methods, new Comparator<Method>() {
            @Override
            public int compare(Method a, Method b) {
                return a.getName().compareTo(b.getName());
            }
        });
        for (Method method : methods) {
            // Bridge and synthetic methods that the compiler adds for generic overrides are
            // skipped, as are static methods.
            if (method.isSynthetic() || method.isBridge() || Modifier.isStatic(method.getModifiers())
                    || CALLBACK_METHODS.contains(method.getName())) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            if (types.length == 1 && isReplyType(types[0])) {
                return types[0];
            }
        }
        return null;
    }

    /**
     * String, BaseResponse or BaseBean subclasses, and classes in packages starting with
     * com.cyralor.ppw.bean count as reply types; primitives, arrays and Object do not.
     */
    private static boolean isReplyType(Class<?> type) {
        if (type == String.class) {
            return true;
        }
        if (type.isPrimitive() || type.isArray() || type == Object.class) {
            return false;
        }
        if (BaseResponse.class.isAssignableFrom(type) || BaseBean.class.isAssignableFrom(type)) {
            return true;
        }
        Package pkg = type.getPackage();
        return pkg != null && pkg.getName().startsWith("com.cyralor.ppw.bean");
    }

    // ---------------------------------------------------------------- callbacks

    private Handler mainHandler() {
        if (mainHandler == null) {
            // Bound to the main Looper, so posts made from OkHttp's threads run on the UI thread.
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private void runOnMain(Runnable runnable) {
        // Runs later, in queue order, so an onStart posted before the call was enqueued runs ahead
        // of its reply.
        mainHandler().post(runnable);
    }

    private void notifyStart(final Object callback) {
        if (callback == null) {
            return;
        }
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (callback instanceof ResponseCallback) {
                    ((ResponseCallback) callback).onStart();
                } else if (callback instanceof IRequestCallback) {
                    ((IRequestCallback) callback).onStart();
                } else if (callback instanceof RequestCallback) {
                    ((RequestCallback) callback).onStart();
                }
            }
        };
        // Called in place on the main thread, so a loading view shows before the reply can land.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            // Off the main thread, onStart is queued before enqueue, so it still arrives before
            // success or failure.
            runOnMain(start);
        }
    }

    /**
     * IRequestCallback gets three calls in this order: onSuccess(result), onSuccess(), then
     * onFinish(); the other two kinds get onSuccess(result) once. A callback of none of these
     * types is never called.
     */
    @SuppressWarnings("unchecked")
    private void deliverSuccess(final Object callback, final Object result) {
        if (callback == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback instanceof ResponseCallback) {
                    ((ResponseCallback) callback).onSuccess(result);
                } else if (callback instanceof IRequestCallback) {
                    IRequestCallback requestCallback = (IRequestCallback) callback;
                    requestCallback.onSuccess(result);
                    requestCallback.onSuccess();
                    requestCallback.onFinish();
                } else if (callback instanceof RequestCallback) {
                    ((RequestCallback) callback).onSuccess(result);
                }
            }
        });
    }

    /**
     * Receives IOException (network, HTTP status, empty body), NetDataStatusException or a build
     * error; IRequestCallback gets onFailure, onError and onFinish in that order.
     */
    private void deliverFailure(final Object callback, final Exception error) {
        if (callback == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback instanceof ResponseCallback) {
                    ((ResponseCallback) callback).onFailure(error);
                } else if (callback instanceof IRequestCallback) {
                    IRequestCallback requestCallback = (IRequestCallback) callback;
                    requestCallback.onFailure(error);
                    requestCallback.onError(error);
                    requestCallback.onFinish();
                } else if (callback instanceof RequestCallback) {
                    ((RequestCallback) callback).onFailure(error);
                }
            }
        });
    }

    /**
     * Reports upload progress to ResponseCallback.onProgressUpdate on the main thread, once per
     * whole percent.
     */
    private class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final ResponseCallback callback;

        ProgressRequestBody(RequestBody delegate, ResponseCallback callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // A body of unknown length (-1) sends no reports: percent stays -1, equal to
            // lastPercent, and current never equals total.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written;
                long lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Bytes are counted after the downstream sink has taken them.
                    super.write(source, byteCount);
                    written += byteCount;
                    // A final copy for the Runnable, because written keeps growing while the
                    // report waits in the main queue.
                    final long current = written;
                    long percent = total > 0 ? current * 100 / total : -1;
                    // Reports only when the whole percent changes. Example: total 200 000, writes
                    // of 8 192 bytes report 4, 8, 12 ... percent; current == total forces the last
                    // report, which has done true.
                    if (percent != lastPercent || current == total) {
                        lastPercent = percent;
                        final boolean done = total > 0 && current >= total;
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgressUpdate(current, total, done);
                            }
                        });
                    }
                }
            };
            // The delegate writes into this buffer, so every byte passes through the counting sink
            // on its way out.
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            // Pushes the last buffered bytes through the counting sink, so the final 100 % report
            // fires.
            buffered.flush();
        }
    }
}
