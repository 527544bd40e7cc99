/*
 * Runs a deferred step of the step 3 or terms screens, chosen by the step number: 0 resolve, 1
 * maximize switch, 2 back, and anything else the terms text. Each step passes a request string to
 * LoadingTask, and view changes are posted with runOnUiThread. Steps 0 and 1 need the listener to
 * be an ActionClickListener, which gives them the SolverFragment. The last step needs a
 * LanguageClickListener whose presenter owner is a LoadingScreen.
 */
package app.nutrition;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.food.med.MainActivity;
import com.food.med.R;

import common.ArgumentUtils;

public final class DeferredTask extends ArgumentUtils {
    public final View.OnClickListener listener;
    public final int step;

    public DeferredTask(View.OnClickListener listener, int step){
        this.step=step;
        this.listener = listener;

    }

    /**
     * Disables the step3ui layout, then builds the report from the current rows and parses it
     * straight back, which checks every line and rewrites the limits and items. The solver runs
     * only when that parse succeeds, and it minimizes unless the maximize switch is checked. The
     * layout is enabled again whether or not the solver ran.
     */
    private void resolveStep(){
        synchronized (this) {

            //Avoid multiple clicks while the button is not available
            Activity activity = MainActivity.homeActivity;

            ConstraintLayout paremeterOfConstraintLayout = (ConstraintLayout) activity.findViewById(R.id.step3ui);
            MainActivity.homeActivity.runOnUiThread(new ViewActionRunnable( activity,  paremeterOfConstraintLayout, false, 0));

            new LoadingTask(1).execute("http://www.stats.example/fowebservice/cmd.php?cmd=1&discription=step3 resolve button clicked");


            Button resolveButton = (Button) MainActivity.homeActivity.findViewById(R.id.resolve);
            ScrollView s = (ScrollView)MainActivity.homeActivity.findViewById(R.id.scrollView2);

            SolverFragment fragment = ((ActionClickListener) listener).fragment;
            String report = ((ActionClickListener) listener).fragment.buildReport();
            if (SolverFragment.parseSolution(report)) {
                boolean minimize = !MainActivity.solverFragment.maximizeSwitch.isChecked();
                // Solves on this background thread, so the layout is enabled again only once the
                // solve is over.
                new SolverThread(minimize).run();
            }

            // Enable the step 3 layout again
            Activity activity2 = MainActivity.homeActivity;
            ConstraintLayout enabledLayout = (ConstraintLayout) activity2.findViewById(R.id.step3ui);
            MainActivity.homeActivity.runOnUiThread(new ViewActionRunnable( activity2,  enabledLayout, true, 0));


        }
    }

    /**
     * Reads the switch state on this thread and hands it to SwitchUpdater, which runs on the UI
     * thread.
     */
    private void toggleMaximize(){

        synchronized (this) {

                new LoadingTask(1).execute("http://www.stats.example/fowebservice/cmd.php?cmd=1&discription=step3 maximize switch clicked");

                SolverFragment fragment = ((ActionClickListener) listener).fragment;
                boolean checked = ((ActionClickListener) listener).fragment.maximizeSwitch.isChecked();

                MainActivity.homeActivity.runOnUiThread(new SwitchUpdater(fragment, checked));

        }
    }

    @Override
    public void  run(){
        // Resolve and maximize cast the listener to ActionClickListener, so a task built with
        // another listener type must only use the copy step.
        switch (step){
            //resolve
            case 0: resolveStep(); break;
            //toggle maximize
            case 1: toggleMaximize(); break;
            //back
            case 2:
                synchronized (this){
                    new LoadingTask(1).execute("http://www.stats.example/fowebservice/cmd.php?cmd=1&discription=step3 back button clicked");

                }
                break;
            //copy
            default:
                    new LoadingTask(1).execute("http://www.stats.example/fowebservice/cmd.php?cmd=1&discription=Terms copy button clicked");
                    new LoadingTask(1).execute("http://www.stats.example/fowebservice/cmd.php?cmd=5&copied=0");
                    // LanguageClickListener option 0 builds this task with step 3, which is how it
                    // reaches this branch.
                    LanguageClickListener l= (LanguageClickListener) listener;
                    ((LoadingScreen) l.presenter.owner).text= MainActivity.homeActivity.getResources().getString(R.string.terms);
                    // The owner's text is set to the terms string first, so output shows the text
                    // in the current language.
                    LoadingScreen terms = (LoadingScreen) l.presenter.owner;
                    terms.output.show(terms.text);
            break;

        }

    }
}
