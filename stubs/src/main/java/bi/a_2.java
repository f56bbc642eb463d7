package bi;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for Gson's TypeToken under its shipped obfuscated name (callers subclass it anonymously,
 * {@code new a_2<List<X>>() {}}). Gson only accepts direct subclasses of its own TypeToken, so this
 * reads the type argument itself and hands it to {@link TypeToken#get(Type)}.
 */
public abstract class a_2<T> {

    private final TypeToken<?> token;

    protected a_2() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("a_2 must be created with a type argument");
        }
        token = TypeToken.get(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }

    /** getType */
    public final Type e() {
        return token.getType();
    }
}
