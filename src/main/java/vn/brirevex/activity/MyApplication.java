/*
 * Application subclass that keeps a static instance and lazily builds shared service clients and
 * an HTML image getter on first request. onCreate stores the instance, installs MultiDex,
 * initialises the Facebook SDK through setupMDC and creates a VccLifeCycleObserver, so getInstance
 * and getObserver return null until onCreate has run. Each service getter builds its client once
 * through the matching Factory and returns that cached object afterwards. Activity lifecycle
 * callbacks have empty bodies, and a connectivity listener is forwarded to a static field of
 * ConnectivityReceiver.
 */
package vn.brirevex.activity;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.FacebookSdk;

import vcc.viv.ads.transport.lifecycle.VccLifeCycleObserver;

import vn.brirevex.listener.ConnectivityReceiver;
import vn.brirevex.service.retrofit.EmailService;
import vn.brirevex.service.retrofit.MainService;
import vn.brirevex.service.retrofit.QRCodeService;
import vn.brirevex.service.retrofit.StreamService;
import vn.brirevex.service.retrofit.VoteService;

public class MyApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks{
    /**
     * Set in onCreate and null before then, so getInstance returns null to callers during early
     * start-up.
     */
    private static MyApplication mInstance;

    /**
     * Builds the client with QRCodeService.Factory on the first call and caches it in
     * qrCodeService, which is declared below.
     */
    public QRCodeService getQrCodeService() {
        if(qrCodeService == null){
            qrCodeService = QRCodeService.Factory.create();
        }
        return qrCodeService;
    }

    /**
     * Replaces the cached client. Passing null makes the next getQrCodeService call build a new
     * one.
     */
    public void setQrCodeService(QRCodeService qrCodeService) {
        this.qrCodeService = qrCodeService;
    }

    private QRCodeService qrCodeService;

    private MainService mainService;

    /**
     * Second MainService client built by FactoryV2 and cached apart from mainService, so both
     * clients can exist at once.
     */
    private MainService mainServiceV2;

    private EmailService emailService;

    private VoteService voteService;

    private StreamService streamService;

    private Html.ImageGetter imageGetter;

    public StreamService getStreamService() {
        if (streamService == null) {
            streamService = StreamService.Factory.create();
        }
        return streamService;
    }

    public EmailService getEmailService() {
        if (emailService == null) {
            emailService = EmailService.Factory.create();
        }
        return emailService;
    }

    public Html.ImageGetter getImageGetter(){
        if (imageGetter == null){
            // Treats each img source as a drawable resource name in this package; for example, a
            // source of "logo" looks up a drawable named logo.
            imageGetter = new Html.ImageGetter() {
                public Drawable getDrawable(String source) {
                    Drawable d;
                    Integer id = getResources().getIdentifier(source,"drawable", getPackageName());
                    // getIdentifier returns 0 when no drawable has that name, so unknown sources
                    // yield null.
                    if (id == 0)
                        return null;

                    d = getResources().getDrawable(id);
                    // Html lays the image out by the drawable's bounds, and intrinsic width and
                    // height keep it at its natural size.
                    if (d != null)
                        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

                    return d;
                }
            };
        }
        return imageGetter;
    }

    public VoteService getVoteService(){
        if (voteService == null){
            voteService = VoteService.Factory.create();
        }
        return voteService;
    }

    public MainService getMainService() {
        if (mainService == null) {
            mainService = MainService.Factory.create();
        }
        return mainService;
    }

    public MainService getMainServiceV2() {
        if (mainServiceV2 == null) {
            mainServiceV2 = MainService.FactoryV2.create();
        }
        return mainServiceV2;
    }

    public static final String PROJECT_ID = "YOUR_PROJECT_ID";

    public static final String API_KEY_FCM = "YOUR_FCM_API_KEY";

    public static final String SENDER_ID_FCM = "YOUR_FCM_SENDER_ID";

    public static final String MDC_APP_KEY = "YOUR_MDC_APP_KEY";

    public static final String MDC_TOKEN = "YOUR_MDC_TOKEN";


    /**
     * synchronized only guards this read. It does not wait for onCreate, so callers can still get
     * null.
     */
    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    private void setupMDC() {
        FacebookSdk.sdkInitialize(getApplicationContext());

    }

    private VccLifeCycleObserver observer;

    public VccLifeCycleObserver getObserver(){
        return observer;
    }


    public void onCreate() {
        super.onCreate();
        // Stored right after super.onCreate, so the rest of onCreate and every component started
        // later can reach it through getInstance.
        mInstance = this;

        MultiDex.install(this);
        setupMDC();
        observer = new VccLifeCycleObserver();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityListener listener) {
        // Writes a static field, so this listener replaces whichever one was set before and is
        // shared by every ConnectivityReceiver.
        ConnectivityReceiver.connectivityListener = listener;
    }

}
