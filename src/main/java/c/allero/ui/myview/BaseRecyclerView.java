/*
 * Abstract RecyclerView base that offers only the single-argument Context constructor for
 * subclasses to build on.
 */
package c.allero.ui.myview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

abstract public class BaseRecyclerView extends RecyclerView {
    public BaseRecyclerView(@NonNull Context context) {

        super(context);

    }
}
