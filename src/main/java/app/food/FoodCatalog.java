/*
 * Builds food text from Android string resources and holds sixty food values that round-trip
 * through one semicolon-separated string kept in the inherited raw field. The constructor hands
 * the id to the parent, then reads resources Food4 through Food63 twice: once into the single text
 * joinedFoods and once into the foodLabels array. save concatenates food0 through food59 into raw,
 * and load splits raw back into those same fields in the same order. The two are inverses as long
 * as no value contains ';' or '~' and none is null. Both methods are synchronized on the instance,
 * so a save and a load on one object never interleave.
 */
package app.food;

import app.util.FileHelper;

import com.food.med.MainActivity;
import com.food.med.R;

/**
 * Declared final, so no subclass can add fields to the layout that save and load depend on.
 */
public final class FoodCatalog extends app.model.NutrientModel {
    /**
     * Every resource text from Food4 to Food63 in resource order, built once in the constructor
     * and never reassigned since the field is final.
     */
    public final String joinedFoods;
    /**
     * Sixty-four entries: indexes 0 to 3 are two-space strings, and index i from 4 to 63 holds the
     * text of resource Food i, so foodLabels[4] is Food4 and foodLabels[63] is Food63. Only the
     * array reference is final; callers can still overwrite its elements.
     */
    public final String[] foodLabels;

