/*
 * Loads the app's texts once, as UTF-8, from the texts.properties asset when the class is first
 * used, and looks them up by key, falling back to the key itself.
 */
package app.main.texts;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import org.galvator.linphonecore.CoreContext;

/**
 * The app's texts, read once from the asset texts.properties.
 */
public class Strings {
    /**
     * Runs during class initialisation, so CoreContext.instance must already hold a context; an
     * unreadable asset makes that initialisation fail.
     */
    private static final Properties texts = load();

    private static Properties load() {
        Properties properties = new Properties();
        try (InputStreamReader reader = new InputStreamReader(CoreContext.instance.context.getAssets().open("texts.properties"), StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read texts.properties", e);
        }
        return properties;
    }

    /** The text for a key; a key without a text (e.g. a device's own name) is returned as it is. */
    public static String get(String key) {
        return texts.getProperty(key, key);
    }
}
