/*
 * Converts objects to and from JSON using one shared Gson instance. Gson matches JSON names to
 * field names, which is how the setter-less request classes get filled. deserializeRequestData is
 * shorthand for deserialize with RequestData.class.
 */
package communication;

import com.google.gson.Gson;

import command.request.RequestData;

public class Serializer {
    private static Gson gson = new Gson();

    public static String serialize(Object object) {
        return gson.toJson(object);
    }

    public static <T> T deserialize(String string, Class<T> type) {
        return gson.fromJson(string, type);
    }

    public static RequestData deserializeRequestData(String string) {
        return gson.fromJson(string, RequestData.class);
    }
}
