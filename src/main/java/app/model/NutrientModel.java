package app.model;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Base of the line models: the lines of the file at path, and the line being read or written.
 */
public class NutrientModel {
    public final String path;
    public ArrayList<String> items = new ArrayList<>();
    public String raw;

    public NutrientModel(String path) {
        this.path = path;
    }

    /**
     * Reads the file at path again, one item a line; an absent file leaves no items.
     */
    public final void reset() {
        // Items are cleared first, so a missing file leaves the list empty. A read error partway
        // through keeps the lines read so far.
        items.clear();
        if (!new File(path).exists()) {
            return;
        }
        // FileReader decodes with the platform default charset. Line terminators are stripped from
        // each item.
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                items.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
