/*
 * ScrollView subclass with no added behaviour; its sole constructor takes just a Context.
 */
package c.allero.ui.myview

import android.content.Context
import android.widget.ScrollView

class MyScrollView(context: Context) : ScrollView(context) {

}
