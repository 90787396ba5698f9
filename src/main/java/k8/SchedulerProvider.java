package k8;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class SchedulerProvider {

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

}
