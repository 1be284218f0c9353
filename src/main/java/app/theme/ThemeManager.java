/*
 * Loads theme.ini from the assets once, when the class is first used, into a map of sections, each
 * mapping keys to string values, and serves lookups with defaults. Parsing works line by line: a
 * bracketed line opens or reopens a section, a key = value line stores into the current one, and
 * everything else is ignored.
 */
package app.theme;

import android.content.Context;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.galvator.linphonecore.CoreContext;

/**
 * Holds the app's theme, read once from the asset theme.ini: "[section]" lines and "key = value" lines.
 */
public class ThemeManager {
    public static final ThemeManager instance = new ThemeManager();

    /** The theme values by section and key. */
    public static Settings settings = Settings.load(CoreContext.instance.context, "theme.ini");

    /** The sections of one ini file. */
    public static class Settings {
        private final Map<String, Map<String, String>> sections = new HashMap<>();

        /** Reads an ini asset of the app. */
        public static Settings load(Context context, String asset) {
            try {
                return parse(new InputStreamReader(context.getAssets().open(asset), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + asset, e);
            }
        }

        /** Reads ini text; lines starting with # or ; are comments. */
        public static Settings parse(Reader reader) throws IOException {
            Settings settings = new Settings();
            // Pairs before the first section header go into this map, which is never stored, so
            // they are dropped.
            Map<String, String> section = new HashMap<>();
            BufferedReader lines = new BufferedReader(reader);
            for (String line = lines.readLine(); line != null; line = lines.readLine()) {
                line = line.trim();
                int equals = line.indexOf('=');
                if (line.startsWith("[") && line.endsWith("]")) {
                    // A repeated header returns the same map, so two blocks named [colors] merge
                    // and a later key overwrites an earlier one.
                    section = settings.sections.computeIfAbsent(line.substring(1, line.length() - 1).trim(), name -> new HashMap<>());
                } else if (equals > 0 && !line.startsWith("#") && !line.startsWith(";")) {
                    // equals > 0 rules out lines with no key; the value is everything after the
                    // first '=', so it may itself contain '='.
                    section.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
                }
            }
            lines.close();
            return settings;
        }

        public String getString(String section, String key, String defaultValue) {
            Map<String, String> values = sections.get(section);
            String value = values != null ? values.get(key) : null;
            return value != null ? value : defaultValue;
        }

        public float getFloat(String section, String key, float defaultValue) {
            String value = getString(section, key, null);
            // A value that is not a number throws NumberFormatException instead of falling back to
            // the default.
            return value != null ? Float.parseFloat(value) : defaultValue;
        }
    }
}
