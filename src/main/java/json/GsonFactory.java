package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson that formats JSON for reading (Convert.formatJson).
 */
public class GsonFactory {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public static Gson getGson() {
        return GSON;
    }
}
