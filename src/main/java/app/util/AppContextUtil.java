/*
 * Static shortcuts to the application Context held by App, to its Resources and to string lookup
 * by resource id, for code that has no Context of its own.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

import com.obvetor.shouft.merchants.app.App;

public class AppContextUtil {

    public static Context getAppContext(){
        return App.getAppContext();
    }

    public static Resources getAppResources(){
        return getAppContext().getResources();
    }

    public static String getString2(int id){
        // An unknown id makes Resources throw NotFoundException.
        return getAppResources().getString(id);
    }

}
