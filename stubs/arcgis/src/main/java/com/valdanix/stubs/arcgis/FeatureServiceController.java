/*
 * Stand-in for the ArcGIS feature service REST calls this tree makes (any path prefix):
 *   GET  <arcgis.url><layer>/query         where, objectIds, geometry ("x,y" point inside polygons), outFields, returnGeometry
 *   POST <arcgis.url>applyEdits            form field edits: [{id: layer, adds, updates, deletes}]; an update of an
 *                                          OBJECTID not held is kept as the feature of that OBJECTID
 *   POST <arcgis.url><layer>/deleteFeatures where / objectIds
 *   POST <arcgis.server>tokens/generateToken
 * Features are kept per layer (keyed by OBJECTID) and saved to arcgis.store-file after each edit.
 */
package com.valdanix.stubs.arcgis;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import javax.servlet.http.HttpServletRequest;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

@RestController
public class FeatureServiceController {

    private static final String OBJECTID = "OBJECTID";
    private static final Pattern CONDITION = Pattern.compile(
            "(\\w+)\\s*(<>|!=|>=|<=|=|<|>|not\\s+like|like|not\\s+in|in|is\\s+not|is)\\s*(.*)",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final ObjectMapper objectMapper = new ObjectMapper();
    private final File storeFile;
    /** layer path (e.g. /arcgis/rest/services/xihu/FeatureServer/17) -> OBJECTID -> {attributes, geometry} */
    private final Map<String, TreeMap<Long, Map<String, Object>>> layers;

    public FeatureServiceController(@Value("${arcgis.store-file}") String storeFile) throws IOException {
        this.storeFile = new File(storeFile);
        this.storeFile.getAbsoluteFile().getParentFile().mkdirs();
        this.layers = this.storeFile.exists()
                ? objectMapper.readValue(this.storeFile, new TypeReference<Map<String, TreeMap<Long, Map<String, Object>>>>() { })
                : new LinkedHashMap<>();
    }

    @RequestMapping("/**")
    public synchronized ResponseEntity<Object> handle(HttpServletRequest request,
                                                      @RequestParam Map<String, String> params) throws IOException {
        String path = request.getRequestURI();
        String base = path.substring(0, path.lastIndexOf('/'));
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "query":
                return ResponseEntity.ok(query(base, params));
            case "applyEdits":
                return ResponseEntity.ok(applyEdits(base, params.get("edits")));
            case "deleteFeatures":
                return ResponseEntity.ok(deleteFeatures(base, params));
            case "generateToken":
                // Any request gets a fresh random token with no check of username or password,
                // unlike ArcGIS Server, which rejects wrong credentials.
                return ResponseEntity.ok(Map.of("token", UUID.randomUUID().toString(), "expires", System.currentTimeMillis()
                        + Long.parseLong(params.getOrDefault("expiration", "60")) * 60_000L));
            default:
                return ResponseEntity.notFound().build();
        }
    }

