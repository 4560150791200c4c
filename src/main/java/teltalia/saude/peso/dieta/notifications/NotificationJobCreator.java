package teltalia.saude.peso.dieta.notifications;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

import org.jetbrains.annotations.NotNull;

public final class NotificationJobCreator implements JobCreator {
    @Override
    public Job create(@NotNull String tag) {
        b.d.b.f.b(tag, "tag");
        // Only the NotificationJob tag produces a job. Any other tag gets null.
        if (b.d.b.f.a((Object) tag, (Object) NotificationJob.companion.getJobTag())) {
            return new NotificationJob();
        }
        return null;
    }
}
