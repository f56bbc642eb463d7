package app.data;

import android.net.Uri;

import app.errors.CardLinkException;
import app.errors.CategoryLinkException;
import app.errors.DeepLinkError;
import app.errors.DeepLinkErrorDetails;
import app.errors.DuelLinkException;
import app.errors.LinkErrorReason;
import app.errors.TrainingLinkException;
import app.exceptions.NotFoundException;
import app.network.ApiService;

import cn.h_2;
import cn.r_2;

import com.oblezo.data.api.requests.RequestUrl;
import com.oblezo.data.api.responses.DeepLinkContent;
import com.oblezo.domain.entity.basic.IShareable;
import com.google.gson.Gson;
import com.google.gson.n_2;

import gm.e_2;

import ik.t_2;
import ik.x_2;

import java.io.IOException;
import java.util.List;

import lm.c0_2;

import ml.l_2;

import ok.j_2;

import xl.g_2;
import xl.k_2;

public final class DeepLinkResolverImpl implements DeepLinkResolver {

    private final ApiService api;
    private final Gson gson;

    public DeepLinkResolverImpl(ApiService api, Gson gson) {
        k_2.g(api, "api");
        k_2.g(gson, "gson");
        this.api = api;
        this.gson = gson;
    }

    @Override
    public t_2<DeepLinkContent> resolveLink(String url) {
        k_2.g(url, "url");
        return api
                .resolveDeepLinkContent(new RequestUrl(url))
                .u(obj -> {
                    k_2.g(obj, "obj");
                    return obj.getData();
                })
                .z(throwable -> {
                    if (throwable instanceof h_2) {
                        h_2 exception = (h_2) throwable;
                        if (exception.a() == 403) {
                            Throwable converted = convertApiError(exception);
                            return t_2.l(converted);
                        }

                        if (exception.a() == 404) {
                            Throwable converted = new NotFoundException();
                            return t_2.l(converted);
                        }
                    }

                    return t_2.l(throwable);
                });
    }

    @Override
    public t_2<String> createLink(IShareable.Type type, String id) {
        k_2.g(type, "type");
        k_2.g(id, "id");

        t_2<String> result;
        switch (type) {
            case TRAINING_CATEGORY: result = buildCategoryLink(id); break;
            case TRAINING: result = buildTrainingLink(id); break;
            case DUEL: result = buildDuelLink(id); break;
            case POST: result = buildPostLink(id); break;
            default:
                result = t_2.l(new IllegalArgumentException("Type -> " + type + " ) not support"));
                k_2.f(result, "error(IllegalArgumentExc…-> $type ) not support\"))");
                break;

        }

        return result;
    }

    @Override
    public boolean isSupportedUrl(String url) {
        if (url == null) return false;

        Uri uri = Uri.parse(url);

        String host = uri.getHost();
        if (host == null) return false;

        if (!e_2.n(host, "learnhub.example", false, 2, null)) return false;

        String path = uri.getEncodedPath();

        if (path == null) return false;

        for (String prefix : SUPPORTED_PATHS) {
            if (e_2.k(path, prefix, true)) {
                return true;
            }
        }

        return false;
    }

    private t_2<String> buildDuelLink(String duelId) {
        return api
                .getDuelDeepLink(duelId)
                .u(responseGenerateLink -> {
                    k_2.g(responseGenerateLink, "responseGenerateLink");
                    return responseGenerateLink.getData().getUrl();
                })
                .z(errorMapper());
    }

    private t_2<String> buildPostLink(String postId) {
        return api
                .getPostDeepLink(postId)
                .u(responseGenerateLink -> {
                    k_2.g(responseGenerateLink, "responseGenerateLink");
                    return responseGenerateLink.getData().getUrl();
                })
                .z(errorMapper());
    }

    private t_2<String> buildCategoryLink(String categoryId) {
        return api
                .getMelmeVioDeepLink(categoryId)
                .u(responseGenerateLink -> {
                    k_2.g(responseGenerateLink, "responseGenerateLink");
                    return responseGenerateLink.getData().getUrl();
                })
                .z(errorMapper());
    }

    private t_2<String> buildTrainingLink(String trainingId) {
        return api
                .getTrainingDeepLink(trainingId)
                .u(responseGenerateLink -> {
                    k_2.g(responseGenerateLink, "responseGenerateLink");
                    return responseGenerateLink.getData().getUrl();
                })
                .z(errorMapper());
    }

    private j_2<Throwable, x_2<? extends String>> errorMapper() {
        return throwable -> {
            k_2.g(throwable, "throwable");

            if (throwable instanceof h_2) {
                h_2 exception = (h_2) throwable;
                int code = exception.a();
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

    private Throwable convertApiError(h_2 httpException) {
        Throwable exception = httpException;
        r_2 errorBody = httpException.c();

        if (errorBody != null && errorBody.d() != null) {
            try {
                c0_2 body = errorBody.d();
                String errorJson = body.string();
                DeepLinkError deepLinkError = gson.fromJson(errorJson, DeepLinkError.class);
                DeepLinkErrorDetails error = deepLinkError.getError();

                switch (error.getCode()) {
                    case "category_not_published":
                        exception = new CategoryLinkException(LinkErrorReason.NOT_PUBLISHED); break;
                    case "category_already_blocked":
                        exception = new CategoryLinkException(LinkErrorReason.ALREADY_BLOCKED); break;
                    case "category_blocked":
                        exception = new CategoryLinkException(LinkErrorReason.BLOCKED); break;
                    case "category_unavailable":
                        exception = new CategoryLinkException(LinkErrorReason.UNAVAILABLE); break;
                    case "training_already_blocked":
                        exception = new TrainingLinkException(LinkErrorReason.ALREADY_BLOCKED); break;
                    case "training_blocked":
                        exception = new TrainingLinkException(LinkErrorReason.BLOCKED); break;
                    case "training_not_published":
                        exception = new TrainingLinkException(LinkErrorReason.NOT_PUBLISHED); break;
                    case "training_unavailable":
                        exception = new TrainingLinkException(LinkErrorReason.UNAVAILABLE); break;
                    case "card_already_blocked":
                        exception = new CardLinkException(LinkErrorReason.ALREADY_BLOCKED); break;
                    case "card_blocked":
                        exception = new CardLinkException(LinkErrorReason.BLOCKED); break;
                    case "card_not_published":
                        exception = new CardLinkException(LinkErrorReason.NOT_PUBLISHED); break;
                    case "card_unavailable":
                        exception = new CardLinkException(LinkErrorReason.UNAVAILABLE); break;
                    case "duel_already_blocked":
                        exception = new DuelLinkException(LinkErrorReason.ALREADY_BLOCKED); break;

                    case "duel_blocked":
                        exception = new DuelLinkException(LinkErrorReason.BLOCKED); break;
                    case "duel_not_published":
                        exception = new DuelLinkException(LinkErrorReason.NOT_PUBLISHED); break;
                    case "duel_unavailable":
                        exception = new DuelLinkException(LinkErrorReason.UNAVAILABLE); break;
                }
            } catch (n_2 | IOException | NullPointerException e) {
                // Ignore
            }
        }

        return exception;
    }

    static {
        new Companion(null);
    }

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
