/*
 * Drives the welcome ad's countdown label through the owning activity's fields. Each tick shows
 * the configured title followed by activity.countdownTime and then decrements it. On finish, the
 * activity is closed and a CLOSE_ACTIVITY event is dispatched with its request and ad ids.
 * Exceptions in either callback are caught and only their message is logged.
 */
package app.welcome;

import android.os.CountDownTimer;

import ads.notify.AdsEventType;
import vcc.viv.ads.business.vcc.presenter.activity.welcome.WelcomeActivity;

public final class WelcomeCountdown extends CountDownTimer {
    private final WelcomeActivity activity;

    @Override
    public void onFinish() {
        try {
            activity.logger.info("onFinish welcome ads");

            // A negative count is clamped so the final label shows 0 at the lowest.
            if (activity.countdownTime < 0) {
                activity.countdownTime = 0;
            }
            this.activity.binding.titleText.setText(String.format("%s %s", activity.config.web.welcome.countdownTitle, activity.countdownTime));

            activity.finish();

            // track
            activity.settings.dispatch(AdsEventType.CLOSE_ACTIVITY, "WelcomeActivity", activity.requestId, activity.adId);
            activity.countDownTimer.cancel();
        } catch (Exception e) {
            activity.logger.warning(e.getMessage());
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // INFO
            activity.logger.info("onTick");

            // tick
            if (activity.countdownTime < 1) {
                // The label never shows below 1 while ticking: starting at 2, the ticks show 2,
                // then 1, then 1 again once the value has dropped to 0.
                activity.countdownTime = 1;
                this.activity.binding.titleText.setText(String.format("%s %s", activity.config.web.welcome.countdownTitle, activity.countdownTime));
            } else {
                this.activity.binding.titleText.setText(String.format("%s %s", activity.config.web.welcome.countdownTitle, activity.countdownTime));
                activity.countdownTime--;
            }
        } catch (Exception e) {
            activity.logger.warning(e.getMessage());
        }
    }

    /**
     * ctor
     *
     * @param time          time milliseconds.
     * @param welcomeActivity welcome activity.
     */
    public WelcomeCountdown(WelcomeActivity welcomeActivity, long time) {
        // The interval is fixed at 1000 ms, so time sets only the total length in milliseconds.
        super(time, 1000);
        activity = welcomeActivity;
    }

}
