/*
 * Parses trimmed text with the standard Java parsers. isNumber is true only when the decimal parse
 * succeeds, so "1,75" gives false, while null text still throws.
 */
package app.nutrition;

public final class NumberParser {

    public static double parseDecimal(String text) {
        return Double.parseDouble(text.trim());
    }

    public static int parseInteger(String text) {
        return Integer.parseInt(text.trim());
    }

    public static boolean isNumber(String text) {
        try {
            parseDecimal(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
