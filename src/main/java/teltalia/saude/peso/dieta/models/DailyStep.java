/*
 * Persists a group of daily steps as an ActiveAndroid row and works out progress from its child
 * Step rows, which point back to it through their dailyStep column. percent() divides completed
 * children by all children, and started() and completed() compare that ratio with 0 and 1.
 * totalPercent does the same count across every group the catalog returns, and nextStep picks the
 * first unfinished child.
 */
package teltalia.saude.peso.dieta.models;

import android.content.Context;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.List;

import teltalia.saude.peso.dieta.steps.DailyStepCatalog;
import teltalia.saude.peso.dieta.steps.StepUtilsKt;
import teltalia.saude.peso.dieta.steps2.StepGroup;

@Table(name = "dailySteps")
public class DailyStep extends Model implements Serializable {
    @Column(name = "name")
    public String name;
    @Column(name = "description")
    public String description;
    @Column(name = "type")
    public int type;

    public String realName;
    public String realDescription;

    public StepGroup getType() {
        return StepGroup.values()[type];
    }

    public static float totalPercent(Context context) {
        float total = 0, completed = 0;

        for (DailyStep dailyStep : DailyStepCatalog.Companion.items(context)) {
            List<Step> steps = dailyStep.steps();
            total += steps.size();

            for (Step step : steps) {
                completed += step.completed ? 1 : 0;
            }
        }

        // Steps are pooled across all groups rather than averaged per group: groups with 2 of 4
        // and 1 of 2 done give 3/6 = 0.5.
        return completed / total;
    }

    public boolean started() {
        return percent() != 0;
    }

    public boolean completed() {
        return percent() == 1;
    }

    public Step nextStep(Context context) {
        // This is the fallback when every step is completed, and get(0) needs at least one step to
        // exist.
        Step result = steps().get(0);

        List<Step> allItems = StepUtilsKt.setRealValues(steps(), context);

        for (Step step : allItems) {
            if (!step.completed) {
                result = step;
                break;
            }
        }

        return result;
    }

    public List<Step> steps() {
        return getMany(Step.class, "dailyStep");
    }

    public float percent() {
        List<Step> steps = steps();

        float total = steps.size(), completed = 0;

        for (Step step: steps) {
            completed += step.completed ? 1 : 0;
        }

        // With no steps, this is 0f/0f, which gives NaN, so started() is then true and completed()
        // false.
        return completed / total;
    }
}
