package org.linphone.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the VoIP SDK's configuration: sections of key/value entries with typed getters and
 * setters. Values come from an optional read-only factory file (defaults) and from the user file,
 * which is rewritten after every change. Files use "[section]" headers and "key=value" lines.
 */
public class Config {
    private final File file;
    private final Map<String, Map<String, String>> defaults;
    private final Map<String, Map<String, String>> values;

    Config(String path, String factoryPath) {
        this.file = path == null ? null : new File(path);
        this.defaults = read(factoryPath == null ? null : new File(factoryPath));
        this.values = read(file);
    }

    private static Map<String, Map<String, String>> read(File from) {
        Map<String, Map<String, String>> sections = new LinkedHashMap<>();
        if (from == null || !from.isFile()) {
            return sections;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(from))) {
            Map<String, String> section = null;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("[") && line.endsWith("]")) {
                    section = sections.computeIfAbsent(line.substring(1, line.length() - 1).trim(),
                            name -> new LinkedHashMap<>());
                } else if (section != null && line.contains("=") && !line.startsWith("#")) {
                    int eq = line.indexOf('=');
                    section.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            org.linphone.core.tools.Log.e("[Config] Can't read ", from, ": ", e);
        }
        return sections;
    }

    /**
     * Every set and cleanSection rewrites the file at once here, while the real Config keeps
     * changes in memory until it is synced.
     */
    private synchronized void write() {
        if (file == null) {
            return;
        }
        try (Writer writer = new FileWriter(file)) {
            for (Map.Entry<String, Map<String, String>> section : values.entrySet()) {
                writer.write("[" + section.getKey() + "]\n");
                for (Map.Entry<String, String> entry : section.getValue().entrySet()) {
                    writer.write(entry.getKey() + "=" + entry.getValue() + "\n");
                }
                writer.write("\n");
            }
        } catch (IOException e) {
            org.linphone.core.tools.Log.e("[Config] Can't write ", file, ": ", e);
        }
    }

    private synchronized String get(String section, String key) {
        Map<String, String> user = values.get(section);
        if (user != null && user.containsKey(key)) {
            return user.get(key);
        }
        Map<String, String> factory = defaults.get(section);
        return factory == null ? null : factory.get(key);
    }

    private void set(String section, String key, String value) {
        synchronized (this) {
            Map<String, String> entries = values.computeIfAbsent(section, name -> new LinkedHashMap<>());
            if (value == null) {
                entries.remove(key);
            } else {
                entries.put(key, value);
            }
        }
        write();
    }

    /** Removes a whole section from the user values. */
    public void cleanSection(String section) {
        // Only the user values are dropped, so factory defaults of the same section can still be
        // read after this, unlike the real Config, which clears the whole section.
        synchronized (this) {
            values.remove(section);
        }
        write();
    }

    public String getString(String section, String key, String defaultValue) {
        String value = get(section, key);
        return value == null ? defaultValue : value;
    }

    public void setString(String section, String key, String value) {
        set(section, key, value);
    }

    public int getInt(String section, String key, int defaultValue) {
        String value = get(section, key);
        try {
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public void setInt(String section, String key, int value) {
        set(section, key, Integer.toString(value));
    }

    public float getFloat(String section, String key, float defaultValue) {
        String value = get(section, key);
        try {
            return value == null ? defaultValue : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public void setFloat(String section, String key, float value) {
        set(section, key, Float.toString(value));
    }

    public boolean getBool(String section, String key, boolean defaultValue) {
        return getInt(section, key, defaultValue ? 1 : 0) != 0;
    }

    public void setBool(String section, String key, boolean value) {
        setInt(section, key, value ? 1 : 0);
    }
}
