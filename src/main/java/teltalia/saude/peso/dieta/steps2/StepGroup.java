/*
 * Gives the resource key names for the titles, descriptions and items of two groups of steps.
 * Preparation returns fixed keys and ignores the day, while Diet builds description and item keys
 * from the day number.
 */
package teltalia.saude.peso.dieta.steps2;

import org.jetbrains.annotations.NotNull;

public enum StepGroup {

  Preparation {
    @NotNull
    public String getTitleKey() {
      return "preparation_step_titles";
    }

    @NotNull
    public String getDescriptionKey(long day) {
      return "preparation_step_descriptions";
    }

    @NotNull
    public String getItemsKey(long day) {
      return "preparation_step_items";
    }
  },

  Diet {
    @NotNull
    public String getTitleKey() {
      return "diet_day_step_titles";
    }

    @NotNull
    public String getDescriptionKey(long day) {
      // Offset by two: day 3 gives "diet_step_descriptions_1", day 2 gives suffix 0.
      return "diet_step_descriptions_" + (day - 2);
    }

    @NotNull
    public String getItemsKey(long day) {
      // Same offset as the description key, so day 5 gives "diet_step_items_3".
      return "diet_step_items_" + (day - 2);
    }
  };

  @NotNull
  public abstract String getTitleKey();

  @NotNull
  public abstract String getDescriptionKey(long day);

  @NotNull
  public abstract String getItemsKey(long day);
}