    /**
     * Requires MainActivity.resources to be initialised before any instance is created, because
     * the getString calls below dereference it directly and throw NullPointerException if it is
     * null.
     */
    public FoodCatalog(String id) {
        super(id);
        // One builder collects every piece, and each helper call below receives it along with the
        // ';' separator, so the order of these calls fixes the order of the texts in joinedFoods.
        StringBuilder s= new StringBuilder();
        // The list starts at Food4, the same resource used by the first non-blank entry of
        // foodLabels.
        FileHelper.appendString(MainActivity.resources, R.string.Food4, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food5, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food6, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food7, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food8, s,";");

        FileHelper.appendString(MainActivity.resources, R.string.Food9, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food10, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food11, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food12, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food13, s,";");

        FileHelper.appendString(MainActivity.resources, R.string.Food14, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food15, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food16, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food17, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food18, s,";");

        FileHelper.appendString(MainActivity.resources, R.string.Food19, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food20, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food21, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food22, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food23, s,";");

        FileHelper.appendString(MainActivity.resources, R.string.Food24, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food25, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food26, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food27, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food28, s,";");

        FileHelper.appendString(MainActivity.resources, R.string.Food29, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food30, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food31, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food32, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food33, s,";");

        FileHelper.appendString(MainActivity.resources, R.string.Food34, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food35, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food36, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food37, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food38, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food39, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food40, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food41, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food42, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food43, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food44, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food45, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food46, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food47, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food48, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food49, s,";");

        FileHelper.appendString(MainActivity.resources, R.string.Food50, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food51, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food52, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food53, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food54, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food55, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food56, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food57, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food58, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food59, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food60, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food61, s,";");
        FileHelper.appendString(MainActivity.resources, R.string.Food62, s,";");

        // Food63 is added with a plain append rather than through the helper, so no ';' argument
        // is passed for the last entry. The finished builder is then frozen into joinedFoods.
        joinedFoods= s.append(MainActivity.resources.getString(R.string.Food63)).toString();

        // the first four entries are blank placeholders
        foodLabels= new String[]{
                "  ",
                "  ",
                "  ",
                "  ",

                MainActivity.resources.getString(R.string.Food4),
                MainActivity.resources.getString(R.string.Food5),
                MainActivity.resources.getString(R.string.Food6),
                MainActivity.resources.getString(R.string.Food7),
                MainActivity.resources.getString(R.string.Food8),

                MainActivity.resources.getString(R.string.Food9),
                MainActivity.resources.getString(R.string.Food10),
                MainActivity.resources.getString(R.string.Food11),
                MainActivity.resources.getString(R.string.Food12),
                MainActivity.resources.getString(R.string.Food13),

                MainActivity.resources.getString(R.string.Food14),
                MainActivity.resources.getString(R.string.Food15),
                MainActivity.resources.getString(R.string.Food16),
                MainActivity.resources.getString(R.string.Food17),
                MainActivity.resources.getString(R.string.Food18),


                MainActivity.resources.getString(R.string.Food19),
                MainActivity.resources.getString(R.string.Food20),
                MainActivity.resources.getString(R.string.Food21),
                MainActivity.resources.getString(R.string.Food22),
                MainActivity.resources.getString(R.string.Food23),
                MainActivity.resources.getString(R.string.Food24),
                MainActivity.resources.getString(R.string.Food25),
                MainActivity.resources.getString(R.string.Food26),
                MainActivity.resources.getString(R.string.Food27),
                MainActivity.resources.getString(R.string.Food28),
                MainActivity.resources.getString(R.string.Food29),
                MainActivity.resources.getString(R.string.Food30),
                MainActivity.resources.getString(R.string.Food31),
                MainActivity.resources.getString(R.string.Food32),
                MainActivity.resources.getString(R.string.Food33),

                MainActivity.resources.getString(R.string.Food34),
                MainActivity.resources.getString(R.string.Food35),
                MainActivity.resources.getString(R.string.Food36),
                MainActivity.resources.getString(R.string.Food37),
                MainActivity.resources.getString(R.string.Food38),
                MainActivity.resources.getString(R.string.Food39),
                MainActivity.resources.getString(R.string.Food40),
                MainActivity.resources.getString(R.string.Food41),
                MainActivity.resources.getString(R.string.Food42),
                MainActivity.resources.getString(R.string.Food43),
                MainActivity.resources.getString(R.string.Food44),
                MainActivity.resources.getString(R.string.Food45),
                MainActivity.resources.getString(R.string.Food46),
                MainActivity.resources.getString(R.string.Food47),
                MainActivity.resources.getString(R.string.Food48),
                MainActivity.resources.getString(R.string.Food49),
                MainActivity.resources.getString(R.string.Food50),
                MainActivity.resources.getString(R.string.Food51),
                MainActivity.resources.getString(R.string.Food52),
                MainActivity.resources.getString(R.string.Food53),
                MainActivity.resources.getString(R.string.Food54),
                MainActivity.resources.getString(R.string.Food55),
                MainActivity.resources.getString(R.string.Food56),
                MainActivity.resources.getString(R.string.Food57),
                MainActivity.resources.getString(R.string.Food58),
                MainActivity.resources.getString(R.string.Food59),
                MainActivity.resources.getString(R.string.Food60),
                MainActivity.resources.getString(R.string.Food61),
                MainActivity.resources.getString(R.string.Food62),
                MainActivity.resources.getString(R.string.Food63)
        };
    }

    /**
     * food0 to food59 are the sixty values that save writes and load reads, and each one's
     * position in the serialized string equals the number in its name.
     */
    public String food0;
    public String food1;
    public String food2;
    public String food3;

    public String food4;

    /**
     * Although these are declared as one comma list, each name is a separate public field, and
     * like the others it stays null until load or a caller assigns it.
     */
    public String food5,
    food6,
    food7,
    food8,
    food9,

    food10,
    food11,
    food12,
    food13,
    food14,
    food15,
    food16,
    food17,
    food18,
    food19,
    food20,
    food21,
    food22,
    food23,
    food24,
    food25,
    food26,
    food27,
    food28,
    food29,
    food30,
    food31,
    food32,
    food33,
    food34,
    food35,
    food36,
    food37,
    food38,
    food39,
    food40,
    food41,
    food42,
    food43,
    food44,
    food45,
    food46,
    food47,
    food48,
    food49,
    food50,
    food51,
    food52,
    food53,
    food54,
    food55,
    food56,
    food57,
    food58,
    food59;


