/*
 * Shows step 3 of the app: a four-column table of labels, limits, the fields of one food row and
 * totals, plus a text report of the same data that can be copied, edited and pasted back.
 * buildReport turns the shared limits row and food items into padded semicolon lines and fills
 * totals. parseSolution reads such a report, checks every line and only then replaces the limits
 * and items. refreshTable runs the two in turn, so the rows are normalized and the totals are
 * fresh before it draws the page. bindViews looks its views up in the activity, so it needs the
 * layout to be in place.
 */
package app.nutrition;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.food.med.MainActivity;
import com.food.med.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.util.OutputView;
import app.message.ErrorNotifier;

public final class SolverFragment extends Fragment {
    public final LockHolder solver=new LockHolder();
    public final OutputView outputView=new OutputView();
    public Button backButton;
    public Button copyButton;
    public Button copyLightButton;
    public Button pasteButton;
    public Button resolveButton;
    public Switch maximizeSwitch;
    public Button leftButton;
    public Button rightButton;
    public TableLayout resultTable;
    /**
     * Rebuilt from empty on each buildReport call.
     */
    public String output;
    /**
     * Index into nutrients.items of the food row shown in the third column.
     */
    public int page=0;
    /**
     * Filled by buildReport, where index k is the total for field k. refreshTable reads indices 10
     * to 59, so foodLabels needs at least 64 entries.
     */
    public double[] totals;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns a view that MainActivity already holds rather than inflating one.
        return MainActivity.step3View;
    }

    public final void bindViews() {
        backButton  = MainActivity.homeActivity.findViewById(R.id.back_step3);
        copyButton  =MainActivity.homeActivity.findViewById(R.id.copy_solution);

        copyLightButton  = MainActivity.homeActivity.findViewById(R.id.copy_light);

        pasteButton= MainActivity.homeActivity.findViewById(R.id.paste_solution);

        resolveButton  =MainActivity.homeActivity.findViewById(R.id.resolve);

        maximizeSwitch  =MainActivity.homeActivity.findViewById(R.id.step3_maximize);

        leftButton = MainActivity.homeActivity.findViewById(R.id.left2);
        rightButton  = MainActivity.homeActivity.findViewById(R.id.right2);
        resultTable = (TableLayout) MainActivity.homeActivity.findViewById(R.id.resultTable);


        // The codes given here select the branches of ActionClickListener.onClick, and the paste
        // button takes its default branch.
        copyLightButton.setOnClickListener(new ActionClickListener(this, 0));
        leftButton.setOnClickListener(new ActionClickListener(this,1));
        rightButton.setOnClickListener(new ActionClickListener(this, 2));
        resolveButton.setOnClickListener(new ActionClickListener(this, 3));
        maximizeSwitch.setOnClickListener(new ActionClickListener(this, 4));
        backButton.setOnClickListener(new ActionClickListener(this, 5));
        copyButton.setOnClickListener(new ActionClickListener(this, 6));
        pasteButton.setOnClickListener(new ActionClickListener(this, 7));



    }

    public final String buildReport(){
        output = "";
        int NRow=0;
        Iterator<String> i= LoaderFragment.appData.nutrients.items.iterator();
        // Counts the food rows ahead of the first row whose field 0 is X. With no X row, every row
        // counts.
        while(i.hasNext() && !(i.next()).split(";")[0].equals("X")){
            NRow++;
        }



        totals = new double[LoaderFragment.appData.nutrients.foodLabels.length-4];
        //Loop for calculating totals
        for(int k=0; k<NRow; k++ ) {

            String[] splitLine = LoaderFragment.appData.nutrients.items.get(k).split(";");

            // For each counted row, each field from 10 on adds value times field 0 times ten:
            // field 0 of 0.2 and a value of 50 add 100. A cell that is not a number adds nothing.
            for (int j = 10; j < splitLine.length; j++)
                // A cell that is no number adds nothing; parseSolution then shows its error.
                if (NumberParser.isNumber(splitLine[j]) && NumberParser.isNumber(splitLine[0]))
                    totals[j] += NumberParser.parseDecimal(splitLine[j]) * NumberParser.parseDecimal(splitLine[0]) * 10;

        }
        //Building report format TotalNutrientMap
        String totalNutrientMap= "X;Total nutrients;X;X;X;X;X;X;X;X;";
        // Floor of the value times 100, divided by 100, cuts the total to two decimals, so 12.349
        // becomes 12.34. The first ten cells of this line are the fixed X placeholders.
        for(int k=10; k<LoaderFragment.appData.nutrients.foodLabels.length-4; k++ )
            totalNutrientMap+=Math.floor(totals[k]*100)/100+";";

        //Creating All report rows
        ArrayList<String> rows= new ArrayList<>();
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
        //first Row
        String firstRow="_;_;ID;Name;Gender;Status;Age;Hight(cm);Mass(kg);Sport(0->2h)" + LoaderFragment.appData.nutrients.joinedFoods.split("Group ID")[1];
        // The header line keeps the food labels that follow the Group ID label, placed behind
        // fixed column titles.
        rows.add(firstRow);



        //Second Row

        String secondRow="_;_;"+LoaderFragment.appData.limits.items.get(0).replace(";;", ";_;");
        // Empty limit fields become _ so each keeps a cell. The loop then leaves out the last
        // field of the split line.
        String[] groups = secondRow.split(";");

        String secondRowReady = "";

        for(int groupIndex = 0; groupIndex < groups.length-1 ; groupIndex++){secondRowReady += groups[groupIndex] + ";"; }
        rows.add(secondRowReady);



        //Third Row

        rows.add(LoaderFragment.appData.nutrients.joinedFoods);




        //Forth Row

        rows.add(totalNutrientMap);



        //Fifth Row


        //items are food list
        for(String item : LoaderFragment.appData.nutrients.items)
            rows.add(item);


        //Format all table

        int[] columnWidths= new int[LoaderFragment.appData.nutrients.foodLabels.length-4];

        // Per column, the longest cell over all rows, so every line pads to the same widths.
        for (String row: rows) {
            String[] splitLine = row.split(";");
            for(int j=0;j<splitLine.length;j++){
                columnWidths[j]=Math.max(columnWidths[j],splitLine[j].length());
            }
        }
        int rowIndex=0;
        for (String row: rows) {
            String[] splitRow = row.split(";");
            for(int j=0;j<splitRow.length;j++){
                // Every cell except column 1 is left-padded with underscores to its column width.
                // parseSolution removes every underscore again.
                String complete="____________________________________________________________________________________________________________________________________________________________________________________________";
                if(j!=1){
                    String spaces=complete.substring(0, columnWidths[j]-splitRow[j].length());
                    splitRow[j]=spaces+splitRow[j];
                }
            }

            String finalRow="";

            // Column 0 moves after column 2, so a row a;b;c;d comes out as b;c;a;d; with a closing
            // separator. parseSolution swaps the first three fields back.
            for(int j=1;j<splitRow.length;j++) {
                finalRow += splitRow[j] + ";";
                if(j==2)finalRow += splitRow[0] + ";";
            }

            rows.set(rowIndex, finalRow);

            rowIndex++;

        }

        for (String row: rows) {
            output+=row+"\n";


        }



        // Lines are the header, limits, food labels and totals, followed by every food row,
        // including those from the X row on.
        return output;
    }

    /**
     * Parses a report back into limits (line 1) and food items (lines 4 onward). It returns false
     * after showing an error, and in that case limits and items are left unchanged.
     */
    public static boolean parseSolution(String s){


        //Parse new values

        ArrayList<String> rows= new ArrayList<String>();
        String limitsRow = null;
        // Underscores are stripped before the text is split into lines. Fewer than six lines fail
        // at once.
        String[] splitRow = s.replace("_","").split("\n");

        if(splitRow.length<6) {

            showError(splitRow.length,0,"N'a pas de lines suffisantes\nNot sufficient lines number\nعدد الأسطر غير معقول");

            return false;
        }
        for(int rowIndex=0; rowIndex<splitRow.length;rowIndex++){
            String[] splitLine = splitRow[rowIndex].split(";");

            // Every line, header lines included, needs exactly 60 fields. Because split drops
            // trailing empty fields, a line that ends in empty cells counts as short.
            if(splitLine.length!=60 ){

                showError(rowIndex,0,"Uncorrect number of colums\nNombre de colonnes incorrectes\nعدد الأعمدة خاطئ");
                return false;

            }



            String tempFirstLine=splitLine[0];
            String  tempSecondLine=splitLine[1];
            // Undoes the column order of buildReport: report fields b;c;a become a;b;c again.
            splitLine[0]=splitLine[2]; splitLine[1]=tempFirstLine; splitLine[2]=tempSecondLine;

            String newRow="";
            for(int i=0; i<splitLine.length;i++){


                // On food lines (4 on), fields 0 and 2 to 6 take a number or an X in any case,
                // stored as X. Fields from 10 on must be numbers, and fields 7 to 9 are not
                // checked.
                if (i != 1 && i >= 0 && i<7 && rowIndex>=4) {
                    if(splitLine[i].trim().equalsIgnoreCase("X"))
                        splitLine[i]="X";
                    else {
                        try {
                            Double.valueOf(splitLine[i]);
                        }catch (Exception e){

                            showError(rowIndex,i,"Accepte un nombre ou un X seulement\nAccepts a number or an X only\nيقبل عدد أو أكس فقط");
                            return false;
                        }
                    }
                }

                if (i >= 10 && rowIndex>=4) {
                    try {
                        Double.valueOf(splitLine[i]);
                    }catch (Exception e){

                        showError(rowIndex,i,"Accepte un nombre seulement\nAccepts a number only\nيقبل عدد فقط");
                        return false;
                    }
                }
                // On the limits line, each field from 10 on must be two numbers joined by a dash,
                // lower first. 2-5 and 3-3 pass; 5-2 fails, and 5 fails because its second part is
                // missing.
                if (rowIndex == 1 && i >= 10) {
                    try {
                        String[] splittedNumber = splitLine[i].split("-");

                        Double startNumber = Double.valueOf(splittedNumber[0].trim());
                        Double endNumber = Double.valueOf(splittedNumber[1].trim());
                        if(startNumber>endNumber){

                            showError(rowIndex,i,"La limite inferieur puis superieur \nThe inferior then the superior limit\nالعددان في ترتيب خاطئ");
                            return false;

                        }

                    }catch (Exception e){

                        showError(rowIndex,i,"Accepte 2 nombres séparer par un - seulement\nAccepts 2 numbers separate by a - only\nيقبل عددان تفصلهما - فقط");
                        return false;
                    }
                }

                newRow+=splitLine[i]+( i<splitLine.length-1 ? ";" : "");

            }
            // Drops the first two separators, joining fields 0 to 2 into one, and adds a last
            // field of 1.
            if(rowIndex==1) {
                newRow=newRow.replaceFirst(";","");
                newRow=newRow.replaceFirst(";","");
                newRow=newRow.trim();
                newRow+=";"+"1";
               limitsRow = newRow;
            }
            if(rowIndex>=4) {
                rows.add(newRow);
            }

        }
        // The limits and the items change together, only once every line has passed.
        LoaderFragment.appData.limits.items.set(0, limitsRow);
        LoaderFragment.appData.nutrients.items=rows;
        return true;
    }

    public final void refreshTable(){

        // Round-trips the rows through the report so the items are normalized and totals match
        // them. If parsing fails, the old rows stay and totals still come from buildReport.
        parseSolution(buildReport());

        TextView[][] table = new TextView[10][3];
        // Maps each of the 60 fields to one of 57 table rows. Fields 0 and 1 swap, and fields 6 to
        // 9 all land on row 6, which is relabelled later, so field 10 shows on row 7.
        int [] fileColumnToViewRow = new int[]{1,0,2,3,4,5,6,6,6,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56};

        String[] columnLabels=LoaderFragment.appData.nutrients.joinedFoods.split(";");

        String[] labelsByRow=new String[57];


        for(int j=0;j<60;j++){
            // Fields 6 to 9 share row 6, so field 9 overwrites the others until row 6 is blanked.
            labelsByRow[fileColumnToViewRow[j]]=columnLabels[j];
        }


        labelsByRow[6]="";


        // Set limits

        String[] limitsByRow=LoaderFragment.appData.limits.items.get(0).replaceFirst(";","").split(";");

        // Removing the first separator joins fields 0 and 1, so from entry 1 on, entry i is raw
        // field i+1. The first seven entries are blanked, and row 6 gets the Limits title.
        for(int j=0;j<7;j++){
            limitsByRow[j]="";
        }


        limitsByRow[6]="Limits";

        // The -1 limit keeps trailing empty fields, so a row ending in empty cells still has all
        // 60 entries the loop reads.
        String[] pageFields = LoaderFragment.appData.nutrients.items.get(page).split(";", -1);

        String[] pageFieldsByRow=new String[57];


        for(int j=0;j<60;j++){
            pageFieldsByRow[fileColumnToViewRow[j]]=pageFields[j];
        }
        pageFieldsByRow[fileColumnToViewRow[1]]=pageFields[1];

        pageFieldsByRow[6]="Contrib/100g";



        //calculate total
        String[] totalsByRow=new String[57];

        for(int j=0;j<7;j++){
            totalsByRow[j]="";
        }



        totalsByRow[6]="Total";



        for(int j=7;j<57;j++){

            // Row j shows totals[j+3], because row 7 holds field 10 under fileColumnToViewRow.
            totalsByRow[j]= "" + Math.floor(totals[j+3]*100)/100;

        }





        // Each refresh rebuilds all 57 rows with new views and new watchers, so edits reach the
        // data only through those watchers.
        resultTable.removeAllViews();


        for(int i=0;i<57;i++){
            // Each of the four columns gets a quarter of the window width after 80 pixels are
            // taken off: a width of 1080 gives 250.
            int columnWidth= (MainActivity.homeActivity.getWindow()
                    .getDecorView().getWidth()-80)/4;
            TableRow tableRow = new TableRow(MainActivity.homeActivity);
            TextView columnTextView = new TextView(MainActivity.homeActivity);
            columnTextView.setWidth(columnWidth);
            columnTextView.setPadding(20,10,10,20);
            columnTextView.setText(labelsByRow[i]);
            tableRow.addView(columnTextView);

            EditText editText = new EditText(MainActivity.homeActivity);
            editText.setWidth(columnWidth);
            editText.setPadding(20,10,10,20);
            editText.setText(limitsByRow[i]);
            // The watcher gets the table row index, which it maps to a raw limit field.
            editText.addTextChangedListener(new NutrientTextWatcher(i));
            tableRow.addView(editText);

            // The page is copied so the watcher keeps the page that was shown when it was made.
            int pageNum = page;
            EditText editText2 = new EditText(MainActivity.homeActivity);
            editText2.setWidth(columnWidth);
            editText2.setPadding(20,10,10,20);
            editText2.setText(pageFieldsByRow[i]);
            editText2.addTextChangedListener(new EntryTextWatcher( pageNum, i));
            tableRow.addView(editText2);

            TextView columnTextView3 = new TextView(MainActivity.homeActivity);
            columnTextView3.setWidth(columnWidth);
            columnTextView3.setPadding(20,10,10,20);
            columnTextView3.setText(totalsByRow[i]);
            tableRow.addView(columnTextView3);

            resultTable.addView(tableRow);
        }

    }

    public static void showError(int rowIndex, int i, String s1 ) {

        // Maps a parsed field index back to its report column, the reverse of the swap in
        // parseSolution: 0 becomes 2, 1 becomes 0 and 2 becomes 1.
        if( i==2){i=1;}else  if( i==0){i=2;}else if( i==1){i=0;}

        final String s =  "Error at line:"+rowIndex+" colum:"+(i)+";\n"+s1;

        // The message is posted to the UI thread, so parseSolution can report errors when it is
        // called from the resolve step of DeferredTask.
        MainActivity.homeActivity.runOnUiThread(new  ErrorNotifier(MainActivity.homeActivity, 7, s));

    }
}
