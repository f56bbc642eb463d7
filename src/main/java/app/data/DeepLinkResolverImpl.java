/*
 * Implements DeepLinkResolver on top of ApiService. resolveLink sends the URL to resolveShareLink
 * and unwraps the response data. createLink picks one of four generate-link endpoints from the
 * shareable type and unwraps the returned URL. isSupportedUrl only parses the string locally and
 * makes no API call. Failed HTTP calls go through error lambdas where a 404 becomes
 * NotFoundException and selected status codes have their error body parsed with Gson by
 * convertApiError into typed category, training, card or duel exceptions. Both fields are set once
 * in the constructor and only read afterwards.
 */
package app.data;

import android.net.Uri;

import exceptions.CardException;
import exceptions.CategoryException;
import app.errors.DeepLinkError;
import app.errors.DeepLinkErrorDetails;
import exceptions.DuelException;
import exceptions.BlockErrorType;
import exceptions.TrainingException;
import app.exceptions.NotFoundException;
import app.network.ApiService;

import retrofit2.HttpException;
import retrofit2.Response;

import com.oblezo.data.api.requests.RequestUrl;
import com.oblezo.data.api.responses.DeepLinkContent;
import com.oblezo.domain.entity.basic.IShareable;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import gm.e_2;

import ik.t_2;
import ik.x_2;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import ml.l_2;

import ok.j_2;

import xl.g_2;
import xl.k_2;

public final class DeepLinkResolverImpl implements DeepLinkResolver {

    private final ApiService api;
    /**
     * Read only by convertApiError, to parse HTTP error bodies into DeepLinkError.
     */
    private final Gson gson;

    public DeepLinkResolverImpl(ApiService api, Gson gson) {
        k_2.g(api, "api");
        k_2.g(gson, "gson");
        this.api = api;
        this.gson = gson;
    }

    /**
     * Resolves a shared URL and keeps only getData() of the response. Unlike errorMapper, this
     * error lambda sends only 403 through convertApiError. A 400 therefore reaches the caller as
     * the raw HttpException rather than a typed exception.
     */
    @Override
    public t_2<DeepLinkContent> resolveLink(String url) {
        k_2.g(url, "url");
        return api
                .resolveShareLink(new RequestUrl(url))
                .u(obj -> {
                    k_2.g(obj, "obj");
                    return obj.getData();
                })
                .z(throwable -> {
                    if (throwable instanceof HttpException) {
                        HttpException exception = (HttpException) throwable;
                        if (exception.code() == 403) {
                            Throwable converted = convertApiError(exception);
                            return t_2.l(converted);
                        }

                        if (exception.code() == 404) {
                            Throwable converted = new NotFoundException();
                            return t_2.l(converted);
                        }
                    }

                    // Non-HTTP failures and HTTP codes other than 403 and 404, such as 500, are
                    // handed to t_2.l unchanged.
                    return t_2.l(throwable);
                });
    }

    /**
     * Maps each supported type to its own endpoint. For example, DUEL with id "42" calls
     * generateDuelLink("42") and yields getData().getUrl() of the response. No request is made for
     * unlisted types.
     */
    @Override
    public t_2<String> createLink(IShareable.Type type, String id) {
        k_2.g(type, "type");
        k_2.g(id, "id");

        t_2<String> result;
        switch (type) {
            case TRAINING_CATEGORY: result = buildCategoryLink(id); break;
            case TRAINING: result = buildTrainingLink(id); break;
            case DUEL: result = buildDuelLink(id); break;
            // Posts are created through the card endpoint, generateCardLink, not a post-specific
            // one.
            case POST: result = buildPostLink(id); break;
            default:
                // Any IShareable.Type without a case gives a t_2.l of an IllegalArgumentException
                // whose message names the type.
                result = t_2.l(new IllegalArgumentException("Type -> " + type + " ) not support"));
                k_2.f(result, "error(IllegalArgumentExc…-> $type ) not support\"))");
                break;

        }

        return result;
    }

    /**
     * Returns true only when the URL has a host that passes the e_2.n check against the fixed
     * domain and an encoded path for which e_2.k is true with at least one SUPPORTED_PATHS entry.
     * A null URL, a missing host or a missing path each give false before any comparison.
     */
    @Override
    public boolean isSupportedUrl(String url) {
        if (url == null) return false;

        Uri uri = Uri.parse(url);

        String host = uri.getHost();
        if (host == null) return false;

        if (!e_2.n(host, "learnhub.example", false, 2, null)) return false;

        // The encoded form is used, so percent-escapes in the path stay as written when compared
        // with the prefixes.
        String path = uri.getEncodedPath();

        if (path == null) return false;

        // Entries are tried in list order and the loop returns at the first one that matches.
        for (String prefix : SUPPORTED_PATHS) {
            if (e_2.k(path, prefix, true)) {
                return true;
            }
        }

        return false;
    }

    /**
     * All four build methods share one shape: call the type's generate endpoint, take
     * getData().getUrl() from the response, and route failures through errorMapper.
     */
    private t_2<String> buildDuelLink(String duelId) {
        return api
                .generateDuelLink(duelId)
                .u(responseGenerateLink -> {
                    k_2.g(responseGenerateLink, "responseGenerateLink");
                    return responseGenerateLink.getData().getUrl();
                })
                .z(errorMapper());
    }

