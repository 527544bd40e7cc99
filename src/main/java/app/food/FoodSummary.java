/*
 * Adds four public string fields, each null until set, to the inherited model.
 */
package app.food;

public final class FoodSummary extends app.model.NutrientModel {
    public FoodSummary(String id) {
        super(id);
    }

    public String first;
    public String second;
    public String third;
    public String fourth;
}
