package unnamed;

import com.github.kittinunf.fuel.core.Request;

/**
 * Stands for Fuel's request factory under its own name: httpGet = aed.a (Fuel.get).
 */
public class HttpRequests extends aed {
    public static Request httpGet(String path, Object parameters, int mask, Object marker) {
        return a(path, parameters, mask, marker);
    }
}
