/*
 * Supplies the job library with a NotificationJob whenever it asks for the tag NotificationJob
 * uses.
 */
package teltalia.saude.peso.dieta.notifications;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

import org.jetbrains.annotations.NotNull;

public final class NotificationJobCreator implements JobCreator {
    @Override
    public Job create(@NotNull String tag) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tag, "tag");
        if (kotlin.jvm.internal.Intrinsics.areEqual(tag, NotificationJob.companion.getJobTag())) {
            return new NotificationJob();
        }
        // Returning null tells the job library that this creator does not handle the tag.
        return null;
    }
}
