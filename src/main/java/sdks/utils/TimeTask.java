package sdks.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a task every delay milliseconds, the first run one delay after start, until stop.
 */
public class TimeTask {
    private final int delay;
    private final TimerTask task;
    private Timer timer;

    public TimeTask(int delay, TimerTask task) {
        this.delay = delay;
        this.task = task;
    }

    public void start() {
        timer = new Timer();
        timer.schedule(task, delay, delay);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
