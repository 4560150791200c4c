/*
 * Decides when to ask the user to rate the app, shows the rating dialog, and styles the action
 * bar. rateIfDue skips the prompt once "rate_us" is false or while less than a day has passed
 * since the stored time, unless force is set. It then stores the current time and picks the plain
 * dialog or, after two or more dismissals, the version with a checkbox. Pressing the rate button
 * in either dialog clears "rate_us", which ends all non-forced prompts. Each dialog logs analytics
 * events when shown and when a button is pressed.
 */
package teltalia.saude.peso.dieta.dialogs

import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import teltalia.saude.peso.dieta.R
import teltalia.saude.peso.dieta.fonts.FontWeight
import teltalia.saude.peso.dieta.utils.AnalyticsHelper
import teltalia.saude.peso.dieta.utils.PreferenceStore
import java.util.Calendar

fun AppCompatActivity.showRateDialog() {
    val builder = AlertDialog.Builder(this)
    val decorView = getLayoutInflater().inflate(R.layout.dialog_rate, null)
    val notNow = getString(R.string.not_now)
    val rateFiveStars = getString(R.string.rate_five_stars)

    builder.setView(decorView)
            .setPositiveButton(rateFiveStars) { dialog, id ->
                PreferenceStore.getInstance(this).setBoolean("rate_us", false)
                openAppStore()

                AnalyticsHelper.getInstance(this)?.trackEvent("RATE_APP_POSITIVE")
            }
            .setNegativeButton(notNow) { dialog, id ->
                PreferenceStore.getInstance(this@showRateDialog).incrementDontRateCount()
                AnalyticsHelper.getInstance(this)?.trackEvent("RATE_APP_NEGATIVE")
            }
    builder.create().show()

    AnalyticsHelper.getInstance(this)?.trackEvent("RATE_APP_SHOWN")
}

@JvmOverloads
fun AppCompatActivity.applyTitleStyle(
        typeface: Typeface = FontWeight.Medium.createTypeface(this),
        color: Int = ContextCompat.getColor(this, android.R.color.white)) {

    val actionBar = getSupportActionBar()
    actionBar?.setDisplayShowCustomEnabled(true)
    // The built-in title is hidden so that only the custom view below shows a title.
    actionBar?.setDisplayShowTitleEnabled(false)

    val inflator = LayoutInflater.from(this)
    val titleView = inflator.inflate(R.layout.title_view, null)
    val title = titleView.findViewById<View>(R.id.title) as TextView
    // The activity's current title is copied once, so a later title change does not reach this
    // view.
    title.text = this.title
    title.typeface = typeface
    title.setTextColor(color)

    // Without a support action bar the view is inflated but never attached.
    actionBar?.customView = titleView
}

fun AppCompatActivity.rateIfDue(force: Boolean = false) {
    // force skips both this flag check and the one-day check.
    if (!force && !PreferenceStore.getInstance(this).getBoolean("rate_us", true)) {
        return
    }

    if (!force && !isRateDue()) {
        return
    }

    // The time is stored before the dialog opens, so the next due check counts a full day from
    // this prompt.
    PreferenceStore.getInstance(this).setDontRateTime()
    val dontRateCount = PreferenceStore.getInstance(this).getDontRateCount()

    // After repeated dismissals the user is offered a way to stop the prompts
    if (!force && dontRateCount >= 2) {
        // Example: with two dismissals and force false, the checkbox version is shown; a forced
        // call always gets the plain dialog.
        showRateDialogWithCheckbox()
    } else {
        showRateDialog()
    }
}

fun AppCompatActivity.enableHomeUp() {
    val actionBar = getSupportActionBar()
    actionBar?.setDisplayHomeAsUpEnabled(true)
}

// True when at least one day has passed since the stored time; the first call only stores it
private fun AppCompatActivity.isRateDue(): Boolean {
    val lastDate = PreferenceStore.getInstance(this).getDontRateTime()
    // A stored 0 means no time has been saved yet, so the current time is stored and the first
    // call never prompts.
    if (lastDate == 0L) {
        PreferenceStore.getInstance(this).setDontRateTime()
        return false
    }

    val calendar = Calendar.getInstance()
    calendar.setTimeInMillis(System.currentTimeMillis())
    calendar.add(Calendar.DATE, -1)
    // Example: stored at 10:00 Monday, a check at 09:00 Tuesday gives 09:00 Monday, which is not
    // later, so false; at 11:00 Tuesday it is true.
    return calendar.getTimeInMillis() > lastDate
}

private fun AppCompatActivity.showRateDialogWithCheckbox() {
    val builder = AlertDialog.Builder(this)
    val decorView = getLayoutInflater().inflate(R.layout.dialog_rate, null)
    val checkBox = decorView.findViewById<View>(R.id.checkbox) as CheckBox
    // Showing the checkbox offers a way to stop future prompts.
    checkBox.setVisibility(View.VISIBLE)

    builder.setView(decorView)
            .setPositiveButton(R.string.rate_five_stars) { dialog, id ->
                openAppStore()
                PreferenceStore.getInstance(this).setBoolean("rate_us", false)

                AnalyticsHelper.getInstance(this)?.trackEvent("RATE_APP_POSITIVE")
            }
            .setNegativeButton(R.string.not_now) { dialog, id ->
                if (checkBox.isChecked) {
                    PreferenceStore.getInstance(this).setBoolean("rate_us", false)
                }

                AnalyticsHelper.getInstance(this)?.trackEvent("RATE_APP_NEGATIVE")
            }
    builder.create().show()

    AnalyticsHelper.getInstance(this)?.trackEvent("RATE_APP_SHOWN")
}
