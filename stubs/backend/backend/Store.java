/*
 * Part of the backend stand-in (see Backend): its in-memory store. Each table is a list of JSON rows,
 * loaded from seed.json; a date written "today", "today+N" or "today-N" there is read as that day
 * (yyyy-MM-dd) when the seed is loaded, so the seed's dispatches fall around the day of the run.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Store {
    private JsonObject root;

    public Store() {
        load();
    }

    /** (Re)loads seed.json. */
    public void load() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            root = new Gson().fromJson(in, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
        resolveDates(root);
    }

    private static void resolveDates(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive() && value.getAsString().startsWith("today"))
                    entry.setValue(new JsonPrimitive(day(value.getAsString())));
                else
                    resolveDates(value);
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                JsonElement value = array.get(i);
                if (value.isJsonPrimitive() && value.getAsString().startsWith("today"))
                    array.set(i, new JsonPrimitive(day(value.getAsString())));
                else
                    resolveDates(value);
            }
        }
    }

    private static String day(String text) {
        String offset = text.substring(5).replace("+", "");
        return LocalDate.now().plusDays(offset.isEmpty() ? 0 : Integer.parseInt(offset)).toString();
    }

    /** The server's own settings (versions and the like). */
    public JsonObject settings() {
        return root.getAsJsonObject("settings");
    }

    /** A table; an unknown name gives a new empty one. */
    public JsonArray table(String name) {
        if (!root.has(name))
            root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    /** The rows of a table whose fields have the given values (pairs of name, value). */
    public List<JsonObject> where(String table, String... pairs) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : table(table)) {
            JsonObject row = element.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < pairs.length; i += 2)
                match &= str(row, pairs[i]).equals(pairs[i + 1]);
            if (match)
                rows.add(row);
        }
        return rows;
    }

    /** The first such row, or null. */
    public JsonObject find(String table, String... pairs) {
        List<JsonObject> rows = where(table, pairs);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row, giving it the next number in its key field. */
    public JsonObject insert(String table, String key, JsonObject row) {
        int next = 1;
        for (JsonElement element : table(table))
            next = Math.max(next, Integer.parseInt(str(element.getAsJsonObject(), key)) + 1);
        row.addProperty(key, String.valueOf(next));
        table(table).add(row);
        return row;
    }

    /** The row with these field values (pairs of name, value), added with them and the next key when there is none. */
    public JsonObject findOrInsert(String table, String key, String... pairs) {
        JsonObject row = find(table, pairs);
        if (row == null) {
            row = new JsonObject();
            for (int i = 0; i < pairs.length; i += 2)
                row.addProperty(pairs[i], pairs[i + 1]);
            insert(table, key, row);
        }
        return row;
    }

    public void remove(String table, JsonObject row) {
        table(table).remove(row);
    }

    public JsonObject worker(String workerIdx) {
        return find("workers", "worker_idx", workerIdx);
    }

    public JsonObject comp(String compIdx) {
        return find("comps", "comp_idx", compIdx);
    }

    /** A specialty's name, "" for an unknown index. */
    public String bunyaName(String bunyaIdx) {
        return str(find("bunya", "bunya_idx", bunyaIdx), "bunya_name");
    }

    /** A field as a string, "" when missing or null. */
    public static String str(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A field holding a list of strings, made empty when missing. */
    public static JsonArray list(JsonObject row, String key) {
        if (!row.has(key) || !row.get(key).isJsonArray())
            row.add(key, new JsonArray());
        return row.getAsJsonArray(key);
    }

    public static List<String> strings(JsonObject row, String key) {
        List<String> values = new ArrayList<>();
        for (JsonElement element : list(row, key))
            values.add(element.getAsString());
        return values;
    }
}
