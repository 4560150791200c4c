/*
 * Persists a named item that belongs to one Step, and Step.stepItems() reads these rows back
 * through the step column.
 */
package teltalia.saude.peso.dieta.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "stepItems")
public class StepItem extends Model implements Serializable {
    @Column(name = "name")
    public String name;
    @Column(name = "step")
    public Step step;
}
