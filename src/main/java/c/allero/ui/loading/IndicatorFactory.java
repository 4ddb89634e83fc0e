/*
 * Builds loading indicator views whose Indicator is chosen by class name and created by
 * reflection. One Indicator per name is reused through a cache. The cache holds its string keys
 * weakly, so an entry can disappear, and the Indicator is then created again.
 */
package c.allero.ui.loading;

import android.content.Context;

import com.wang.avi.AVLoadingIndicatorView;
import com.wang.avi.Indicator;

import java.util.WeakHashMap;

/**
 * This class is use to factory the indicator
 */
public class IndicatorFactory {
    private static final WeakHashMap<String, Indicator> indicatorCache=new WeakHashMap<>();

    /**
     * A new view is made on every call, but views that ask for the same name share the cached
     * Indicator. A name whose creation failed caches null and is tried again on the next call.
     */
    static AVLoadingIndicatorView createLoadingView(String indicatorId, Context context) {
        AVLoadingIndicatorView loadingView = new AVLoadingIndicatorView(context);
        if(indicatorCache.get(indicatorId)==null){
            Indicator indicator = createIndicator(indicatorId);
            indicatorCache.put(indicatorId,indicator);
        }
        loadingView.setIndicator( indicatorCache.get(indicatorId));
        return loadingView;
    }

    private static Indicator createIndicator(String indicatorId) {
        if (indicatorId == null || indicatorId.isEmpty()) return null;
        StringBuilder drawableClassName = new StringBuilder();
        // 不带包名时默认使用库自带的 indicators 包
        if (!indicatorId.contains(".")) {
            String defaultPackageName = AVLoadingIndicatorView.class.getPackage().getName();
            drawableClassName.append(defaultPackageName)
                    .append(".indicators")
                    .append(".");
        }
        drawableClassName.append(indicatorId);
        try {
            Class<?> drawableClass = Class.forName(drawableClassName.toString());
            // The class needs a public no-argument constructor. A missing class, a failing
            // constructor or a class that is not an Indicator all end in the catch and return
            // null.
            return (Indicator) drawableClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
