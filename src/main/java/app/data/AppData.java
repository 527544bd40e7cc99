/*
 * Bundles the four loaded models, each filled from its own file, for shared use.
 */
package app.data;

import app.food.FoodCatalog;
import app.food.FoodDetails;
import app.food.FoodSummary;
import app.food.FoodText;

public final class AppData {
    public FoodDetails limits;
    public FoodSummary configuration;
    public FoodText language;
    public FoodCatalog nutrients;
}
