// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {
    /**
     * Keys are flat names here; Bukkit reads dots in a path as nested sections.
     */
    protected Map<String, Object> values = new HashMap<>();

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
    public long getLong(String path) { return values.get(path) instanceof Number ? ((Number) values.get(path)).longValue() : 0; }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (values.get(path) instanceof List) for (Object o : (List<?>) values.get(path)) list.add(String.valueOf(o));
        return list;
    }
}
