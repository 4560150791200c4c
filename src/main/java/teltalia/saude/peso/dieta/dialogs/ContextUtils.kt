/*
 * Extension helpers on Context that look up string and array resources by name, open the store
 * page, show confirm and notes dialogs, start the ActiveAndroid database and launch three screens.
 * The notes dialog writes the edited text back into the given Step and saves it before running the
 * caller's callback. showRateDialogIfPossible hands off to rateIfDue in RateDialog.kt, but only
 * when the Context is an AppCompatActivity.
 */
package teltalia.saude.peso.dieta.dialogs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.EditText
import com.activeandroid.ActiveAndroid
import com.activeandroid.Configuration
import teltalia.saude.peso.dieta.R
import teltalia.saude.peso.dieta.activities.listMeals.ListMealsActivity
import teltalia.saude.peso.dieta.activities.notifications.NotificationsActivity
import teltalia.saude.peso.dieta.activities.settings.SettingsActivity
import teltalia.saude.peso.dieta.components.FontTextView
import teltalia.saude.peso.dieta.utils.AppConstants
import teltalia.saude.peso.dieta.models.Step

fun Context.getStringByName(string: String): String {
    // getIdentifier returns 0 for a name it does not know, and getString(0) then throws
    // Resources.NotFoundException.
    val stringId = resources.getIdentifier(string, "string", packageName)
    return getString(stringId)
}

fun Context.getStringArrayList(id: Int): List<String> {
    return resources.getStringArray(id).toList()
}

fun Context.getStringArrayByName(arrayName: String): List<String> {
    // The name is resolved in the "array" type, so an unknown name gives id 0 and the array lookup
    // throws.
    val id = resources.getIdentifier(arrayName, "array", packageName)
    return getStringArrayList(id)
}

fun Context.openAppStore() {
    val uri = Uri.parse("market://details?id=" + packageName)
    val goMarket = Intent(Intent.ACTION_VIEW, uri)

    try {
        // The market: URI opens only if an installed app handles it; otherwise the web listing for
        // the same package is opened instead.
        startActivity(goMarket)
    } catch (e1: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
    }
}

fun Context.showConfirmDialog(titleId: Int, messageId: Int, positiveButtonId: Int?,
                              positiveAction: () -> Unit) {
    val builder = AlertDialog.Builder(this)
    val title = getString(titleId)
    val message = getString(messageId)

    builder.setTitle(title)
    builder.setMessage(message)
    // A null positiveButtonId falls back to R.string.ok; the action runs only on the positive
    // button, and Cancel just closes the dialog.
    builder.setPositiveButton(positiveButtonId ?: R.string.ok, { dialog, which -> positiveAction.invoke() })
    builder.setNegativeButton(R.string.cancel, null)
    builder.show()
}

fun Context.showNotesDialog(item: Step, positive: (() -> Unit)?) {
    val builder = AlertDialog.Builder(this)
    val title = getString(R.string.notes) + " - " + item.realTitle.toLowerCase()

    val view = View.inflate(this, R.layout.dialog_notes, null)
    val noteEdit = view.findViewById<EditText>(R.id.notes)
    noteEdit.setText(item.notes)
    // Selecting at the text length puts the cursor after any existing notes.
    noteEdit.setSelection(item.notes.length)
    val txtTitle = view.findViewById<FontTextView>(R.id.title)
    txtTitle.text = title

    builder.setView(view)
    builder.setNegativeButton(R.string.cancel, null)
    builder.setPositiveButton(R.string.save, { dialog, which ->
        item.notes = noteEdit.text.toString()
        item.save()
        positive?.invoke()
    })

    val aDialog = builder.create()
    DialogStyleKt.styleDialog(aDialog, this)
    aDialog.show()
}

fun Context.showRateDialogIfPossible(force: Boolean) {
    // Any other kind of Context does nothing, because the rate dialogs need an AppCompatActivity.
    if (this is AppCompatActivity) {
        rateIfDue(force)
    }
}

fun Context.initActiveAndroid() {
    // The database file name comes from AppConstants.
    ActiveAndroid.initialize(Configuration.Builder(this)
        .setDatabaseName(AppConstants.getDatabaseName())
        .create())
}

fun Context.openListMeals() {
    val intent = Intent(this, ListMealsActivity::class.java)
    startActivity(intent)
}

fun Context.openSettings() {
    val intent = Intent(this, SettingsActivity::class.java)
    startActivity(intent)
}

fun Context.openNotifications() {
    val intent = Intent(this, NotificationsActivity::class.java)
    startActivity(intent)
}
