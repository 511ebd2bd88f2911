package vn.brirevex.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the article screen. The fragments it hosts read isInitSdkSuccess to know whether the
 * display ad SDK has started before they register for ads.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * False until something sets it. Nothing shown here ever changes it.
     */
    public boolean isInitSdkSuccess;
}
