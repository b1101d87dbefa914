/*
 * Runs one of two fixed library calls, chosen by the task id given at construction, so one
 * Runnable type can be queued for either deferred job.
 */
package analytics.tasks;

import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.inmobi.media.hd_2;

public final class DeferredTaskRunner implements Runnable {

    static final int
            FACEBOOK_START_FOR_TYPICAL_RECOMMENDATIONS = 0,
            INMOBI_EVENT_FILE_FLUSH = 1;

    public final int taskId;

    public DeferredTaskRunner(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public void run() {

        switch (taskId) {
            case FACEBOOK_START_FOR_TYPICAL_RECOMMENDATIONS:
                SuggestedEventsManager.a();
                break;
            case INMOBI_EVENT_FILE_FLUSH:
            // Any id other than zero, including unknown ones, falls into this branch.
            default:
                hd_2.g();
                break;
        }
    }

}
