/*
 * Builds two maps from the paired tables when the class loads, then encodes text with one of them:
 * each word's characters become codes through encodeMap and are joined by the spacing rules;
 * decodeMap holds the same pairs keyed by code.
 */
package app.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * International Morse code. In encoded text the letters of a word are one space apart and words
 * three spaces apart.
 */
public final class MorseCode {

    /**
     * Read in step with CODES: the character at index i has the code CODES[i], so both must keep
     * the same order and length.
     */
    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,?'!/()&:;=+-_\"$@";
    private static final String[] CODES = {
            ".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..", ".---", "-.-", ".-..", "--",
            "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--", "-..-", "-.--", "--..",
            "-----", ".----", "..---", "...--", "....-", ".....", "-....", "--...", "---..", "----.",
            ".-.-.-", "--..--", "..--..", ".----.", "-.-.--", "-..-.", "-.--.", "-.--.-", ".-...",
            "---...", "-.-.-.", "-...-", ".-.-.", "-....-", "..--.-", ".-..-.", "...-..-", ".--.-."};

    public static final Map<Character, String> encodeMap = new HashMap<>();
    public static final Map<String, Character> decodeMap = new HashMap<>();

    static {
        for (int i = 0; i < CODES.length; i++) {
            encodeMap.put(CHARACTERS.charAt(i), CODES[i]);
            decodeMap.put(CODES[i], CHARACTERS.charAt(i));
        }
    }

    /**
     * Characters without a code are left out. For example, "SOS hi" gives "... --- ...   .... ..".
     */
    public static String encode(String text) {
        StringBuilder builder = new StringBuilder();
        // Upper-casing lets lowercase input match the letter keys; blank input yields one empty
        // word and so an empty result.
        for (String word : text.trim().toUpperCase().split("\\s+")) {
            StringBuilder letters = new StringBuilder();
            for (char c : word.toCharArray()) {
                String code = encodeMap.get(c);
                if (code != null) {
                    letters.append(letters.length() == 0 ? "" : " ").append(code);
                }
            }
            // A word with no encodable character is dropped, so it adds no extra gap: "SOS ~ hi"
            // still gives "... --- ...   .... ..".
            if (letters.length() > 0) {
                builder.append(builder.length() == 0 ? "" : "   ").append(letters);
            }
        }
        return builder.toString();
    }
}