    private t_2<String> buildPostLink(String postId) {
        return api
                .generateCardLink(postId)
                .u(responseGenerateLink -> {
                    k_2.g(responseGenerateLink, "responseGenerateLink");
                    return responseGenerateLink.getData().getUrl();
                })
                .z(errorMapper());
    }

    private t_2<String> buildCategoryLink(String categoryId) {
        return api
                .generateCategoryLink(categoryId)
                .u(responseGenerateLink -> {
                    k_2.g(responseGenerateLink, "responseGenerateLink");
                    return responseGenerateLink.getData().getUrl();
                })
                .z(errorMapper());
    }

    private t_2<String> buildTrainingLink(String trainingId) {
        return api
                .generateTrainingLink(trainingId)
                .u(responseGenerateLink -> {
                    k_2.g(responseGenerateLink, "responseGenerateLink");
                    return responseGenerateLink.getData().getUrl();
                })
                .z(errorMapper());
    }

    /**
     * Builds the error lambda used by all four build methods. HTTP 400 and 403 go through
     * convertApiError, 404 becomes NotFoundException, and every other failure is passed to t_2.l
     * unchanged.
     */
    private j_2<Throwable, x_2<? extends String>> errorMapper() {
        return throwable -> {
            k_2.g(throwable, "throwable");

            if (throwable instanceof HttpException) {
                HttpException exception = (HttpException) throwable;
                int code = exception.code();
                if (code == 400 || code == 403) {
                    Throwable converted = convertApiError(exception);
                    return t_2.l(converted);
                }

                if (code == 404) {
                    Throwable converted = new NotFoundException();
                    return t_2.l(converted);
                }
            }

            return t_2.l(throwable);
        };
    }

    /**
     * Reads the HTTP error body as JSON, parses it into DeepLinkError and maps its code string to
     * a typed exception carrying a BlockErrorType. For example, an error code of
     * "card_unavailable" yields new CardException(BlockErrorType.UNAVAILABLE). In every other case
     * the original HttpException is returned: no response, no error body, a code matching no case,
     * or a read or parse failure.
     */
    private Throwable convertApiError(HttpException httpException) {
        Throwable exception = httpException;
        Response<?> errorBody = httpException.response();

        if (errorBody != null && errorBody.errorBody() != null) {
            try {
                ResponseBody body = errorBody.errorBody();
                // OkHttp's string() reads the body to the end and closes it, so it can be read
                // only once per response.
                String errorJson = body.string();
                DeepLinkError deepLinkError = gson.fromJson(errorJson, DeepLinkError.class);
                // If Gson returns null for an empty body, or the error object or its code is
                // absent, the calls here or the switch below throw NullPointerException. The catch
                // treats that like a parse failure.
                DeepLinkErrorDetails error = deepLinkError.getError();

                // Each code names the entity and the block state. Codes not listed leave exception
                // as the HttpException.
                switch (error.getCode()) {
                    case "category_not_published":
                        exception = new CategoryException(BlockErrorType.NOT_PUBLISHED); break;
                    case "category_already_blocked":
                        exception = new CategoryException(BlockErrorType.ALREADY_BLOCKED); break;
                    case "category_blocked":
                        exception = new CategoryException(BlockErrorType.BLOCKED); break;
                    case "category_unavailable":
                        exception = new CategoryException(BlockErrorType.UNAVAILABLE); break;
                    case "training_already_blocked":
                        exception = new TrainingException(BlockErrorType.ALREADY_BLOCKED); break;
                    case "training_blocked":
                        exception = new TrainingException(BlockErrorType.BLOCKED); break;
                    case "training_not_published":
                        exception = new TrainingException(BlockErrorType.NOT_PUBLISHED); break;
                    case "training_unavailable":
                        exception = new TrainingException(BlockErrorType.UNAVAILABLE); break;
                    case "card_already_blocked":
                        exception = new CardException(BlockErrorType.ALREADY_BLOCKED); break;
                    case "card_blocked":
                        exception = new CardException(BlockErrorType.BLOCKED); break;
                    case "card_not_published":
                        exception = new CardException(BlockErrorType.NOT_PUBLISHED); break;
                    case "card_unavailable":
                        exception = new CardException(BlockErrorType.UNAVAILABLE); break;
                    case "duel_already_blocked":
                        exception = new DuelException(BlockErrorType.ALREADY_BLOCKED); break;

                    case "duel_blocked":
                        exception = new DuelException(BlockErrorType.BLOCKED); break;
                    case "duel_not_published":
                        exception = new DuelException(BlockErrorType.NOT_PUBLISHED); break;
                    case "duel_unavailable":
                        exception = new DuelException(BlockErrorType.UNAVAILABLE); break;
                }
            } catch (JsonParseException | IOException | NullPointerException e) {
                // Ignore
            }
        }

        return exception;
    }

    static {
        new Companion(null);
    }

    /**
     * Path entries that isSupportedUrl tests with e_2.k for every URL whose host passes the domain
     * check.
     */
    private static final List<String> SUPPORTED_PATHS = l_2.h(
            "/post/",
            "/training/",
            "/duel/",
            "/category/",
            "/token/"
    );

    public static final class Companion {
        private Companion() {}

        public Companion(g_2 marker) {
            this();
        }
    }
}
