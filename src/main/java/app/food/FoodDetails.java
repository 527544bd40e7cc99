/*
 * Holds one food-table details record and splits its semicolon-separated text into the string
 * fields part0 to part57. The text comes from raw, inherited from NutrientModel; parseFields must
 * run after raw is set, since every part field stays null until then.
 */
package app.food;

// 食物表Details对应的子类
public final class FoodDetails extends app.model.NutrientModel {
    
    /**
     * Declared out of numeric order, but parseFields always stores parts[N] into partN.
     */
    public String part21,part22,part23,part24,part25,part26,part27,part28,part29,part30;
    public String part31,part32,part33,part34,part35,part36,part37,part38,part39,part40;
    public String part41,part42,part43,part44,part45,part46,part47,part48,part49,part50;
    public String part0,part52,part1,part53,part2,part54,part3,part55,part4,part56;
    public String part5,part57,part6,part7,part8,part9,part10,part11,part12,part13;
    public String part14,part15,part16,part17,part18,part19,part20;
    public String part51;
    
    // 去掉 "~" 后按 ";" 拆分，取出各字段
    public final synchronized void parseFields() {
        // Removes every tilde, so "a~b;c" becomes "ab;c" before the split; "~" is not a regex
        // metacharacter, so replaceAll treats it literally. Writing back to raw means a repeat
        // call yields the same fields.
        raw = raw.replaceAll("~", "");
        // The limit -1 keeps trailing empty fields, so a blank part57 is read as "".
        String[] parts = raw.split(";", -1);
        // At least 58 parts, that is 57 semicolons, are needed; a shorter record throws
        // ArrayIndexOutOfBoundsException midway, leaving earlier fields set.
        part0 = parts[0];
        part1 = parts[1];
        part2 = parts[2];
        part3 = parts[3];
        part4 = parts[4];
        part5 = parts[5];
        part6 = parts[6];
        part7 = parts[7];
        part8 = parts[8];
        part9 = parts[9];
        part10 = parts[10];
        part11 = parts[11];
        part12 = parts[12];
        part13 = parts[13];
        part14 = parts[14];
        part15 = parts[15];
        part16 = parts[16];
        part17 = parts[17];
        part18 = parts[18];
        part19 = parts[19];
        part20 = parts[20];
        part21 = parts[21];
        part22 = parts[22];
        part23 = parts[23];
        part24 = parts[24];
        part25 = parts[25];
        part26 = parts[26];
        part27 = parts[27];
        part28 = parts[28];
        part29 = parts[29];
        part30 = parts[30];
        part31 = parts[31];
        part32 = parts[32];
        part33 = parts[33];
        part34 = parts[34];
        part35 = parts[35];
        part36 = parts[36];
        part37 = parts[37];
        part38 = parts[38];
        part39 = parts[39];
        part40 = parts[40];
        part41 = parts[41];
        part42 = parts[42];
        part43 = parts[43];
        part44 = parts[44];
        part45 = parts[45];
        part46 = parts[46];
        part47 = parts[47];
        part48 = parts[48];
        part49 = parts[49];
        part50 = parts[50];
        part51 = parts[51];
        part52 = parts[52];
        part53 = parts[53];
        part54 = parts[54];
        part55 = parts[55];
        part56 = parts[56];
        part57 = parts[57];
        String s = parts[55];
    };

    /**
     * Passes the text to NutrientModel unchanged; nothing is parsed until parseFields runs.
     */
    public FoodDetails(String Details) {
        super(Details);
    }

}
