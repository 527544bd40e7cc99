/*
 * Small string helpers. combine adds no separator, so "files/" and "a.txt" give "files/a.txt" but
 * "files" gives "filesa.txt". toText joins lines with newlines and puts none after the last.
 */
package app.util;

import android.content.res.Resources;

import java.util.List;

public final class FileHelper {

    public static void appendString(Resources resources, int id, StringBuilder builder, String separator) {
        builder.append(resources.getString(id)).append(separator);
    }

    public static String combine(String directory, String name) {
        return directory + name;
    }

    public static String toText(List<String> lines) {
        return String.join("\n", lines);
    }
}
