// Stand-in server: the in-memory tables, seeded from the seed file; rows are JSON objects.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Db {
    private final String seedFile;
    private Map<String, Object> data;
    private final Map<String, Long> lastIds = new java.util.HashMap<>();

    Db(String seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
    }

    /** Back to the seed. */
    void reset() throws IOException {
        lastIds.clear();
        Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
        data = gson.fromJson(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8),
                new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
    }

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> t(String table) {
        return (List<Map<String, Object>>) data.computeIfAbsent(table, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> obj(String name) {
        return (Map<String, Object>) data.get(name);
    }

    public List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : t(table)) {
            if (String.valueOf(row.get(key)).equals(String.valueOf(value))) rows.add(row);
        }
        return rows;
    }

    public Map<String, Object> find(String table, String key, Object value) {
        List<Map<String, Object>> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The row of a table with that id if it is the user's (user_id), else null. */
    public Map<String, Object> own(String table, Object id, Map<String, Object> user) {
        Map<String, Object> row = find(table, "id", id);
        return row != null && str(row.get("user_id")).equals(str(user.get("id"))) ? row : null;
    }

    /** Adds a row with the next id (never one a deleted row had). */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        long id = lastIds.getOrDefault(table, 0L);
        for (Map<String, Object> r : t(table)) id = Math.max(id, ((Number) r.get("id")).longValue());
        lastIds.put(table, id + 1);
        row.put("id", id + 1);
        t(table).add(row);
        return row;
    }

    /** A message for a user: type 0 system, 1 order (order_id of the order, else 0); unread. */
    public Map<String, Object> message(Object userId, int type, Object orderId, String title, String content) {
        return insert("messages", row("user_id", userId, "type", String.valueOf(type), "order_id", orderId,
                "title", title, "content", content, "create_time", now(), "read_count", "0"));
    }

    /** A line of a user's money records (person/dealInfo): type as TransactionFragment names them, out = money leaves. */
    public Map<String, Object> record(Object userId, int type, String title, String memo, double amount, boolean out) {
        return insert("records", row("user_id", userId, "type", String.valueOf(type), "title", title, "memo", memo,
                "price_text", money(amount), "price_action", out ? "0" : "1", "create_time", now()));
    }

    /** A money field of a row (absent = 0). */
    public static double num(Map<String, Object> row, String key) {
        Object v = row.get(key);
        return v == null || String.valueOf(v).isEmpty() ? 0 : Double.parseDouble(String.valueOf(v));
    }

    /** A whole-number field (numbers or numeric strings). */
    public static int n(Map<String, Object> row, String key) {
        return (int) num(row, key);
    }

    /** A field as text, "" when absent. */
    public static String str(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    /** Adds delta to a money field of a row. */
    public static void add(Map<String, Object> row, String key, double delta) {
        row.put(key, Math.round((num(row, key) + delta) * 100) / 100.0);
    }

    /** Money as the app shows it: two decimals. */
    public static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
    }

    /** A row from alternating keys and values. */
    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A new row of some keys of a row, in that order: an answer built from a stored row. */
    public static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, from.get(k));
        return m;
    }
}
