package dn;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for Retrofit's GsonConverterFactory (a final class) under its shipped obfuscated name; a
 * Converter.Factory that hands every call on to a real GsonConverterFactory.
 */
public final class h_2 extends Converter.Factory {

    private final GsonConverterFactory factory;

    private h_2(GsonConverterFactory factory) {
        this.factory = factory;
    }

    /** create */
    public static h_2 d() {
        return new h_2(GsonConverterFactory.create());
    }

    /** create(Gson) */
    public static h_2 e(Gson gson) {
        return new h_2(GsonConverterFactory.create(gson));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return factory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
