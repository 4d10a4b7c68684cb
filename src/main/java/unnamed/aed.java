package unnamed;

import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Method;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.requests.UploadRequest;

import java.util.List;

/**
 * Stands for Fuel's request factory with its default arguments (for get and post, bit 1 of mask:
 * no parameters; for an upload, bit 1: POST, bit 2: no parameters): a(path, …) = Fuel.get,
 * b(path, …) = Fuel.post, a(path, method, …) = Fuel.upload.
 */
public class aed {
    public static Request a(String path, Object parameters, int mask, Object marker) {
        return Fuel.INSTANCE.get(path, (mask & 1) != 0 ? null : (List) parameters);
    }

    public static Request b(String path, Object parameters, int mask, Object marker) {
        return Fuel.INSTANCE.post(path, (mask & 1) != 0 ? null : (List) parameters);
    }

    public static UploadRequest a(String path, Method method, List parameters, int mask, Object marker) {
        return Fuel.INSTANCE.upload(path, (mask & 1) != 0 ? Method.POST : method, (mask & 2) != 0 ? null : parameters);
    }
}
