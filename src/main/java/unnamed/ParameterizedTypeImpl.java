/*
 * Describes ResponseWrapper<elementType> as a runtime Type, for code that holds the element type
 * only as a Type value.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterizedTypeImpl implements ParameterizedType {

    private Type elementType;

    public ParameterizedTypeImpl(Type elementType) {
        this.elementType = elementType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // A new array on each call, so changing the returned array leaves elementType untouched.
        return new Type[]{elementType};
    }

    @Override
    public java.lang.reflect.Type getRawType() {
        return ResponseWrapper.class;
    }

    @Override
    public java.lang.reflect.Type getOwnerType() {
        return null;
    }
}
