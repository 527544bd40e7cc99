/*
 * Keeps one food-table record and picks 16 of its semicolon-separated parts into named string
 * fields. Construction only reads the string resources Food4 to Food63, and no constructor sets
 * raw, so a caller must assign raw and then call parseFields before reading any part field, which
 * are null until then. The items list is created empty and nothing in this class adds to it.
 */
package app.food;

import com.food.med.MainActivity;
import com.food.med.R;

import java.util.ArrayList;

/**
 * 食物表数据记录类
 * 
 */

public final class FoodRecord {
    // 原始数据
    public String raw;
    /**
     * Each field is named after its index in the split, so partN always holds parts[N]; indexes
     * not listed here are dropped.
     */
    public String part2,part3,part4,part5,part10,part11;
    public String part13,part14,part16,part17,part23;
    public String part27,part29,part30,part34,part60;
    /**
     * Raw-typed list, final, so the reference cannot change though its contents can.
     */
    public final ArrayList items = new ArrayList<>();

    // 读取 Food4 至 Food63 字符串资源，结果未被使用
    public FoodRecord() {
        // MainActivity.resources must already be set when a record is built, or the first call
        // throws NullPointerException.
        MainActivity.resources.getString(R.string.Food4);
        MainActivity.resources.getString(R.string.Food5);
        MainActivity.resources.getString(R.string.Food6);
        MainActivity.resources.getString(R.string.Food7);
        MainActivity.resources.getString(R.string.Food8);
        MainActivity.resources.getString(R.string.Food9);
        MainActivity.resources.getString(R.string.Food10);
        MainActivity.resources.getString(R.string.Food11);
        MainActivity.resources.getString(R.string.Food12);
        MainActivity.resources.getString(R.string.Food13);
        MainActivity.resources.getString(R.string.Food14);
        MainActivity.resources.getString(R.string.Food15);
        MainActivity.resources.getString(R.string.Food16);
        MainActivity.resources.getString(R.string.Food17);
        MainActivity.resources.getString(R.string.Food18);
        MainActivity.resources.getString(R.string.Food19);
        MainActivity.resources.getString(R.string.Food20);
        MainActivity.resources.getString(R.string.Food21);
        MainActivity.resources.getString(R.string.Food22);
        MainActivity.resources.getString(R.string.Food23);
        MainActivity.resources.getString(R.string.Food24);
        MainActivity.resources.getString(R.string.Food25);
        MainActivity.resources.getString(R.string.Food26);
        MainActivity.resources.getString(R.string.Food27);
        MainActivity.resources.getString(R.string.Food28);
        MainActivity.resources.getString(R.string.Food29);
        MainActivity.resources.getString(R.string.Food30);
        MainActivity.resources.getString(R.string.Food31);
        MainActivity.resources.getString(R.string.Food32);
        MainActivity.resources.getString(R.string.Food33);
        MainActivity.resources.getString(R.string.Food34);
        MainActivity.resources.getString(R.string.Food35);
        MainActivity.resources.getString(R.string.Food36);
        MainActivity.resources.getString(R.string.Food37);
        MainActivity.resources.getString(R.string.Food38);
        MainActivity.resources.getString(R.string.Food39);
        MainActivity.resources.getString(R.string.Food40);
        MainActivity.resources.getString(R.string.Food41);
        MainActivity.resources.getString(R.string.Food42);
        MainActivity.resources.getString(R.string.Food43);
        MainActivity.resources.getString(R.string.Food44);
        MainActivity.resources.getString(R.string.Food45);
        MainActivity.resources.getString(R.string.Food46);
        MainActivity.resources.getString(R.string.Food47);
        MainActivity.resources.getString(R.string.Food48);
        MainActivity.resources.getString(R.string.Food49);
        MainActivity.resources.getString(R.string.Food50);
        MainActivity.resources.getString(R.string.Food51);
        MainActivity.resources.getString(R.string.Food52);
        MainActivity.resources.getString(R.string.Food53);
        MainActivity.resources.getString(R.string.Food54);
        MainActivity.resources.getString(R.string.Food55);
        MainActivity.resources.getString(R.string.Food56);
        MainActivity.resources.getString(R.string.Food57);
        MainActivity.resources.getString(R.string.Food58);
        MainActivity.resources.getString(R.string.Food59);
        MainActivity.resources.getString(R.string.Food60);
        MainActivity.resources.getString(R.string.Food61);
        MainActivity.resources.getString(R.string.Food62);
        MainActivity.resources.getString(R.string.Food63);
    }
    
    // 去掉 "~" 后按 ";" 拆分，取出各字段
    public final synchronized void parseFields() {
        // Deletes every tilde before splitting, e.g. "1~2;3" becomes "12;3"; replaceAll reads "~"
        // as a plain character. The cleaned text overwrites raw, so calling parseFields twice
        // gives the same fields. The method locks this object, so two threads cannot interleave
        // the rewrite and the split on one record.
        raw = raw.replaceAll("~", "");
        // The limit -1 keeps trailing empty strings, so a record whose last fields are blank keeps
        // its 61 parts.
        String[] parts = raw.split(";", -1);
        // The highest index read is 60, so the text needs at least 61 parts, or 60 semicolons;
        // with fewer, ArrayIndexOutOfBoundsException is thrown after earlier fields are assigned,
        // e.g. with 20 parts, part2 to part17 are set and parts[23] throws.
        part2 = parts[2];
        part3 = parts[3];
        part4 = parts[4];
        part5 = parts[5];
        part10 = parts[10];
        part11 = parts[11];
        part13 = parts[13];
        part14 = parts[14];
        part16 = parts[16];
        part17 = parts[17];
        part23 = parts[23];
        part27 = parts[27];
        part29 = parts[29];
        part30 = parts[30];
        part34 = parts[34];
        part60 = parts[60];
    };
}
