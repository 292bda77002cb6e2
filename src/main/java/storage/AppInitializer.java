/*
 * Wraps one private SharedPreferences file named after the app's package and reads from it the
 * saved positions of unlocked groups, kept as a JSON list such as "[2]". initialize must run
 * before getOwned can see anything; until then the static storage field is null and getOwned
 * answers with an empty list.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app's preferences, where the positions of unlocked groups are saved as a JSON list
 * under "owned". MyApplication calls initialize once at start-up.
 */
public final class AppInitializer {
    public static AppInitializer storage;
    public final SharedPreferences preferences;

    public AppInitializer(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void initialize(Context context) {
        storage = new AppInitializer(context);
    }

    /**
     * Reads the saved list afresh on every call, so each caller gets its own new list. Nothing
     * saved, unreadable JSON or no storage give an empty list.
     */
    public static List<Integer> getOwned() {
        if (storage == null) {
            return new ArrayList<>();
        }
        String json = storage.preferences.getString("owned", null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            List<Integer> owned = new Gson().fromJson(json, new TypeToken<ArrayList<Integer>>() {}.getType());
            // Gson gives null for input such as the bare JSON literal null, so that case is also
            // turned into an empty list instead of a null return.
            return owned == null ? new ArrayList<Integer>() : owned;
        } catch (Exception e) {
            System.out.println("CEK OWNED : " + e.getMessage());
            return new ArrayList<>();
        }
    }
}
