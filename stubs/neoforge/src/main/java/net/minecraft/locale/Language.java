package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Stand-in for Minecraft's Language: the translations read from assets/<namespace>/lang/en_us.json.
public class Language {
    private static final Map<String, String> TEXT = new HashMap<>();

    public static void load(InputStream in) throws IOException {
        try (in) {
            // JSON escapes such as \n are not decoded here, unlike in Minecraft's JSON parser.
            Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) {
                TEXT.put(m.group(1), m.group(2));
            }
        }
    }

    public static String getOrDefault(String key) { return TEXT.getOrDefault(key, key); }
}
