/*
 * Two kinds of activity, Meal and Exercise, with no further data.
 */
package teltalia.saude.peso.dieta.steps2;

public enum ActivityType {
  Meal,
  Exercise;
}
