/*
 * Passes its constructor text straight to NutrientModel and adds no members.
 */
package app.food;

public final class FoodText extends app.model.NutrientModel {

    public FoodText(String Text) {
        super(Text);
    }

}
