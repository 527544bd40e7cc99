/*
 * Runs on its own thread and loads the four models of appData one after another. A model whose
 * file is absent first gets the bundled asset of the same name copied there, and then rereads its
 * lines. Home.firstLoad goes true only after all four, and until then the kind 8 UiRunnable keeps
 * reposting itself.
 */
package app.data;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import app.model.NutrientModel;
import com.food.med.Home;
import com.food.med.MainActivity;

/**
 * Copies each model's shipped asset to its file when the file is absent, then reads every model.
 */
public final class DataLoader extends Thread {
    public final AppData appData;
    public final int kind;

    public DataLoader(AppData appData, int kind) {
        this.appData = appData;
        this.kind = kind;
    }

    @Override
    public final void run() {
        for (NutrientModel model : new NutrientModel[]{appData.limits, appData.configuration, appData.language, appData.nutrients}) {
            // Each model is copied and reloaded under its own monitor, and a null model throws
            // NullPointerException here.
            synchronized (model) {
                File file = new File(model.path);
                if (!file.exists()) {
                    copyAsset(file);
                }
                model.reset();
            }
        }
        Home.firstLoad = true;
    }

    private static void copyAsset(File file) {
        try {
            // Only the file's name is matched against the root asset list. If no asset has that
            // name, the file stays absent and reset leaves the model with no items.
            if (!Arrays.asList(MainActivity.homeActivity.getAssets().list("")).contains(file.getName())) {
                return;
            }
            try (InputStream in = MainActivity.homeActivity.getAssets().open(file.getName());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
