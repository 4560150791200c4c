/*
 * Persists one step of a DailyStep group, linked to its parent through the dailyStep column, and
 * returns the StepItem rows that point back to it.
 */
package teltalia.saude.peso.dieta.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.List;

import teltalia.saude.peso.dieta.steps2.ActivityType;

@Table(name = "steps")
public class Step extends Model implements Serializable {
    @Column(name = "title")
    public String title;
    @Column(name = "description")
    public String description;
    @Column(name = "notes")
    public String notes;
    @Column(name = "completed")
    public Boolean completed;
    @Column(name = "type")
    public int type;
    @Column(name = "showAction")
    public int showAction;

    @Column(name = "dailyStep")
    public DailyStep dailyStep;

    public String realTitle;
    public String realDescription;

    public List<StepItem> stepItems() {
        return getMany(StepItem.class, "step");
    }

    public ActivityType getType () {
        // type is used as an ActivityType ordinal, so it must be a valid index into values().
        return ActivityType.values()[type];
    }

    public boolean hasAction() {
        // Only the stored value 1 counts as having an action, and any other number means none.
        return showAction == 1;
    }
}
