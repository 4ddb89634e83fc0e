// Stand-in for the app's API server: the projects, monitoring points and simulated devices behind it.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Projects and points from the seed file. A point's readings are computed for any minute from its
 * metric's base value, a daily sine and a hash wobble, so nothing is kept per point but the
 * after-sales switch (fz_state) and the five after-sales values (fz) of each metric.
 */
class Devices {

    static final String[] KINDS = {"air", "tgs", "pgs"};
    static final int SHOWN = 0, RAW = 1, SALES = 2;

    static class Project {
        int id;
        String name, address, jd;
        List<Point> points = new ArrayList<>();
    }

    static class Point {
        transient Project project;
        transient long first, offlineSince;
        String kind, mn, region, installed, offline_since, fz_state = "0";
        JsonObject base = new JsonObject();
        Map<String, List<String>> fz = new LinkedHashMap<>();
    }

    private final Gson gson = new Gson();
    private final JsonObject metrics;
    private final JsonObject aliases;
    final Map<Integer, Project> projects = new LinkedHashMap<>();
    final Map<String, Point> points = new LinkedHashMap<>();

    Devices(JsonObject seed) {
        metrics = seed.getAsJsonObject("metrics");
        aliases = seed.getAsJsonObject("aliases");
        for (Project pr : gson.fromJson(seed.get("projects"), Project[].class)) {
            for (Point p : pr.points) {
                p.project = pr;
                p.first = parseTime(p.installed);
                p.offlineSince = p.offline_since == null ? 0 : parseTime(p.offline_since);
                // The kind's default after-sales values, then the point's own.
                Map<String, List<String>> fz = new LinkedHashMap<>();
                for (String m : metrics.getAsJsonObject(p.kind).keySet()) {
                    if (def(p.kind, m).has("fz")) {
                        fz.put(m, Arrays.asList(gson.fromJson(def(p.kind, m).get("fz"), String[].class)));
                    }
                }
                fz.putAll(p.fz);
                p.fz = fz;
                points.put(p.mn, p);
            }
            projects.put(pr.id, pr);
        }
    }

    /** The metric a request names: its field name, an alias (hume, oach) or its 1-based place. */
    String metric(String kind, String flag) {
        JsonObject defs = metrics.getAsJsonObject(kind);
        if (aliases.has(flag)) {
            flag = aliases.get(flag).getAsString();
        }
        if (defs.has(flag)) {
            return flag;
        }
        List<String> names = new ArrayList<>(defs.keySet());
        int i = flag.matches("[0-9]{1,2}") ? Integer.parseInt(flag) : 0;
        return i >= 1 && i <= names.size() ? names.get(i - 1) : null;
    }

    /** The newest reading's time: the current minute, or when the device went quiet. */
    long latest(Point p) {
        long now = System.currentTimeMillis() / 1000 / 60 * 60;
        return p.offlineSince > 0 ? Math.min(now, p.offlineSince / 60 * 60) : now;
    }

    /** The raw device value of metric m at time t (epoch seconds). */
    double raw(Point p, String m, long t) {
        JsonObject def = def(p.kind, m);
        double base = p.base.has(m) ? p.base.get(m).getAsDouble() : def.get("base").getAsDouble();
        if (def.has("cum")) {
            return base * Math.max(0, t - p.first) / 3600.0;
        }
        double hour = ((t + TimeZone.getDefault().getOffset(t * 1000) / 1000) % 86400) / 3600.0;
        double daily = num(def, "amp", 0) * Math.cos((hour - num(def, "peak", 14)) * Math.PI / 12);
        return Math.max(0, base * (1 + daily + num(def, "noise", 0) * wobble(p.mn + m, t / 60)));
    }

    /** The value after the point's after-sales values: operator and correction, then the limits. */
    double corrected(Point p, String m, double v) {
        List<String> f = p.fz.get(m);
        if (f == null || f.size() != 5 || def(p.kind, m).has("state")) {
            return v;
        }
        try {
            double c = Double.parseDouble(f.get(1));
            switch (f.get(0)) {
                case "+": v += c; break;
                case "-": v -= c; break;
                case "*": v *= c; break;
                case "/": v = c == 0 ? v : v / c; break;
                default: break;
            }
            int mode = Integer.parseInt(f.get(4));
            if ((mode & 1) != 0) {
                v = Math.min(v, Double.parseDouble(f.get(2)));
            }
            if ((mode & 2) != 0) {
                v = Math.max(v, Double.parseDouble(f.get(3)));
            }
        } catch (NumberFormatException e) {
            return v;
        }
        return Math.max(0, v);
    }

    /** What the customer sees: corrected while the point's after-sales switch is on. */
    double shown(Point p, String m, long t, boolean rawOnly) {
        double v = raw(p, m, t);
        return !rawOnly && "1".equals(p.fz_state) ? corrected(p, m, v) : v;
    }

