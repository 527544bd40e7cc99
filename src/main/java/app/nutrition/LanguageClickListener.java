/*
 * Handles the terms screen buttons by option. Option 0 defers the terms text display to a
 * DeferredTask run by UpdateTask. Options 1, 2 and any other option log the click through
 * LoadingTask, set MainActivity.language to ar, en or fr, and recreate the activity so its views
 * are built again in that language.
 */
package app.nutrition;

import android.view.View;

import com.food.med.MainActivity;

public final class LanguageClickListener implements View.OnClickListener {

    public final int option;

    public final BackgroundTask presenter;


    public LanguageClickListener( BackgroundTask presenter,  int option ) {
        this.option=option;
        this.presenter = presenter;

    }

    @Override
    public final void onClick(View view) {
        switch (option){
            case 0: new UpdateTask(new DeferredTask(this , 3)).execute(); break;

            case 1:
                new LoadingTask(1).execute("http://www.stats.example/fowebservice/cmd.php?cmd=1&discription=Terms arabic button clicked");
                MainActivity.language="ar";  MainActivity.homeActivity.recreate();
                break;
            case 2:
                new LoadingTask(1).execute("http://www.stats.example/fowebservice/cmd.php?cmd=1&discription=Terms english button clicked");
                MainActivity.language="en";  MainActivity.homeActivity.recreate();
                break;
            default:
                new LoadingTask(1).execute("http://www.stats.example/fowebservice/cmd.php?cmd=1&discription=Terms french button clicked");
                MainActivity.language="fr";  MainActivity.homeActivity.recreate();
                break;
        }



    }
}