    /**
     * Joins all fields, in order, into the serialized string separated by ';'.
     */
    public final synchronized void save() {
         // Fifty-nine separators give exactly sixty pieces, which is the count load needs. String
         // concatenation turns a null field into the text null, so a field that was never set is
         // stored as null and reads back as that four-letter string. Nothing is escaped. If food0
         // is "a;b", load later puts "b" into food1, shifts every following value up one place and
         // drops the old food59 as the extra sixty-first piece.
         raw =
                food0 +";"+ food1 +";"+ food2 +";"+ food3 +";"+ food4 +";"+ food5  +";"+ food6 +";"+ food7 +";"+
                        food8 +";"+ food9 +";"+ food10 +";"+ food11 +";"+ food12 +";"+ food13 +";"+ food14 +";"+ food15 +";"+ food16 +";"+ food17 +";"+
                        food18 +";"+ food19 +";"+ food20 +";"+ food21 +";"+ food22 +";"+ food23 +";"+ food24 +";"+ food25 +";"+ food26 +";"+ food27 +";"+
                        food28 +";"+ food29 +";"+ food30 +";"+ food31 +";"+ food32 +";"+ food33 +";"+ food34 +";"+ food35 +";"+ food36 +";"+ food37 +";"+
                        food38 +";"+ food39 +";"+ food40 +";"+ food41 +";"+ food42 +";"+ food43 +";"+ food44 +";"+ food45 +";"+ food46 +";"+ food47 +";"+ food48 +";"+ food49 +";"+
                        food50 +";"+ food51 +";"+ food52 +";"+ food53 +";"+ food54 +";"+ food55 +";"+ food56 +";"+ food57 +";"+ food58 +";"+ food59;
    }

    /**
     * raw must not be null, since replaceAll is called on it. The tilde-free copy is written back
     * into raw before splitting, so the stripped text stays in raw after the call; a saved value
     * "x~y" therefore comes back as "xy".
     */
    public final synchronized void load() {
        // drop '~' characters before splitting
        raw= raw.replaceAll("~", "");
        // The limit -1 keeps trailing empty strings, so "a;b;;" gives four pieces and an empty
        // food59 survives a save and load. The input needs at least 60 pieces, or reading x[59]
        // or an earlier index throws ArrayIndexOutOfBoundsException. Pieces beyond index 59 are
        // ignored.
        final String[] x = raw.split(";", -1);

        // Piece n always goes to food n, the same order save writes. A save followed by a load
        // therefore restores each field unchanged, unless it held ';' or '~' or was null.
        food0= x[0];
        food1= x[1];
        food2= x[2];
        food3= x[3];
        food4= x[4];
        food5= x[5];
        food6= x[6];
        food7= x[7];
        food8= x[8];
        food9= x[9];

        food10= x[10];
        food11= x[11];
        food12= x[12];
        food13= x[13];

        food14= x[14];
        food15= x[15];
        food16= x[16];
        food17= x[17];
        food18= x[18];
        food19= x[19];

        food20= x[20];
        food21= x[21];
        food22= x[22];
        food23= x[23];
        food24= x[24];
        food25= x[25];
        food26= x[26];
        food27= x[27];
        food28= x[28];
        food29= x[29];

        food30= x[30];
        food31= x[31];
        food32= x[32];
        food33= x[33];
        food34= x[34];
        food35= x[35];
        food36= x[36];
        food37= x[37];
        food38= x[38];
        food39= x[39];

        food40= x[40];
        food41= x[41];
        food42= x[42];
        food43= x[43];
        food44= x[44];
        food45= x[45];
        food46= x[46];
        food47= x[47];
        food48= x[48];
        food49= x[49];

        food50= x[50];
        food51= x[51];
        food52= x[52];
        food53= x[53];
        food54= x[54];
        food55= x[55];
        food56= x[56];
        food57= x[57];
        food58= x[58];
        food59= x[59];
    }
}