    /**
     * One reading of every metric of the point at time t, in the shape of the kind's data bean:
     * SHOWN as the customer sees it, RAW with the after-sales value lists beside it, SALES corrected.
     */
    JsonObject reading(Point p, long t, int mode) {
        JsonObject d = new JsonObject();
        if (p.kind.equals("pgs")) {
            d.addProperty("mn", p.mn);
        }
        for (String m : metrics.getAsJsonObject(p.kind).keySet()) {
            JsonObject def = def(p.kind, m);
            double v = mode == SALES ? corrected(p, m, raw(p, m, t)) : shown(p, m, t, mode == RAW);
            int dec = (int) num(def, "dec", 0);
            if (def.has("state")) {
                d.addProperty(m, v >= 0.5 ? "1" : "0");
                continue;
            } else if (dec == 0) {
                d.addProperty(m, Math.round(v));
            } else {
                d.addProperty(m, round(v, dec));
            }
            if (p.kind.equals("air") && def.has("limit")) {
                d.addProperty("percent_" + m, Math.round(round(v, dec) * 100 / def.get("limit").getAsDouble()));
            }
        }
        for (Map.Entry<String, List<String>> e : p.fz.entrySet()) {
            if (mode == RAW) {
                d.add(e.getKey() + "_fz", gson.toJsonTree(e.getValue()));
            }
        }
        d.addProperty("date", format(t, "yyyy-MM-dd HH:mm:ss"));
        return d;
    }

    /** A point as the project list (latest reading) and the after-sales screens carry it. */
    JsonObject point(Point p, boolean afterSales) {
        JsonObject o = new JsonObject();
        o.addProperty("mn", p.mn);
        o.addProperty("region_name", p.region);
        o.addProperty("first_time", String.valueOf(p.first));
        o.addProperty("fz_state", p.fz_state);
        o.add("data", reading(p, latest(p), afterSales ? RAW : SHOWN));
        if (afterSales) {
            o.add("data_sales", reading(p, latest(p), SALES));
        }
        return o;
    }

    /** The ProjectInfo.ProjectItem list of the given projects, each kind's list always present. */
    JsonArray projectItems(List<Integer> ids) {
        JsonArray info = new JsonArray();
        for (Integer id : ids) {
            Project pr = projects.get(id);
            if (pr == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("project_id", pr.id);
            item.addProperty("project_name", pr.name);
            for (String kind : KINDS) {
                JsonArray list = new JsonArray();
                for (Point p : pr.points) {
                    if (p.kind.equals(kind)) {
                        list.add(point(p, false));
                    }
                }
                item.add(kind, list);
            }
            info.add(item);
        }
        return info;
    }

    /** BeeanAftersales.Info for one point: its project, its readings beside the corrected ones. */
    JsonObject aftersales(Point p) {
        JsonObject info = new JsonObject();
        info.addProperty("type", p.kind);
        info.addProperty("project_id", String.valueOf(p.project.id));
        info.addProperty("project_name", p.project.name);
        info.addProperty("project_address", p.project.address);
        info.addProperty("project_jd", p.project.jd);
        info.add(p.kind, point(p, true));
        return info;
    }

    /**
     * Hourly averages of metric m over [start, stop) (at most 31 days), of the minutes when the
     * device was reporting: after its installation and up to its latest reading.
     */
    JsonArray series(Point p, String m, long start, long stop, boolean rawOnly) {
        JsonObject def = def(p.kind, m);
        double limit = num(def, "limit", 0);
        stop = Math.min(stop, start + 31L * 86400);
        long from = Math.max(start, (p.first + 59) / 60 * 60), to = Math.min(stop, latest(p) + 1);
        JsonArray out = new JsonArray();
        for (long h = start; h < stop; h += 3600) {
            double sum = 0;
            int n = 0;
            for (long t = Math.max(h, from); t < Math.min(h + 3600, to); t += 60, n++) {
                double v = shown(p, m, t, rawOnly);
                sum += def.has("state") ? (v >= 0.5 ? 1 : 0) : v;
            }
            if (n > 0) {
                double avg = round(sum / n, Math.max(1, (int) num(def, "dec", 0)));
                JsonObject e = new JsonObject();
                e.addProperty("time", format(h, "HH:mm"));
                e.addProperty("avg_value", avg);
                e.addProperty("avg_percent", limit > 0 ? round(avg * 100 / limit, 1) : 0);
                e.addProperty("bool", limit > 0 && avg > limit ? 1 : 0);
                out.add(e);
            }
        }
        return out;
    }

    /** Keeps metric m's five after-sales values: an operator, three numbers and a mode 0-3. */
    boolean setFz(Point p, String m, List<String> f) {
        try {
            for (int i = 1; i <= 3; i++) {
                Double.parseDouble(f.get(i));
            }
        } catch (NumberFormatException e) {
            return false;
        }
        if (!f.get(0).matches("[-+*/]") || !f.get(4).matches("[0-3]")) {
            return false;
        }
        p.fz.put(m, new ArrayList<>(f));
        return true;
    }

    private JsonObject def(String kind, String m) {
        return metrics.getAsJsonObject(kind).getAsJsonObject(m);
    }

    private static double round(double v, int dec) {
        double f = Math.pow(10, dec);
        return Math.round(v * f) / f;
    }

    private static double num(JsonObject o, String key, double dflt) {
        return o.has(key) ? o.get(key).getAsDouble() : dflt;
    }

    /** A repeatable value in [-1, 1) for a key and a minute (splitmix64 finaliser). */
    private static double wobble(String key, long minute) {
        long h = key.hashCode() * 0x9E3779B97F4A7C15L + minute;
        h = (h ^ (h >>> 30)) * 0xBF58476D1CE4E5B9L;
        h = (h ^ (h >>> 27)) * 0x94D049BB133111EBL;
        h ^= h >>> 31;
        return (h >>> 11) / (double) (1L << 53) * 2 - 1;
    }

    private static String format(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(t * 1000));
    }

    private static long parseTime(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad time in seed: " + s, e);
        }
    }
}
