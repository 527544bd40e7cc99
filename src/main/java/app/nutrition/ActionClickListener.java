/*
 * Handles the clicks of the step 3 screen, with the button chosen by the action code that
 * bindViews gives each listener: 0 copy light, 1 and 2 page left and right, 3 resolve, 4 maximize
 * switch, 5 back, 6 copy, and any other code paste. Paging, copying and pasting run here and read
 * or replace the shared LoaderFragment.appData.nutrients rows. Resolve, maximize and back go to
 * UpdateTask as a DeferredTask that carries this listener, so that the task can reach the fragment
 * and its switch.
 */
package app.nutrition;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.food.med.MainActivity;

import java.util.Iterator;

import app.model.NutrientModel;

/**
 * The action code is fixed at construction, and the fragment is the one whose views and page this
 * listener changes.
 */
public final class ActionClickListener implements View.OnClickListener {


    public final int action;
    public final SolverFragment fragment;

    public ActionClickListener(SolverFragment fragment, int action){
        this.action=action;
        this.fragment=fragment;

    }

    @Override
    public final void onClick(View view) {

        switch(action) {
            case 0: {

                String output = "";

                int NRow = 0;

                // Counts the food rows that come before the first X row. If there is no X row,
                // every row counts.
                Iterator<String> i= LoaderFragment.appData.nutrients.items.iterator();

                // Food rows come before the first row whose amount is "X"
                while(i.hasNext() && !(i.next()).split(";")[0].equals("X")){
                    NRow++;
                }

                // Each food row is written into the shared model's raw field, and load() then
                // fills food0 and food1 from it. After the loop the model still holds the last row
                // listed.
                for(int ii = 0; ii < NRow; ++ii) {

                    NutrientModel nutrients = LoaderFragment.appData.nutrients;
                    nutrients.raw = nutrients.items.get(ii);
                    LoaderFragment.appData.nutrients.load();

                    output = output  + LoaderFragment.appData.nutrients.food0  + "kg de " + LoaderFragment.appData.nutrients.food1 + "\n";


                }


                fragment.outputView.show(output);

            }
            break;


            case 1: {

                // The page stays between 0 and the last item index across both paging cases, and
                // refreshTable then redraws the table for the new page.
                if(fragment.page > 0)
                    fragment.page--;
                fragment.refreshTable();
            }
            break;


            case 2: {

                if(fragment.page < LoaderFragment.appData.nutrients.items.size() - 1)
                    fragment.page++;
                fragment.refreshTable();
            }
            break;

            case 3: {
                new UpdateTask(new DeferredTask(this , 0)).execute();
            }
            break;

            case 4: {
                new UpdateTask( new DeferredTask(this , 1)).execute();
            }
            break;

            case 5: {
                // The flipper switches to child 1 at once, before the deferred back step runs.
                MainActivity.viewFlipper.setDisplayedChild(1);
                new UpdateTask(new DeferredTask(this , 2)).execute();

            }
            break;
            case 6: {
                String s = fragment.buildReport();

                fragment.outputView.show(s);
            }
            break;

            default: {



                String text = null;

                // Reads the first item of the primary clip as text and passes it to parseSolution.
                ClipboardManager clipBoard = (ClipboardManager) MainActivity.homeActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipBoard.hasPrimaryClip()) {

                    ClipData clip = clipBoard.getPrimaryClip();

                    if (clip.getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {

                        text = clip.getItemAt(0).getText().toString();

                    }

                    text = clip.getItemAt(0).coerceToText(MainActivity.homeActivity).toString();



                }

                SolverFragment.parseSolution(text);

                // The table is redrawn from the rows as they now stand; parseSolution leaves the
                // old rows in place when the pasted text fails its checks.
                fragment.refreshTable();
            }
            break;
        }
    }



}