    private Map<String, Object> query(String layerKey, Map<String, String> params) {
        Set<String> outFields = params.get("outFields") == null || params.get("outFields").trim().equals("*")
                ? null : Arrays.stream(params.get("outFields").split(",")).map(String::trim).collect(Collectors.toSet());
        boolean returnGeometry = !"false".equalsIgnoreCase(params.get("returnGeometry"));
        List<Map<String, Object>> features = new ArrayList<>();
        Map<String, Map<String, String>> fields = new LinkedHashMap<>();
        String geometryType = null;
        for (Map<String, Object> feature : select(layerKey, params)) {
            Map<String, Object> attributes = new LinkedHashMap<>(attributes(feature));
            if (outFields != null) {
                attributes.keySet().retainAll(outFields);
            }
            // Field types are guessed from the returned values, numbers as double and the rest as
            // string, and a query with no matches lists no fields, unlike ArcGIS, which lists the
            // layer's declared fields.
            attributes.forEach((name, value) -> fields.putIfAbsent(name, Map.of("name", name, "alias", name,
                    "type", name.equals(OBJECTID) ? "esriFieldTypeOID"
                            : value instanceof Number ? "esriFieldTypeDouble" : "esriFieldTypeString")));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("attributes", attributes);
            Map<?, ?> geometry = (Map<?, ?>) feature.get("geometry");
            if (returnGeometry && geometry != null) {
                result.put("geometry", geometry);
            }
            geometryType = geometryType != null ? geometryType : geometryType(geometry);
            features.add(result);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("objectIdFieldName", OBJECTID);
        response.put("globalIdFieldName", "");
        response.put("geometryType", geometryType);
        // The spatial reference is always reported as wkid 4326 and geometries come back as
        // stored, unlike ArcGIS, which reports the layer's reference and projects to outSR when
        // asked.
        response.put("spatialReference", Map.of("wkid", 4326));
        response.put("fields", new ArrayList<>(fields.values()));
        response.put("features", features);
        return response;
    }

    private List<Map<String, Object>> applyEdits(String serviceKey, String edits) throws IOException {
        List<Map<String, Object>> results = new ArrayList<>();
        for (Map<String, Object> edit : objectMapper.readValue(edits, new TypeReference<List<Map<String, Object>>>() { })) {
            TreeMap<Long, Map<String, Object>> layer = layers.computeIfAbsent(serviceKey + "/" + edit.get("id"), k -> new TreeMap<>());
            List<Map<String, Object>> addResults = new ArrayList<>();
            for (Map<String, Object> feature : FeatureServiceController.<Map<String, Object>>list(edit.get("adds"))) {
                Map<String, Object> attributes = new LinkedHashMap<>(attributes(feature));
                // A numeric OBJECTID in an add is kept, replacing any feature stored under it,
                // unlike ArcGIS, which assigns OBJECTIDs itself.
                Long objectId = attributes.get(OBJECTID) instanceof Number ? ((Number) attributes.get(OBJECTID)).longValue()
                        : layer.isEmpty() ? 1L : layer.lastKey() + 1;
                attributes.put(OBJECTID, objectId);
                Map<String, Object> stored = new LinkedHashMap<>();
                stored.put("attributes", attributes);
                stored.put("geometry", feature.get("geometry"));
                layer.put(objectId, stored);
                addResults.add(result(objectId, true));
            }
            List<Map<String, Object>> updateResults = new ArrayList<>();
            for (Map<String, Object> feature : FeatureServiceController.<Map<String, Object>>list(edit.get("updates"))) {
                Object id = attributes(feature).get(OBJECTID);
                // an OBJECTID the layer does not hold yet becomes that feature (the services' own row ids)
                Map<String, Object> stored = id == null ? null : layer.computeIfAbsent(new BigDecimal(id.toString()).longValue(), k -> new LinkedHashMap<>());
                if (stored != null) {
                    attributes(stored).putAll(attributes(feature));
                    attributes(stored).put(OBJECTID, new BigDecimal(id.toString()).longValue());
                    if (hasShape((Map<?, ?>) feature.get("geometry"))) {
                        stored.put("geometry", feature.get("geometry"));
                    }
                }
                updateResults.add(result(id, stored != null));
            }
            List<Map<String, Object>> deleteResults = new ArrayList<>();
            Object deletes = edit.get("deletes");
            List<Object> deleteIds = deletes instanceof String ? Arrays.asList(((String) deletes).split(","))
                    : list(deletes).stream().map(d -> d instanceof Map ? attributes(d).get(OBJECTID) : d).collect(Collectors.toList());
            for (Object id : deleteIds) {
                deleteResults.add(result(id, id != null && layer.remove(new BigDecimal(id.toString().trim()).longValue()) != null));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("id", edit.get("id"));
            result.put("addResults", addResults);
            result.put("updateResults", updateResults);
            result.put("deleteResults", deleteResults);
            results.add(result);
        }
        save();
        return results;
    }

    private Map<String, Object> deleteFeatures(String layerKey, Map<String, String> params) throws IOException {
        List<Map<String, Object>> deleteResults = new ArrayList<>();
        for (Map<String, Object> feature : select(layerKey, params)) {
            Object id = attributes(feature).get(OBJECTID);
            layers.get(layerKey).remove(((Number) id).longValue());
            deleteResults.add(result(id, true));
        }
        save();
        return Map.of("deleteResults", deleteResults);
    }

    /** The features of a layer that match objectIds, where and a point geometry (inside a polygon, or on a point). */
    private List<Map<String, Object>> select(String layerKey, Map<String, String> params) {
        Set<Long> objectIds = params.get("objectIds") == null ? null : Arrays.stream(params.get("objectIds").split(","))
                .map(String::trim).filter(s -> !s.isEmpty()).map(Long::valueOf).collect(Collectors.toSet());
        // Only a single point works as a spatial filter and spatialRel is ignored, unlike ArcGIS,
        // which also takes envelopes, lines and polygons with a chosen relation.
        double[] point = point(params.get("geometry"));
        return layers.getOrDefault(layerKey, new TreeMap<>()).entrySet().stream()
                .filter(e -> objectIds == null || objectIds.contains(e.getKey()))
                .map(Map.Entry::getValue)
                .filter(f -> matches(params.get("where"), attributes(f)))
                .filter(f -> point == null || contains((Map<?, ?>) f.get("geometry"), point))
                .collect(Collectors.toList());
    }

    /** A where clause of conditions joined by "and" / "or" (no parentheses), as the callers write them. */
    static boolean matches(String where, Map<String, Object> attributes) {
        if (where == null || where.isBlank()) {
            return true;
        }
        // Only and/or chains without parentheses, functions or arithmetic are understood, unlike
        // ArcGIS, which accepts standard SQL where clauses.
        for (String alternative : where.trim().split("(?i)\\s+or\\s+")) {
            if (Arrays.stream(alternative.split("(?i)\\s+and\\s+")).allMatch(c -> condition(c.trim(), attributes))) {
                return true;
            }
        }
        return false;
    }

    private static boolean condition(String condition, Map<String, Object> attributes) {
        Matcher m = CONDITION.matcher(condition);
        if (!m.matches()) {
            // An unreadable condition throws, so the request fails with a server error, unlike
            // ArcGIS, which answers with a JSON error object.
            throw new IllegalArgumentException("Invalid where clause: " + condition);
        }
        String field = m.group(1);
        Object left = attributes.containsKey(field) ? attributes.get(field) : field.matches("-?\\d+(\\.\\d+)?") ? field : null;
        String operator = m.group(2).toLowerCase().replaceAll("\\s+", " ");
        String right = m.group(3).trim();
        switch (operator) {
            case "is":
                return left == null;
            case "is not":
                return left != null;
            case "in":
            case "not in":
                boolean in = Arrays.stream(right.replaceAll("^\\(|\\)$", "").split(","))
                        .anyMatch(v -> left != null && compare(left, literal(v.trim())) == 0);
                return operator.equals("in") == in;
            case "like":
            case "not like":
                String regex = Pattern.quote(literal(right)).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
                return left != null && operator.equals("like") == left.toString().matches(regex);
            default:
                if (left == null) {
                    return false;
                }
                int c = compare(left, literal(right));
                switch (operator) {
                    case "=": return c == 0;
                    case "<>": case "!=": return c != 0;
                    case "<": return c < 0;
                    case "<=": return c <= 0;
                    case ">": return c > 0;
                    default: return c >= 0;
                }
        }
    }

    private static String literal(String value) {
        return value.startsWith("'") && value.endsWith("'") && value.length() > 1
                ? value.substring(1, value.length() - 1).replace("''", "'") : value;
    }

    private static int compare(Object left, String right) {
        try {
            return new BigDecimal(left.toString()).compareTo(new BigDecimal(right));
        } catch (NumberFormatException e) {
            return left.toString().compareTo(right);
        }
    }

    /** "x,y" or {"x":..,"y":..}; anything else (the helpers send geometry=true) sets no spatial filter. */
    private double[] point(String geometry) {
        try {
            if (geometry == null) {
                return null;
            }
            if (geometry.trim().startsWith("{")) {
                Map<String, Object> g = objectMapper.readValue(geometry, new TypeReference<Map<String, Object>>() { });
                return new double[]{((Number) g.get("x")).doubleValue(), ((Number) g.get("y")).doubleValue()};
            }
            String[] xy = geometry.split(",");
            return xy.length == 2 ? new double[]{Double.parseDouble(xy[0].trim()), Double.parseDouble(xy[1].trim())} : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Point inside a polygon's rings (even-odd rule), or equal to a point feature. */
    private static boolean contains(Map<?, ?> geometry, double[] point) {
        if (geometry == null) {
            return false;
        }
        if (geometry.get("x") instanceof Number) {
            return ((Number) geometry.get("x")).doubleValue() == point[0] && ((Number) geometry.get("y")).doubleValue() == point[1];
        }
        boolean inside = false;
        for (Object ring : list(geometry.get("rings"))) {
            List<Object> vertices = list(ring);
            for (int i = 0, j = vertices.size() - 1; i < vertices.size(); j = i++) {
                double xi = coordinate(vertices.get(i), 0), yi = coordinate(vertices.get(i), 1);
                double xj = coordinate(vertices.get(j), 0), yj = coordinate(vertices.get(j), 1);
                if ((yi > point[1]) != (yj > point[1]) && point[0] < (xj - xi) * (point[1] - yi) / (yj - yi) + xi) {
                    inside = !inside;
                }
            }
        }
        return inside;
    }

    private static double coordinate(Object vertex, int index) {
        return ((Number) list(vertex).get(index)).doubleValue();
    }

    private static boolean hasShape(Map<?, ?> geometry) {
        return geometry != null && (geometry.get("x") != null || geometry.get("points") != null
                || geometry.get("paths") != null || geometry.get("rings") != null);
    }

    private static String geometryType(Map<?, ?> geometry) {
        if (geometry == null) {
            return null;
        }
        return geometry.get("rings") != null ? "esriGeometryPolygon" : geometry.get("paths") != null ? "esriGeometryPolyline"
                : geometry.get("points") != null ? "esriGeometryMultipoint" : "esriGeometryPoint";
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> attributes(Object feature) {
        Map<String, Object> map = (Map<String, Object>) feature;
        if (!(map.get("attributes") instanceof Map)) {
            map.put("attributes", new LinkedHashMap<String, Object>());
        }
        return (Map<String, Object>) map.get("attributes");
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(Object value) {
        return value instanceof List ? (List<T>) value : Collections.emptyList();
    }

    private static Map<String, Object> result(Object objectId, boolean success) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("objectId", objectId);
        result.put("success", success);
        return result;
    }

    private void save() throws IOException {
        objectMapper.writeValue(storeFile, layers);
    }
}
