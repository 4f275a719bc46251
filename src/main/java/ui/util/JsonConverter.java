package ui.util;

import com.google.gson.Gson;

import org.json.JSONObject;

//Converts objects to JSONObject through Gson
public final class JsonConverter {

    //Attempts to convert the object to JSONObject, falling back to an empty JSONObject on failure
    public static final JSONObject toJsonObject(Object source) {

        JSONObject copy = null;

        // A null source, or one that serializes to a non-object such as a list, also yields an
        // empty object.
        try {

            String stringify = new Gson().toJson(source);
            copy = new JSONObject(stringify);
        }

        catch(Throwable ignored) {

            copy = new JSONObject();
        }

        return copy;
    }
}
