/*
 * Base Application class that, when created, stores in the static debugMode flag whether the
 * installed app is marked debuggable, and registers itself with ConfigInit. logDebug checks that
 * flag before calling Log.d.
 */
package c.allero.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.allero.core.app.ConfigInit;

public abstract class BaseApplication extends com.allero.core.app.BaseApplication {
    public static boolean debugMode = false;
    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setDebugMode(isDebuggable(getApplicationContext()));
        ConfigInit.setApplicationContext(this).setConfigKey("").setConfigValue("");
    }


    /**
     * if app was debuggable
     */
    public boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            // Masking the flags with FLAG_DEBUGGABLE gives a nonzero value only when that bit is
            // set, so any other flag bits do not affect the result.
            debuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
            return false;
        }
        return debuggable;
    }


    protected void logDebug(String tag,String logStr){
        if(debugMode){
            System.out.println("DEBUG 运行");
            Log.d(tag,logStr);
        }else{
            System.out.println("RELASE 运行");
        }
    }

}
